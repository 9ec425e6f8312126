/*
 * Holds one invoice header for Gson: each field is bound to the JSON key named in its
 * @SerializedName, and @Expose keeps it when Gson is built to honour only exposed fields. Almost
 * every value, amounts and dates included, is kept as text, and custGroupId is the single Integer.
 * getTaxable is the only accessor that computes anything: it parses the gross and discount
 * strings, subtracts them, and passes the double to roundTwoDecimals for two-decimal text. Every
 * other accessor reads or writes one field with no checks, so null or malformed text is stored as
 * given.
 */
package com.tellezo.cloudmeretail.invoice.models.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

/**
 * Gson matches keys exactly and case-sensitively, so the mixed spellings below (for example
 * "Invoice_nett" beside "invoice_vat" and "tax") must match the payload character for character; a
 * changed key leaves its field null on read with no error.
 */
public class InvoiceHead {
    @SerializedName("do_no")
    @Expose
    private String doNo;
    @SerializedName("No_Of_Packs")
    @Expose
    private String noOfPacks;
    @SerializedName("Discount_By")
    @Expose
    private String discountBy;
    @SerializedName("Discount_Remarks")
    @Expose
    private String discountRemarks;
    @SerializedName("current_reading")
    @Expose
    private String currentReading;
    @SerializedName("vehicle_model")
    @Expose
    private String vehicleModel;

    @SerializedName("next_reading")
    @Expose
    private String nextReading;

    @SerializedName("vehicle_no")
    @Expose
    private String vehicleNo;

    @SerializedName("order_no")
    @Expose
    private String orderNo;

    @SerializedName("vip_charge")
    @Expose
    private String vipCharge;
    @SerializedName("POS_Barcode_inv_no")
    @Expose
    private String pOSBarcodeInvNo;
    /**
     * Kept as the text received; nothing in this class derives it from getTaxable or from tax.
     */
    @SerializedName("invoice_vat")
    @Expose
    private String invoiceVat;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("tran_no_dup")
    @Expose
    private String tranNoDup;
    @SerializedName("invoice_tran_no")
    @Expose
    private String invoiceTranNo;
    @SerializedName("print_status")
    @Expose
    private String printStatus;

    @SerializedName("Rest_Table_no")
    @Expose
    private String restTableNo;
    @SerializedName("Rest_del_type")
    @Expose
    private String restDelType;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    @SerializedName("order_time")

    @Expose
    private String orderTime;
    /**
     * "Deliver_boy", "Delivery_boy" (below) and "Deliverby" are three distinct keys, each with its
     * own field; a payload carrying one of them leaves the other two null, and nothing copies a
     * value between them.
     */
    @SerializedName("Deliver_boy")

    @Expose
    private String deliverBoy;
    @SerializedName("Delivery_boy")


