/*
 * Room database with Sales and Invoice as entities at schema version 1, giving one DAO for each.
 */
package com.tellezo.cloudmeretail.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {Sales.class,Invoice.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract SaleDao salesDao();
    public abstract InvoiceDao invoiceDao();
}
