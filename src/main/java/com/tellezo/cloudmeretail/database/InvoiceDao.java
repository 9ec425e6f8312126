/*
 * Room DAO over invoice_table: read all rows, read the rows of one sale, insert a batch, delete a
 * sale.
 */
package com.tellezo.cloudmeretail.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface InvoiceDao {

        @Query("SELECT * FROM invoice_table ")
        List<Invoice> getAll();

        /**
         * Returns an empty list when the sale has no rows.
         */
        @Query("SELECT * FROM invoice_table where sales_id IN (:saleId)")
        List<Invoice> loadAllById(int saleId);

        @Insert
        void insertAll(List<Invoice> invoices);

        /**
         * Deletes the matching sales_table row by primary key; with foreign keys on, its invoice
         * rows go too.
         */
        @Delete
        void delete(Sales sales);
}
