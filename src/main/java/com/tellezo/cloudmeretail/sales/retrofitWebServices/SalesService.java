/*
 * Declares the Retrofit endpoints used for menus, holds, sales, stock, transfers and locations.
 * Each method returns an unstarted Call that must be executed or enqueued once; clone it to send
 * the request again. Query parameters go into the URL even on POST requests, and Retrofit drops
 * any query whose value is null. Bodies are plain Strings, so callers build the payload text
 * themselves.
 */
package com.tellezo.cloudmeretail.sales.retrofitWebServices;

import com.tellezo.cloudmeretail.itemTransfer.models.LocationData;
import com.tellezo.cloudmeretail.itemTransfer.models.TransferRequestDetails;
import com.tellezo.cloudmeretail.sales.models.MainCategory;
import com.tellezo.cloudmeretail.sales.models.test.ProductSubCategory;
import com.tellezo.cloudmeretail.sales.queue.QueueModel;
import com.tellezo.cloudmeretail.sales.queue.models.ViewHoldModel;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.NewStockCheckModel;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.MainStockList;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockTypeModel;
import com.tellezo.cloudmeretail.stockRequest.model.ColorSizeData;
import com.tellezo.cloudmeretail.stockRequest.model.stockList.FilterModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SalesService {


    @GET("restaurant-menu")
    Call<List<MainCategory>> getMainCategory(@Query("loccode") String locCode);

    /**
     * Overload of the menu request that adds customer_id. Java picks the overload by argument
     * count, so both versions hit restaurant-menu with different query strings.
     */
    @GET("restaurant-menu")
    Call<List<MainCategory>> getMainCategory(@Query("customer_id") String customer_id, @Query("loccode") String locCode);

    @POST("get_item_detail")
    Call<List<QueueModel>> getItemsQueue(@Query("loccode") String locCode, @Query("code") String code);

    @POST("hold-store")
    Call<String> holdEntry(@Body String body);

    @POST("hold-history")
    Call<List<ViewHoldModel>> holdHistory(@Query("loccode") String locCode, @Query("from_date") String fromDate, @Query("to_date") String toDate);

    /**
     * The category id is URL-encoded and substituted into the path.
     */
    @GET("sub-category/{food}")
    Call<List<ProductSubCategory>> getproductSubCategory(@Path("food") String category_id);


    @POST("sales_stock_request")
    Call<String> salesRequest(@Body String body);

    @POST("sales_return")
    Call<String> salesReturn(@Body String body);

    @POST("consignment_entry")
    Call<String> consignmentEntry(@Body String body);

    /**
     * Only this method and getMainStockList declare an explicit Accept: application/json header;
     * the other methods send whatever headers the client adds by default.
     */
    @Headers("Accept: application/json")
    @POST("consignment_return")
    Call<String> consignmentReturn(@Body String body);
    @POST("invoice_entry")
    Call<String> invoiceEntry(@Body String body);

    @POST("transfer/accept_request")
    Call<String> acceptTransReq(@Body String body);

    @POST("transfer/send_request")
    Call<String> transferReq(@Body String body);

    @POST("transfer/get_request")
    Call<List<TransferRequestDetails>> gettransferReq(@Query("ddlLocation") String location);

    /**
     * getStock and getAllStock post to the same get-item-stock path with the same query and differ
     * only in the model the response body is parsed into.
     */
    @POST("get-item-stock")
    Call<NewStockCheckModel> getStock(@Query("item_code") String itemCode);

    /**
     * All four queries are declared, but a null size or color is left out of the URL rather than
     * sent empty.
     */
    @Headers("Accept: application/json")
    @POST("get-item-stock-single-array")
    Call<MainStockList> getMainStockList(@Query("item_code") String itemCode,
                                         @Query("location") String location,
                                         @Query("size") String size, @Query("color") String colorname);

    @POST("get-item-variant-stock")
    Call<List<FilterModel>> getVarientedata(@Query("item_code") String itemCode,
                                            @Query("location") String location,
                                            @Query("size") String size, @Query("color") String colorname);


    @POST("size-color-masters")
    Call<ColorSizeData> getColorSizedata(@Query("supplier_item_code") String itemCode);

    @POST("get-item-stock")
    Call<StockTypeModel> getAllStock(@Query("item_code") String itemCode);


    @POST("purchase/create")
    Call<String> grnEntry(@Body String body);


    @POST("physical_stock")
    Call<String> physicalStock(@Body String body);

    @POST("all-location")
    Call<List<LocationData>> getAllLocations(@Query("comcode") String comcode);
}
