/*
 * Public static fields carry data from one stock screen to the next. A value that one screen
 * writes stays until some code overwrites it, for as long as the process lives. The lists start
 * empty rather than null. The single objects start null, and so do the plain strings except the
 * four selection ids.
 */
package com.tellezo.cloudmeretail.stockRequest.sharedData;

import com.tellezo.cloudmeretail.itemTransfer.models.Detailtransfer;
import com.tellezo.cloudmeretail.itemTransfer.models.LocationData;
import com.tellezo.cloudmeretail.itemTransfer.models.TransferRequestDetails;
import com.tellezo.cloudmeretail.sales.models.CartedProduct;
import com.tellezo.cloudmeretail.sales.models.MainCategory;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.SingleArrayModels.MainStockList;
import com.tellezo.cloudmeretail.stockRequest.model.AcceptedStockDetails;
import com.tellezo.cloudmeretail.stockRequest.model.ColorMaster;
import com.tellezo.cloudmeretail.stockRequest.model.LocMaster;
import com.tellezo.cloudmeretail.stockRequest.model.SalesStock;
import com.tellezo.cloudmeretail.stockRequest.model.SizeMaster;
import com.tellezo.cloudmeretail.stockRequest.NewStockCheck.StockLocationModel;
import com.tellezo.cloudmeretail.stockRequest.model.Supplier;

import java.util.ArrayList;
import java.util.List;

/**
 * Static state shared by the stock screens (stock check, stock requests, receipts, transfers),
 * like sales.sharedData.SharedData is for the sales screens.
 */
public class SharedStockData {

    // stock requests
    public static ArrayList<CartedProduct> stockRequestProducts = new ArrayList<>();
    /**
     * StockProductListByNameFragment hands this list to its adapter, so its contents are what the
     * name search filters.
     */
    public static ArrayList<CartedProduct> allproductsList = new ArrayList<>();
    public static ArrayList<MainCategory> stockProductByCategory = new ArrayList<>();
    public static ArrayList<SalesStock> salesStocks = new ArrayList<>();
    public static int count;

    // purchase order receipts
    public static AcceptedStockDetails acceptedStockDetails;
    public static String lpoNo;
    public static String scanqty;
    public static boolean isPending;
    public static Supplier supplier;
    public static Supplier supplierHistory;

    // stock check
    public static List<StockLocationModel> locdetails = new ArrayList<>();
    /**
     * isVarient starts false, and both MainStockList fields start null until something stores
     * them.
     */
    public static boolean isVarient;
    public static MainStockList newStockCheckModel_normal;
    public static MainStockList newStockCheckModel_varient;
    public static String barcode;
    public static String itemName;
    public static String supplier_id;
    /**
     * The selected colour, size and location values start as empty strings rather than null, so
     * equals and concatenation on them work without a null check.
     */
    public static String color_name = "";
    public static String color_id = "";
    public static String size_id = "";
    public static String loc_id = "";
    public static List<ColorMaster> color_data = new ArrayList<>();
    public static List<SizeMaster> size_data = new ArrayList<>();
    public static List<LocMaster> loc_data = new ArrayList<>();

    // transfers
    public static List<LocationData> allLocations = new ArrayList<>();
    public static List<TransferRequestDetails> transferlist = new ArrayList<>();
    public static List<Detailtransfer> transItemdetails = new ArrayList<>();
    /**
     * copyTransItemdetails is a separate list object from transItemdetails, so clearing one leaves
     * the other intact, though the two may still hold the same elements.
     */
    public static List<Detailtransfer> copyTransItemdetails = new ArrayList<>();
}
