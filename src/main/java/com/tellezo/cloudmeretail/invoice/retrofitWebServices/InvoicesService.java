package com.tellezo.cloudmeretail.invoice.retrofitWebServices;

import com.tellezo.cloudmeretail.invoice.models.consignment.Consignment;
import com.tellezo.cloudmeretail.invoice.models.consignment.ConsignmentList;
import com.tellezo.cloudmeretail.invoice.models.invoice.Invoice;
import com.tellezo.cloudmeretail.invoice.models.invoice.InvoiceList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call is a POST with its arguments in the query string and no body. Retrofit leaves out a
 * query parameter whose value is null.
 */
public interface InvoicesService {

    /**
     * Sales invoices and sales returns of a location; the overload narrows them to dates
     * (dd-MM-yyyy, both included).
     */
    @POST("invoice-list")
    Call<List<InvoiceList>> getInvoices(@Query("ddlLocation") String loccode);

    /**
     * from and to are sent as given; nothing here checks their format.
     */
    @POST("invoice-list")
    Call<List<InvoiceList>> getInvoices(@Query("ddlLocation") String loccode, @Query("from_date") String from, @Query("to_date") String to);

    /**
     * This hits the same endpoint as the overload below, but sends no type parameter.
     */
    @POST("invoice-detail")
    Call<Invoice> getInvoicesDetail(@Query("loccode") String loccode, @Query("invoice_no") String invoiceNo, @Query("cust_id") String custId);

    /**
     * type "sales_return" fetches a sales return of that number.
     */
    @POST("invoice-detail")
    Call<Invoice> getInvoicesDetail(@Query("loccode") String loccode, @Query("invoice_no") String invoiceNo, @Query("cust_id") String custId, @Query("type") String type);

    /**
     * Consignments and consignment returns of a location, optionally between dates.
     */
    @POST("consignment-list")
    Call<List<ConsignmentList>> getConsignments(@Query("ddlLocation") String loccode);

    /**
     * These take the same date parameters, in the same format, as getInvoices.
     */
    @POST("consignment-list")
    Call<List<ConsignmentList>> getConsignments(@Query("ddlLocation") String loccode, @Query("from_date") String from, @Query("to_date") String to);

    @POST("consignment-detail")
    Call<Consignment> getConsignmentDetail(@Query("loccode") String loccode, @Query("invoice_no") String invoiceNo);
}
