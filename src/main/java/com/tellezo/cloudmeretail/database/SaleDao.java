/*
 * Declares the Room queries and writes on sales_table that Room generates an implementation for,
 * returning Sales objects.
 */
package com.tellezo.cloudmeretail.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface SaleDao {
    @Query("SELECT * FROM sales_table")
    List<Sales> getAll();

    @Query("SELECT * FROM sales_table WHERE push_needed")
    List<Sales> loadSalesToPushss(boolean push_needed);


    /**
     * Room expands the array into one placeholder per element, so {3, 8} becomes IN (?,?).
     */
    @Query("SELECT * FROM sales_table WHERE sales_id IN (:salestIds)")
    List<Sales> loadAllByIds(int[] salestIds);

    /**
     * With no conflict strategy given, Room's default of ABORT applies, so inserting a duplicate
     * key throws.
     */
    @Insert
    void insertAll(Sales sales);

    @Delete
    void delete(Sales sales);
}
