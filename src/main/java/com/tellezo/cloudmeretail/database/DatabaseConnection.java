/*
 * Eagerly created singleton whose getDb builds the Room database on first use from
 * RetailApplication's stored context, so RetailApplication.onCreate must have run before the first
 * call. Later calls return the same instance.
 */
package com.tellezo.cloudmeretail.database;

import android.arch.persistence.room.Room;

import com.tellezo.cloudmeretail.application.RetailApplication;

/**
 * Gives the whole app one Room database for the file "tellezo_service_db".
 */
public class DatabaseConnection {
    /**
     * Static, so every caller shares the one database object.
     */
    static AppDatabase db;
    private static final DatabaseConnection ourInstance = new DatabaseConnection();

    /**
     * The method lock already serialises callers; the null checks around LOCK make later calls
     * return the built instance.
     */
    public synchronized AppDatabase getDb() {
        if (db == null) {
            synchronized (LOCK) {
                if (db == null) {
                    db = Room.databaseBuilder(RetailApplication.getmContext(), AppDatabase.class, "tellezo_service_db").build();

                }
            }
        }
        return db;
    }

    private static final Object LOCK = new Object();


    public static DatabaseConnection getInstance() {
        return ourInstance;
    }

    private DatabaseConnection() {

    }
}
