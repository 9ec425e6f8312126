/*
 * Implements InvoiceDao over a RoomDatabase: line items go into invoice_table, Sales rows come out
 * of sales_table by key, and invoice_table rows are read back as Invoice objects. The constructor
 * builds one insertion adapter and one deletion adapter, and every call reuses them. Writes run
 * inside a transaction that commits only if the adapter call returns normally. Reads take a pooled
 * RoomSQLiteQuery, walk the cursor once, copy each row into a new Invoice, and free the cursor and
 * the query in finally.
 */
package com.tellezo.cloudmeretail.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class InvoiceDao_Impl implements InvoiceDao {
  /**
   * The single database that both adapters and both queries run against, so all of them share its
   * transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInvoice;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSales;

  public InvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Compiles its statement from createQuery and calls bind once per entity, so parameter slots 1
    // to 8 must follow the column order written in the SQL.
    this.__insertionAdapterOfInvoice = new EntityInsertionAdapter<Invoice>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an invoice_id of 0 as NULL and any other id as given: id 0 goes in
        // as NULL, id 7 goes in as 7. OR ABORT makes a constraint failure throw instead of
        // skipping the row.
        return "INSERT OR ABORT INTO `invoice_table`(`invoice_id`,`sales_id`,`product_name`,`product_price`,`count`,`parent_id`,`product_id`,`remarks`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Invoice value) {
        // Both ids are bound with no null branch, unlike the six columns below, where null becomes
        // SQL NULL.
        stmt.bindLong(1, value.getInvoice_id());
        stmt.bindLong(2, value.getSales_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          // The Double is unboxed only after the null check above, so a missing price is stored as
          // NULL rather than causing an exception.
          stmt.bindDouble(4, value.getPrice());
        }
        if (value.getCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCount());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParentId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductId());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemarks());
        }
      }
    };
    // Deletes by sales_id alone. A null id binds NULL, and `sales_id = NULL` is never true in SQL,
    // so no row is deleted.
    this.__deletionAdapterOfSales = new EntityDeletionOrUpdateAdapter<Sales>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sales_table` WHERE `sales_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sales value) {
        if (value.getSales_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSales_id());
        }
      }
    };
  }

  @Override
  public void insertAll(List<Invoice> invoice) {
    // The whole list goes in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row in that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoice.insert(invoice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Sales sales) {
    __db.beginTransaction();
    try {
      // Runs the DELETE for this one Sales and commits it under the same success-then-end pattern
      // as insertAll.
      __deletionAdapterOfSales.handle(sales);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Invoice> getAll() {
    final String _sql = "SELECT * FROM invoice_table";
    // The second argument is the number of bind slots, which is 0 here. The pooled query must be
    // released afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. A column missing from the
      // result makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfInvoiceId = _cursor.getColumnIndexOrThrow("invoice_id");
      final int _cursorIndexOfSalesId = _cursor.getColumnIndexOrThrow("sales_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("product_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("product_price");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      // Capacity is sized to the row count. No rows gives an empty list, never null.
      final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Invoice _item;
        _item = new Invoice();
        final int _tmpInvoice_id;
        _tmpInvoice_id = _cursor.getInt(_cursorIndexOfInvoiceId);
        _item.setInvoice_id(_tmpInvoice_id);
        final int _tmpSales_id;
        _tmpSales_id = _cursor.getInt(_cursorIndexOfSalesId);
        _item.setSales_id(_tmpSales_id);
        final String _tmpName;
        // String columns need no isNull check because getString returns null for a NULL value.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpPrice;
        // The isNull check keeps a NULL price as a null Double instead of 0.0, so "no price" stays
        // distinct from a price of zero. Count is handled the same way below.
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        _item.setCount(_tmpCount);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and then the query goes back to the pool, even when mapping a
      // row throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Invoice> loadAllById(int sales_id) {
    // Reads the same columns as getAll, limited to one sales_id. For example, loadAllById(5)
    // returns every line whose sales_id is 5, or an empty list if there are none.
    final String _sql = "SELECT * FROM invoice_table WHERE sales_id  =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, and this query has only that one slot.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sales_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfInvoiceId = _cursor.getColumnIndexOrThrow("invoice_id");
      final int _cursorIndexOfSalesId = _cursor.getColumnIndexOrThrow("sales_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("product_name");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("product_price");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final List<Invoice> _result = new ArrayList<Invoice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Invoice _item;
        _item = new Invoice();
        final int _tmpInvoice_id;
        _tmpInvoice_id = _cursor.getInt(_cursorIndexOfInvoiceId);
        _item.setInvoice_id(_tmpInvoice_id);
        final int _tmpSales_id;
        _tmpSales_id = _cursor.getInt(_cursorIndexOfSalesId);
        _item.setSales_id(_tmpSales_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        _item.setCount(_tmpCount);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
