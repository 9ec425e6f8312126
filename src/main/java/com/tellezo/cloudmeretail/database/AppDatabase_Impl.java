/*
 * Concrete Room database behind AppDatabase. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates the two tables, drops them, turns on foreign keys on each open, and checks an
 * existing schema against the expected columns, keys and indices. The hash strings passed
 * alongside are compared by RoomOpenHelper with the one stored in room_master_table.
 * clearAllTables empties both tables inside one transaction. The DAO accessors create their
 * implementations lazily, at most once per database instance.
 */
package com.tellezo.cloudmeretail.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Written once under the lock in salesDao; volatile makes the fully built object visible to
   * threads that skip the lock.
   */
  private volatile SaleDao _saleDao;

  private volatile InvoiceDao _invoiceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version declared on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // upload_status is the only NOT NULL column; sales_id is the primary key but is not
        // declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sales_table` (`sales_id` INTEGER, `no_of_product` INTEGER, `nett` REAL, `discount` REAL, `payment_type` TEXT, `gross_amount` REAL, `nett_amount` REAL, `customer_id` TEXT, `customer_name` TEXT, `customer_mob` TEXT, `customer_mob_2` TEXT, `customer_address` TEXT, `delivery_type` TEXT, `invoice_till_id` TEXT, `invoice_business_dt` TEXT, `delivery_area` TEXT, `no_of_packs` TEXT, `upload_status` INTEGER NOT NULL, PRIMARY KEY(`sales_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_table` (`invoice_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sales_id` INTEGER NOT NULL, `product_name` TEXT, `product_price` REAL, `count` INTEGER, `parent_id` TEXT, `product_id` TEXT, `remarks` TEXT, FOREIGN KEY(`sales_id`) REFERENCES `sales_table`(`sales_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the foreign key column speeds both loadAllById and the cascade lookups.
        _db.execSQL("CREATE  INDEX `index_invoice_table_sales_id` ON `invoice_table` (`sales_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row in room_master_table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c811eefb925258adc3b593a3c0051937\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sales_table`");
        _db.execSQL("DROP TABLE IF EXISTS `invoice_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSalesTable = new HashMap<String, TableInfo.Column>(18);
        _columnsSalesTable.put("sales_id", new TableInfo.Column("sales_id", "INTEGER", false, 1));
        _columnsSalesTable.put("no_of_product", new TableInfo.Column("no_of_product", "INTEGER", false, 0));
        _columnsSalesTable.put("nett", new TableInfo.Column("nett", "REAL", false, 0));
        _columnsSalesTable.put("discount", new TableInfo.Column("discount", "REAL", false, 0));
        _columnsSalesTable.put("payment_type", new TableInfo.Column("payment_type", "TEXT", false, 0));
        _columnsSalesTable.put("gross_amount", new TableInfo.Column("gross_amount", "REAL", false, 0));
        _columnsSalesTable.put("nett_amount", new TableInfo.Column("nett_amount", "REAL", false, 0));
        _columnsSalesTable.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0));
        _columnsSalesTable.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnsSalesTable.put("customer_mob", new TableInfo.Column("customer_mob", "TEXT", false, 0));
        _columnsSalesTable.put("customer_mob_2", new TableInfo.Column("customer_mob_2", "TEXT", false, 0));
        _columnsSalesTable.put("customer_address", new TableInfo.Column("customer_address", "TEXT", false, 0));
        _columnsSalesTable.put("delivery_type", new TableInfo.Column("delivery_type", "TEXT", false, 0));
        _columnsSalesTable.put("invoice_till_id", new TableInfo.Column("invoice_till_id", "TEXT", false, 0));
        _columnsSalesTable.put("invoice_business_dt", new TableInfo.Column("invoice_business_dt", "TEXT", false, 0));
        _columnsSalesTable.put("delivery_area", new TableInfo.Column("delivery_area", "TEXT", false, 0));
        _columnsSalesTable.put("no_of_packs", new TableInfo.Column("no_of_packs", "TEXT", false, 0));
        _columnsSalesTable.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesTable = new TableInfo("sales_table", _columnsSalesTable, _foreignKeysSalesTable, _indicesSalesTable);
        final TableInfo _existingSalesTable = TableInfo.read(_db, "sales_table");
        // Any difference in columns, keys or indices stops the open with both descriptions in the
        // message.
        if (! _infoSalesTable.equals(_existingSalesTable)) {
          throw new IllegalStateException("Migration didn't properly handle sales_table(com.tellezo.cloudmeretail.database.Sales).\n"
                  + " Expected:\n" + _infoSalesTable + "\n"
                  + " Found:\n" + _existingSalesTable);
        }
        final HashMap<String, TableInfo.Column> _columnsInvoiceTable = new HashMap<String, TableInfo.Column>(8);
        _columnsInvoiceTable.put("invoice_id", new TableInfo.Column("invoice_id", "INTEGER", true, 1));
        _columnsInvoiceTable.put("sales_id", new TableInfo.Column("sales_id", "INTEGER", true, 0));
        _columnsInvoiceTable.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0));
        _columnsInvoiceTable.put("product_price", new TableInfo.Column("product_price", "REAL", false, 0));
        _columnsInvoiceTable.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
        _columnsInvoiceTable.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0));
        _columnsInvoiceTable.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0));
        _columnsInvoiceTable.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceTable = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE and ON UPDATE actions, the local
        // columns and the referenced columns.
        _foreignKeysInvoiceTable.add(new TableInfo.ForeignKey("sales_table", "CASCADE", "CASCADE",Arrays.asList("sales_id"), Arrays.asList("sales_id")));
        final HashSet<TableInfo.Index> _indicesInvoiceTable = new HashSet<TableInfo.Index>(1);
        // Non-unique index, matching the CREATE INDEX statement above.
        _indicesInvoiceTable.add(new TableInfo.Index("index_invoice_table_sales_id", false, Arrays.asList("sales_id")));
        final TableInfo _infoInvoiceTable = new TableInfo("invoice_table", _columnsInvoiceTable, _foreignKeysInvoiceTable, _indicesInvoiceTable);
        final TableInfo _existingInvoiceTable = TableInfo.read(_db, "invoice_table");
        if (! _infoInvoiceTable.equals(_existingInvoiceTable)) {
          throw new IllegalStateException("Migration didn't properly handle invoice_table(com.tellezo.cloudmeretail.database.Invoice).\n"
                  + " Expected:\n" + _infoInvoiceTable + "\n"
                  + " Found:\n" + _existingInvoiceTable);
        }
      }
    }, "c811eefb925258adc3b593a3c0051937", "ce468ded510d8f86f93c928e67015cd0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder; the create and open callbacks fire when the
    // database is first opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks both tables so observers are told when either one is written.
    return new InvalidationTracker(this, "sales_table","invoice_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, deleting sales rows cascades into invoice_table; the next line
      // removes any invoice rows that remain.
      _db.execSQL("DELETE FROM `sales_table`");
      _db.execSQL("DELETE FROM `invoice_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete threw; without setTransactionSuccessful the deletes roll back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Copies the write-ahead log into the main file; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SaleDao salesDao() {
    // Double-checked lazy creation: the fast path reads the volatile field without locking, and
    // the second check under the lock stops two threads from each creating one.
    if (_saleDao != null) {
      return _saleDao;
    } else {
      synchronized(this) {
        if(_saleDao == null) {
          _saleDao = new SaleDao_Impl(this);
        }
        return _saleDao;
      }
    }
  }

  @Override
  public InvoiceDao invoiceDao() {
    // Same double-checked creation as salesDao, for the invoice DAO.
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceDao_Impl(this);
        }
        return _invoiceDao;
      }
    }
  }
}