    @Expose
    private String deliveryBoy;
    @SerializedName("Deliverby")
    @Expose
    private String deliverby;
    @SerializedName("child_cust_id")
    @Expose
    private String childCustId;
    @SerializedName("child_cust_name")
    @Expose
    private String childCustName;
    /**
     * Dates and times here and below are plain strings; no format is parsed or checked, so any
     * ordering or comparison is left to callers.
     */
    @SerializedName("Entry_Time")
    @Expose
    private String entryTime;
    @SerializedName("Invoice_business_dt")
    @Expose
    private String invoiceBusinessDt;
    @SerializedName("Invoice_day_beg_user")
    @Expose
    private String invoiceDayBegUser;
    @SerializedName("tst_dt")
    @Expose
    private String tstDt;
    @SerializedName("PO_No")
    @Expose
    private String pONo;
    @SerializedName("Invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("Invoice_type")
    @Expose
    private String invoiceType;
    @SerializedName("Invoice_Cust_id")
    @Expose
    private String invoiceCustId;
    @SerializedName("Customer_name")
    @Expose
    private String customerName;
    @SerializedName("Invoice_created_user")
    @Expose
    private String invoiceCreatedUser;
    @SerializedName("Invoice_created_dt")
    @Expose
    private String invoiceCreatedDt;
    @SerializedName("Invoice_status")
    @Expose
    private String invoiceStatus;
    @SerializedName("Invoice_Location")
    @Expose
    private String invoiceLocation;
    /**
     * Read by getTaxable, so it must hold text that Double.parseDouble accepts, such as "250.50";
     * null throws NullPointerException, and "" or "1,000" throws NumberFormatException.
     */
    @SerializedName("Invoice_gross")
    @Expose
    private String invoiceGross;
    /**
     * getTaxable compares this to the exact string "0"; "0.00" or "0.0" fails that test but still
     * gives the same result through the subtraction branch.
     */
    @SerializedName("Invoice_discount")
    @Expose
    private String invoiceDiscount;
    /**
     * Stored as received and never recomputed, so it need not agree with getTaxable's gross minus
     * discount.
     */
    @SerializedName("Invoice_nett")
    @Expose
    private String invoiceNett;
    @SerializedName("Invoice_currency")
    @Expose
    private String invoiceCurrency;
    @SerializedName("Invoice_sale_person")
    @Expose
    private String invoiceSalePerson;
    /**
     * "Invoice_paid_val", "Invoice_bal_val" and "Invoice_paid_balance" are stored independently;
     * the setters keep no relation between them or with invoiceNett.
     */
    @SerializedName("Invoice_paid_val")
    @Expose
    private String invoicePaidVal;
    @SerializedName("Invoice_bal_val")
    @Expose
    private String invoiceBalVal;
    @SerializedName("Invoice_paid_status")
    @Expose
    private String invoicePaidStatus;
    @SerializedName("Invoice_loyality_point_ear")
    @Expose
    private String invoiceLoyalityPointEar;
    @SerializedName("Invoice_till_id")
    @Expose
    private String invoiceTillId;
    @SerializedName("Invoice_register_id")
    @Expose
    private String invoiceRegisterId;
    @SerializedName("Invoice_paid_balance")
    @Expose
    private String invoicePaidBalance;
    @SerializedName("Invoice_shift")
    @Expose
    private String invoiceShift;
    @SerializedName("Sale_person_paid_value")
    @Expose
    private String salePersonPaidValue;
    @SerializedName("Sale_person_balance_value")
    @Expose
    private String salePersonBalanceValue;
    @SerializedName("Travel_Supplier_id")
    @Expose
    private String travelSupplierId;
    @SerializedName("Travel_inv_pay_id")
    @Expose
    private String travelInvPayId;
    @SerializedName("Travel_agent_cust_name")
    @Expose
    private String travelAgentCustName;
    @SerializedName("Travel_agent_cost_total")
    @Expose
    private String travelAgentCostTotal;
    @SerializedName("Travel_Po_Sno")
    @Expose
    private String travelPoSno;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * The only numeric field: Gson reads a JSON number into it, and as a boxed Integer it stays
     * null rather than 0 when the key is absent.
     */
    @SerializedName("Cust_group_id")
    @Expose
    private Integer custGroupId;
    @SerializedName("Customer_group_name")
    @Expose
    private String customerGroupName;
    @SerializedName("BatchNo")
    @Expose
    private String batchNo;
    private String taxable;


    /**
     * Separate from customerName, which reads "Customer_name"; a payload with only one of the two
     * keys leaves the other field null.
     */
    @SerializedName("cust_name")
    @Expose
    private String custName;
    @SerializedName("cust_mob")
    @Expose
    private String custMob;
    @SerializedName("cust_mob2")
    @Expose
    private String custMob2;
    @SerializedName("cust_add")
    @Expose
    private String custAdd;
    @SerializedName("cust_add1")
    @Expose
    private String custAdd1;

    @SerializedName("cust_paid_cash")
    @Expose
    private String custPaidCash;
    @SerializedName("cust_card_no")
    @Expose
    private String custCardNo;

    @SerializedName("Delivery_Area")
    @Expose
    private String deliveryArea;

    @SerializedName("audit_upload_status")
    @Expose
    private String auditUploadStatus;
    @SerializedName("server_update_flag")
    @Expose
    private String serverUpdateFlag;

    @SerializedName("trn_number")
    @Expose
    private String trnNumber;


    /**
     * Returns invoiceGross minus invoiceDiscount as two-decimal text. Trace: gross "250.5" with
     * discount "20.25" gives 230.25 and then "230.25"; gross "100" with discount "0" takes the
     * first branch and gives "100.00". A discount above the gross yields a negative result such as
     * "-5.00". Both fields must be set first: a null discount throws at the equals call, and a
     * null gross throws inside parseDouble.
     */
    public String getTaxable()
    {

        // An exact text match on "0" lets the no-discount case skip parsing the discount; any
        // other spelling, including "", goes to the else branch, where "" makes parseDouble throw.
        if(getInvoiceDiscount().equals("0"))
        {
            return roundTwoDecimals(Double.parseDouble(getInvoiceGross()));
        }
        else
        {
            // Plain double subtraction, so binary error can appear: 0.3 minus 0.1 gives
            // 0.19999999999999998, which roundTwoDecimals turns into "0.20".
            double taxableAmount=Double.parseDouble(getInvoiceGross())-Double.parseDouble(getInvoiceDiscount());
            return roundTwoDecimals(taxableAmount);
        }
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceCustId() {
        return invoiceCustId;
    }

    public void setInvoiceCustId(String invoiceCustId) {
        this.invoiceCustId = invoiceCustId;
    }

    public String getInvoiceCreatedUser() {
        return invoiceCreatedUser;
    }

    public void setInvoiceCreatedUser(String invoiceCreatedUser) {
        this.invoiceCreatedUser = invoiceCreatedUser;
    }

    public String getInvoiceCreatedDt() {
        return invoiceCreatedDt;
    }

    public void setInvoiceCreatedDt(String invoiceCreatedDt) {
        this.invoiceCreatedDt = invoiceCreatedDt;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getInvoiceLocation() {
        return invoiceLocation;
    }

    public void setInvoiceLocation(String invoiceLocation) {
        this.invoiceLocation = invoiceLocation;
    }

    /**
     * Returns the raw text; getTaxable is where it is parsed into an amount.
     */
    public String getInvoiceGross() {
        return invoiceGross;
    }

    public void setInvoiceGross(String invoiceGross) {
        this.invoiceGross = invoiceGross;
    }

    public String getInvoiceDiscount() {
        return invoiceDiscount;
    }

    public void setInvoiceDiscount(String invoiceDiscount) {
        this.invoiceDiscount = invoiceDiscount;
    }

    public String getInvoiceNett() {
        return invoiceNett;
    }

    public void setInvoiceNett(String invoiceNett) {
        this.invoiceNett = invoiceNett;
    }

    public String getInvoiceCurrency() {
        return invoiceCurrency;
    }

    public void setInvoiceCurrency(String invoiceCurrency) {
        this.invoiceCurrency = invoiceCurrency;
    }

    public String getInvoiceSalePerson() {
        return invoiceSalePerson;
    }

    public void setInvoiceSalePerson(String invoiceSalePerson) {
        this.invoiceSalePerson = invoiceSalePerson;
    }

    public String getInvoicePaidVal() {
        return invoicePaidVal;
    }

    public void setInvoicePaidVal(String invoicePaidVal) {
        this.invoicePaidVal = invoicePaidVal;
    }

    public String getInvoiceBalVal() {
        return invoiceBalVal;
    }

    public void setInvoiceBalVal(String invoiceBalVal) {
        this.invoiceBalVal = invoiceBalVal;
    }

    public String getInvoicePaidStatus() {
        return invoicePaidStatus;
    }

    public void setInvoicePaidStatus(String invoicePaidStatus) {
        this.invoicePaidStatus = invoicePaidStatus;
    }

    public String getInvoiceLoyalityPointEar() {
        return invoiceLoyalityPointEar;
    }

    public void setInvoiceLoyalityPointEar(String invoiceLoyalityPointEar) {
        this.invoiceLoyalityPointEar = invoiceLoyalityPointEar;
    }

    public String getInvoiceTillId() {
        return invoiceTillId;
    }

    public void setInvoiceTillId(String invoiceTillId) {
        this.invoiceTillId = invoiceTillId;
    }

    public String getInvoiceRegisterId() {
        return invoiceRegisterId;
    }

    public void setInvoiceRegisterId(String invoiceRegisterId) {
        this.invoiceRegisterId = invoiceRegisterId;
    }

    public String getInvoicePaidBalance() {
        return invoicePaidBalance;
    }

    public void setInvoicePaidBalance(String invoicePaidBalance) {
        this.invoicePaidBalance = invoicePaidBalance;
    }


    public String getInvoiceBusinessDt() {
        return invoiceBusinessDt;
    }

    public void setInvoiceBusinessDt(String invoiceBusinessDt) {
        this.invoiceBusinessDt = invoiceBusinessDt;
    }

    public String getInvoiceDayBegUser() {
        return invoiceDayBegUser;
    }

    public void setInvoiceDayBegUser(String invoiceDayBegUser) {
        this.invoiceDayBegUser = invoiceDayBegUser;
    }

    public String getTstDt() {
        return tstDt;
    }

    public void setTstDt(String tstDt) {
        this.tstDt = tstDt;
    }

    public String getRestDelType() {
        return restDelType;
    }

    public void setRestDelType(String restDelType) {
        this.restDelType = restDelType;
    }


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    // travel getter setter

    public String getTravelAgentCustName() {
        return travelAgentCustName;
    }

    public void setTravelAgentCustName(String travelAgentCustName) {
        this.travelAgentCustName = travelAgentCustName;
    }

    public String getTravelAgentCostTotal() {
        return travelAgentCostTotal;
    }

    public void setTravelAgentCostTotal(String travelAgentCostTotal) {
        this.travelAgentCostTotal = travelAgentCostTotal;
    }

    public String getTravelSupplierId() {
        return travelSupplierId;
    }

    public void setTravelSupplierId(String travelSupplierId) {
        this.travelSupplierId = travelSupplierId;
    }

    public String getTravelInvPayId() {
        return travelInvPayId;
    }

    public void setTravelInvPayId(String travelInvPayId) {
        this.travelInvPayId = travelInvPayId;
    }


    public String getInvoiceShift() {
        return invoiceShift;
    }

    public void setInvoiceShift(String invoiceShift) {
        this.invoiceShift = invoiceShift;
    }

    public String getSalePersonPaidValue() {
        return salePersonPaidValue;
    }

    public void setSalePersonPaidValue(String salePersonPaidValue) {
        this.salePersonPaidValue = salePersonPaidValue;
    }

    public String getSalePersonBalanceValue() {
        return salePersonBalanceValue;
    }

    public void setSalePersonBalanceValue(String salePersonBalanceValue) {
        this.salePersonBalanceValue = salePersonBalanceValue;
    }

    public String getRestTableNo() {
        return restTableNo;
    }

    public void setRestTableNo(String restTableNo) {
        this.restTableNo = restTableNo;
    }

    public String getTravelPoSno() {
        return travelPoSno;
    }

    public void setTravelPoSno(String travelPoSno) {
        this.travelPoSno = travelPoSno;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    /**
     * The accessor name capitalises the first letter of pOSBarcodeInvNo; Gson binds through the
     * field and its key, not through this method.
     */
    public String getPOSBarcodeInvNo() {
        return pOSBarcodeInvNo;
    }

    public void setPOSBarcodeInvNo(String pOSBarcodeInvNo) {
        this.pOSBarcodeInvNo = pOSBarcodeInvNo;
    }

    /**
     * Returns the stored text only; no tax is computed here from getTaxable or invoiceVat.
     */
    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getVipCharge() {
        return vipCharge;
    }

    public void setVipCharge(String vipCharge) {
        this.vipCharge = vipCharge;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public String getDoNo() {
        return doNo;
    }

    public void setDoNo(String doNo) {
        this.doNo = doNo;
    }

    public String getServerUpdateFlag() {
        return serverUpdateFlag;
    }

    public void setServerUpdateFlag(String serverUpdateFlag) {
        this.serverUpdateFlag = serverUpdateFlag;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getCurrentReading() {
        return currentReading;
    }

    public void setCurrentReading(String currentReading) {
        this.currentReading = currentReading;
    }

    public String getNextReading() {
        return nextReading;
    }

    public void setNextReading(String nextReading) {
        this.nextReading = nextReading;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getCustPaidCash() {
        return custPaidCash;
    }

    public void setCustPaidCash(String custPaidCash) {
        this.custPaidCash = custPaidCash;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getDeliverby() {
        return deliverby;
    }

    public void setDeliverby(String deliverby) {
        this.deliverby = deliverby;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPONo() {
        return pONo;
    }

    public void setPONo(String pONo) {
        this.pONo = pONo;
    }


    public String getTranNoDup() {
        return tranNoDup;
    }

    public void setTranNoDup(String tranNoDup) {
        this.tranNoDup = tranNoDup;
    }


    public String getChildCustId() {
        return childCustId;
    }

    public void setChildCustId(String childCustId) {
        this.childCustId = childCustId;
    }

    public String getChildCustName() {
        return childCustName;
    }

    public void setChildCustName(String childCustName) {
        this.childCustName = childCustName;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliverBoy() {
        return deliverBoy;
    }

    public void setDeliverBoy(String deliverBoy) {
        this.deliverBoy = deliverBoy;
    }


    public String getDiscountBy() {
        return discountBy;
    }

    public void setDiscountBy(String discountBy) {
        this.discountBy = discountBy;
    }

    public String getDiscountRemarks() {
        return discountRemarks;
    }

    public void setDiscountRemarks(String discountRemarks) {
        this.discountRemarks = discountRemarks;
    }

    public String getNoOfPacks() {
        return noOfPacks;
    }

    public void setNoOfPacks(String noOfPacks) {
        this.noOfPacks = noOfPacks;
    }


    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getInvoiceTranNo() {
        return invoiceTranNo;
    }

    public void setInvoiceTranNo(String invoiceTranNo) {
        this.invoiceTranNo = invoiceTranNo;
    }


    public String getCustCardNo() {
        return custCardNo;
    }

    public void setCustCardNo(String custCardNo) {
        this.custCardNo = custCardNo;
    }

    public String getInvoiceVat() {
        return invoiceVat;
    }

    public void setInvoiceVat(String invoiceVat) {
        this.invoiceVat = invoiceVat;
    }

    public String getDeliveryBoy() {
        return deliveryBoy;
    }

    public void setDeliveryBoy(String deliveryBoy) {
        this.deliveryBoy = deliveryBoy;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(String deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custNamen) {
        this.custName = custNamen;
    }

    public String getCustMob() {
        return custMob;
    }

    public void setCustMob(String custMob) {
        this.custMob = custMob;
    }

    public String getCustMob2() {
        return custMob2;
    }

    public void setCustMob2(String custMob2) {
        this.custMob2 = custMob2;
    }

    public String getCustAdd() {
        return custAdd;
    }

    public void setCustAdd(String custAdd) {
        this.custAdd = custAdd;
    }

    public String getAuditUploadStatus() {
        return auditUploadStatus;
    }

    public void setAuditUploadStatus(String auditUploadStatus) {
        this.auditUploadStatus = auditUploadStatus;
    }


   /**
    * Formats with the pattern "#0.00": at least one integer digit, exactly two decimals and no
    * grouping, so 1234.5 becomes "1234.50" and 0.5 becomes "0.50". DecimalFormat rounds HALF_EVEN
    * by default, so 0.125 becomes "0.12" while 0.375 becomes "0.38". Symbols come from the default
    * locale, so the decimal separator can be a comma (as in "1234,50"), and such text will not
    * parse back through Double.parseDouble.
    */
   public String roundTwoDecimals(double d) {
        // A new instance on each call; DecimalFormat is not thread-safe, so a shared instance
        // would need synchronisation.
        DecimalFormat twoDForm = new DecimalFormat("#0.00");
        return twoDForm.format(d);
    }

    public String getTrnNumber() {
        return trnNumber;
    }

    public void setTrnNumber(String trnNumber) {
        this.trnNumber = trnNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    /**
     * Reads only "cust_add1"; the "cust_add" value lives in custAdd and the two are never combined
     * here.
     */
    public String getCustAdd1() {
        return custAdd1;
    }

    public void setCustAdd1(String custAdd1) {
        this.custAdd1 = custAdd1;
    }
}
