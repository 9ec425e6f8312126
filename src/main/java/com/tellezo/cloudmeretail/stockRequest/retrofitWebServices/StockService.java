/*
 * Retrofit interface declaring the purchase-order endpoints. Most are form-encoded POSTs whose
 * @Field names become the form keys. The pending and history lists each have three overloads that
 * add a supplier field and then date fields. Paths are relative and resolve against the base URL
 * of whichever generator creates the service. Two endpoints take a prebuilt JSON string as @Body
 * and return Call<String>.
 */
package com.tellezo.cloudmeretail.stockRequest.retrofitWebServices;

import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStock;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockDetails;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockHistoryDetail;
import com.tellezo.cloudmeretail.stockRequest.model.AllRequestDetial;
import com.tellezo.cloudmeretail.stockRequest.model.AllRequestedStocks;
import com.tellezo.cloudmeretail.stockRequest.model.SalesStock;
import com.tellezo.cloudmeretail.stockRequest.model.Supplier;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface StockService {
    /**
     * A POST with no fields or body.
     */
    @POST("sales_req_list_summary")
    Call<List<SalesStock>> salesStock();

    /**
     * RetrofitRepository passes "0" as status_sort_by in all three pending overloads.
     */
    @FormUrlEncoded
    @POST("purchase/po_pending_list")
    Call<List<AcceptedStock>> stockAcceptedPending(@Field("loccode") String locationCode,
                                                   @Field("status_sort_by") String status_sort_by);

    @FormUrlEncoded
    @POST("purchase/po_pending_list")
    Call<List<AcceptedStock>> stockAcceptedPending(@Field("loccode") String locationCode,
                                                   @Field("suppid") String suppId,
                                                   @Field("status_sort_by") String status_sort_by);

    @FormUrlEncoded
    @POST("purchase/po_pending_list")
    Call<List<AcceptedStock>> stockAcceptedPending(@Field("loccode") String locationCode,
                                                   @Field("suppid") String suppId,
                                                   @Field("fromdate") String fromdate,
                                                   @Field("todate") String todate,
                                                   @Field("status_sort_by") String status_sort_by);

    /**
     * NewStockPendingDetailActivity sends SharedStockData.lpoNo as po_id.
     */
    @FormUrlEncoded
    @POST("purchase/po_accept_detail")
    Call<AcceptedStockDetails> stockAcceptedDetial(@Field("loccode") String locationCode,
                                                   @Field("po_id") String po_id);

    /**
     * Not form-encoded: the string, such as the receipt JSON from sendData, becomes the whole
     * request body.
     */
    @POST("purchase/po_received")
    Call<String> stockRecived(@Body String json);

    @FormUrlEncoded
    @POST("purchase/po_all_list")
    Call<List<AllRequestedStocks>> stockAllRequested(@Field("loccode") String locationCode);


    /**
     * Keyed by tran_no rather than location, and returns a list of detail rows.
     */
    @FormUrlEncoded
    @POST("purchase/po_all_details")
    Call<List<AllRequestDetial>> stockAcceptedAllDetial(@Field("tran_no") String tran_no);


    /**
     * The history overloads have no status_sort_by field, unlike the pending ones.
     */
    @FormUrlEncoded
    @POST("purchase/po_history_list")
    Call<List<AcceptedStock>> stockAcceptedHistory(@Field("loccode") String locationCode);

    @FormUrlEncoded
    @POST("purchase/po_history_list")
    Call<List<AcceptedStock>> stockAcceptedHistory(@Field("loccode") String locationCode,
                                                   @Field("suppid") String suppId);


    @FormUrlEncoded
    @POST("purchase/po_history_list")
    Call<List<AcceptedStock>> stockAcceptedHistory(@Field("loccode") String locationCode,
                                                   @Field("suppid") String suppId,
                                                   @Field("fromdate") String fromdate,
                                                   @Field("todate") String todate);

    /**
     * The only GET here, with no parameters.
     */
    @GET("purchase/po_getsuppliers")
    Call<List<Supplier>> getSupplier();



    /**
     * Takes the order number under the field name lponumber, not po_id.
     */
    @FormUrlEncoded
    @POST("purchase/po_accpted_history_detail")
    Call<List<AcceptedStockHistoryDetail>> stockAcceptedHistoryDetail(@Field("loccode") String locationCode,
                                                                      @Field("lponumber") String lpoNumber);

    /**
     * Like stockRecived, this takes a raw JSON string as the body and returns a String response.
     */
    @POST("purchase/po_request")
    Call<String> stockRequest(@Body String json);

}
