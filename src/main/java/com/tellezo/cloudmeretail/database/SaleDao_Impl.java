/*
 * Stores, deletes and reads Sales rows in sales_table through the RoomDatabase that the
 * constructor receives and every method shares. The constructor builds two reusable adapters: one
 * binds all eighteen fields of a Sales into an insert statement, and the other binds only sales_id
 * into a delete. insertAll and delete each wrap their adapter call in a transaction begun and
 * ended on the shared database. The three query methods each run a SELECT *, resolve every column
 * index by name once, and then walk the cursor building one Sales per row. Each always closes the
 * cursor and releases the pooled query before returning.
 */
package com.tellezo.cloudmeretail.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class SaleDao_Impl implements SaleDao {
  /**
   * Shared database handle; both adapters are bound to it, and every method opens its transactions
   * and queries on it.
   */
  private final RoomDatabase __db;
  /**
   * Built once in the constructor and used by insertAll for every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSales;
  /**
   * Built once in the constructor and used by delete; it matches rows on sales_id alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSales;
  public SaleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter supplies the SQL once and then a bind step for each entity; the bind
    // indexes below must follow the order of the column list in createQuery, or values land in the
    // wrong columns.
    this.__insertionAdapterOfSales = new EntityInsertionAdapter<Sales>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose sales_id already exists fail with a constraint error instead
        // of replacing it; the eighteen placeholders are numbered 1 to 18 in column-list order.
        return "INSERT OR ABORT INTO `sales_table`(`sales_id`,`no_of_product`,`nett`,`discount`,`payment_type`,`gross_amount`,`nett_amount`,`customer_id`,`customer_name`,`customer_mob`,`customer_mob_2`,`customer_address`,`delivery_type`,`invoice_till_id`,`invoice_business_dt`,`delivery_area`,`no_of_packs`,`upload_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sales value) {
        if (value.getSales_id() == null) {
          stmt.bindNull(1);
        } else {
          // Each boxed getter is checked for null before this point, because bindLong and
          // bindDouble take primitives and unboxing a null would throw.
          stmt.bindLong(1, value.getSales_id());
        }
        if (value.getNoofProducts() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNoofProducts());
        }
        // getTotal feeds the column named nett, not a column named total, following the entity's
        // column annotation.
        if (value.getTotal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getTotal());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDiscount());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentType());
        }
        if (value.getGrossAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getGrossAmount());
        }
        if (value.getNettAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getNettAmount());
        }
        if (value.getCustomer_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomer_id());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerName());
        }
        if (value.getCustomerMob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerMob());
        }
        if (value.getCustomerMob2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerMob2());
        }
        if (value.getCustomerAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomerAddress());
        }
        if (value.getDeliveryType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeliveryType());
        }
        if (value.getInvoice_tillId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInvoice_tillId());
        }
        // The invoice_business_dt column takes its value from getInvoice_.
        if (value.getInvoice_() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInvoice_());
        }
        if (value.getDelivery_area() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDelivery_area());
        }
        // no_of_packs is held as a String, so it goes in with bindString like the other text
        // columns.
        if (value.getNo_of_packs_() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNo_of_packs_());
        }
        // The primitive boolean has no null case, so it is always bound, as 1 for true and 0 for
        // false; the read paths turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isUploadStatus() ? 1 : 0;
        stmt.bindLong(18, _tmp);
      }
    };
    // The delete statement binds only the primary key, so every other field of the passed Sales is
    // ignored.
    this.__deletionAdapterOfSales = new EntityDeletionOrUpdateAdapter<Sales>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sales_table` WHERE `sales_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sales value) {
        // A null id binds NULL, and since sales_id = NULL is never true in SQL, deleting a Sales
        // that has no id removes nothing.
        if (value.getSales_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSales_id());
        }
      }
    };
  }

  /**
   * Inserts one sale inside a transaction. setTransactionSuccessful is reached only if the insert
   * returns normally, so on a constraint error endTransaction in the finally rolls back and the
   * exception reaches the caller. The id SQLite assigns is not written back to the passed object.
   */
  @Override
  public void insertAll(Sales sale) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSales.insert(sale);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction has to run on every path, otherwise the database would be left inside an
      // open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose sales_id matches the given object's id, with the same
   * commit-only-on-success transaction as insertAll; a missing row is not an error.
   */
  @Override
  public void delete(Sales sales) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSales.handle(sales);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of sales_table as a new list; an empty table gives an empty list, never
   * null. Row order is whatever SQLite returns, because the query has no ORDER BY.
   */
  @Override
  public List<Sales> getAll() {
    final String _sql = "SELECT * FROM sales_table";
    // Zero bound arguments, since the query has no placeholders; the query object comes from
    // Room's pool and is handed back in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once by column name before the loop; getColumnIndexOrThrow throws if
      // a column is absent from the result, so a renamed column must be renamed here too.
      final int _cursorIndexOfSalesId = _cursor.getColumnIndexOrThrow("sales_id");
      final int _cursorIndexOfNoofProducts = _cursor.getColumnIndexOrThrow("no_of_product");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("nett");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("payment_type");
      final int _cursorIndexOfGrossAmount = _cursor.getColumnIndexOrThrow("gross_amount");
      final int _cursorIndexOfNettAmount = _cursor.getColumnIndexOrThrow("nett_amount");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfCustomerMob = _cursor.getColumnIndexOrThrow("customer_mob");
      final int _cursorIndexOfCustomerMob2 = _cursor.getColumnIndexOrThrow("customer_mob_2");
      final int _cursorIndexOfCustomerAddress = _cursor.getColumnIndexOrThrow("customer_address");
      final int _cursorIndexOfDeliveryType = _cursor.getColumnIndexOrThrow("delivery_type");
      final int _cursorIndexOfInvoiceTillId = _cursor.getColumnIndexOrThrow("invoice_till_id");
      final int _cursorIndexOfInvoiceDate = _cursor.getColumnIndexOrThrow("invoice_business_dt");
      final int _cursorIndexOfDeliveryArea = _cursor.getColumnIndexOrThrow("delivery_area");
      final int _cursorIndexOfNoPacks = _cursor.getColumnIndexOrThrow("no_of_packs");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("upload_status");
      // getCount presizes the list so it does not regrow while rows are added.
      final List<Sales> _result = new ArrayList<Sales>(_cursor.getCount());
      // moveToNext returns false once past the last row, so an empty result simply adds nothing.
      while(_cursor.moveToNext()) {
        final Sales _item;
        _item = new Sales();
        final Integer _tmpSales_id;
        // Numeric columns check isNull first, so a stored NULL stays null in the Integer or Double
        // field instead of reading as 0.
        if (_cursor.isNull(_cursorIndexOfSalesId)) {
          _tmpSales_id = null;
        } else {
          _tmpSales_id = _cursor.getInt(_cursorIndexOfSalesId);
        }
        _item.setSales_id(_tmpSales_id);
        final Integer _tmpNoofProducts;
        if (_cursor.isNull(_cursorIndexOfNoofProducts)) {
          _tmpNoofProducts = null;
        } else {
          _tmpNoofProducts = _cursor.getInt(_cursorIndexOfNoofProducts);
        }
        _item.setNoofProducts(_tmpNoofProducts);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpPaymentType;
        // Text columns need no null check, because getString returns null for a NULL value.
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        _item.setPaymentType(_tmpPaymentType);
        final Double _tmpGrossAmount;
        if (_cursor.isNull(_cursorIndexOfGrossAmount)) {
          _tmpGrossAmount = null;
        } else {
          _tmpGrossAmount = _cursor.getDouble(_cursorIndexOfGrossAmount);
        }
        _item.setGrossAmount(_tmpGrossAmount);
        final Double _tmpNettAmount;
        if (_cursor.isNull(_cursorIndexOfNettAmount)) {
          _tmpNettAmount = null;
        } else {
          _tmpNettAmount = _cursor.getDouble(_cursorIndexOfNettAmount);
        }
        _item.setNettAmount(_tmpNettAmount);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerMob;
        _tmpCustomerMob = _cursor.getString(_cursorIndexOfCustomerMob);
        _item.setCustomerMob(_tmpCustomerMob);
        final String _tmpCustomerMob2;
        _tmpCustomerMob2 = _cursor.getString(_cursorIndexOfCustomerMob2);
        _item.setCustomerMob2(_tmpCustomerMob2);
        final String _tmpCustomerAddress;
        _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        _item.setCustomerAddress(_tmpCustomerAddress);
        final String _tmpDeliveryType;
        _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        _item.setDeliveryType(_tmpDeliveryType);
        final String _tmpInvoice_tillId;
        _tmpInvoice_tillId = _cursor.getString(_cursorIndexOfInvoiceTillId);
        _item.setInvoice_tillId(_tmpInvoice_tillId);
        final String _tmpInvoice_;
        _tmpInvoice_ = _cursor.getString(_cursorIndexOfInvoiceDate);
        _item.setInvoice_(_tmpInvoice_);
        final String _tmpDelivery_area;
        _tmpDelivery_area = _cursor.getString(_cursorIndexOfDeliveryArea);
        _item.setDelivery_area(_tmpDelivery_area);
        final String _tmpNo_of_packs_;
        _tmpNo_of_packs_ = _cursor.getString(_cursorIndexOfNoPacks);
        _item.setNo_of_packs_(_tmpNo_of_packs_);
        final boolean _tmpUploadStatus;
        final int _tmp;
        // upload_status is read without a null check; any nonzero stored value becomes true and 0
        // becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfUploadStatus);
        _tmpUploadStatus = _tmp != 0;
        _item.setUploadStatus(_tmpUploadStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query both happen even when a lookup or
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose sales_id appears in salesIds, building an IN list with one placeholder
   * per id. For {4, 9} the SQL becomes SELECT * FROM sales_table WHERE sales_id IN (?,?), with 4
   * bound at index 1 and 9 at index 2. A repeated id still yields its row once, ids with no row
   * are simply absent, and the result order is not tied to the array's order. A null array throws
   * at salesIds.length.
   */
  @Override
  public List<Sales> loadAllByIds(int[] salesIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sales_table WHERE sales_id IN (");
    final int _inputSize = salesIds.length;
    // appendPlaceholders writes the comma-separated question marks, so the placeholder count
    // always equals _inputSize.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the count is just the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument indexes start at 1, not 0.
    int _argIndex = 1;
    for (int _item : salesIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSalesId = _cursor.getColumnIndexOrThrow("sales_id");
      final int _cursorIndexOfNoofProducts = _cursor.getColumnIndexOrThrow("no_of_product");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("nett");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("payment_type");
      final int _cursorIndexOfGrossAmount = _cursor.getColumnIndexOrThrow("gross_amount");
      final int _cursorIndexOfNettAmount = _cursor.getColumnIndexOrThrow("nett_amount");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfCustomerMob = _cursor.getColumnIndexOrThrow("customer_mob");
      final int _cursorIndexOfCustomerMob2 = _cursor.getColumnIndexOrThrow("customer_mob_2");
      final int _cursorIndexOfCustomerAddress = _cursor.getColumnIndexOrThrow("customer_address");
      final int _cursorIndexOfDeliveryType = _cursor.getColumnIndexOrThrow("delivery_type");
      final int _cursorIndexOfInvoiceTillId = _cursor.getColumnIndexOrThrow("invoice_till_id");
      final int _cursorIndexOfInvoiceDate = _cursor.getColumnIndexOrThrow("invoice_business_dt");
      final int _cursorIndexOfDeliveryArea = _cursor.getColumnIndexOrThrow("delivery_area");
      final int _cursorIndexOfNoPacks = _cursor.getColumnIndexOrThrow("no_of_packs");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("upload_status");
      // From here the row mapping matches getAll column for column; a change to one copy must be
      // made in all three query methods.
      final List<Sales> _result = new ArrayList<Sales>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sales _item_1;
        _item_1 = new Sales();
        final Integer _tmpSales_id;
        if (_cursor.isNull(_cursorIndexOfSalesId)) {
          _tmpSales_id = null;
        } else {
          _tmpSales_id = _cursor.getInt(_cursorIndexOfSalesId);
        }
        _item_1.setSales_id(_tmpSales_id);
        final Integer _tmpNoofProducts;
        if (_cursor.isNull(_cursorIndexOfNoofProducts)) {
          _tmpNoofProducts = null;
        } else {
          _tmpNoofProducts = _cursor.getInt(_cursorIndexOfNoofProducts);
        }
        _item_1.setNoofProducts(_tmpNoofProducts);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item_1.setTotal(_tmpTotal);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item_1.setDiscount(_tmpDiscount);
        final String _tmpPaymentType;
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        _item_1.setPaymentType(_tmpPaymentType);
        final Double _tmpGrossAmount;
        if (_cursor.isNull(_cursorIndexOfGrossAmount)) {
          _tmpGrossAmount = null;
        } else {
          _tmpGrossAmount = _cursor.getDouble(_cursorIndexOfGrossAmount);
        }
        _item_1.setGrossAmount(_tmpGrossAmount);
        final Double _tmpNettAmount;
        if (_cursor.isNull(_cursorIndexOfNettAmount)) {
          _tmpNettAmount = null;
        } else {
          _tmpNettAmount = _cursor.getDouble(_cursorIndexOfNettAmount);
        }
        _item_1.setNettAmount(_tmpNettAmount);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _item_1.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item_1.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerMob;
        _tmpCustomerMob = _cursor.getString(_cursorIndexOfCustomerMob);
        _item_1.setCustomerMob(_tmpCustomerMob);
        final String _tmpCustomerMob2;
        _tmpCustomerMob2 = _cursor.getString(_cursorIndexOfCustomerMob2);
        _item_1.setCustomerMob2(_tmpCustomerMob2);
        final String _tmpCustomerAddress;
        _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        _item_1.setCustomerAddress(_tmpCustomerAddress);
        final String _tmpDeliveryType;
        _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        _item_1.setDeliveryType(_tmpDeliveryType);
        final String _tmpInvoice_tillId;
        _tmpInvoice_tillId = _cursor.getString(_cursorIndexOfInvoiceTillId);
        _item_1.setInvoice_tillId(_tmpInvoice_tillId);
        final String _tmpInvoice_;
        _tmpInvoice_ = _cursor.getString(_cursorIndexOfInvoiceDate);
        _item_1.setInvoice_(_tmpInvoice_);
        final String _tmpDelivery_area;
        _tmpDelivery_area = _cursor.getString(_cursorIndexOfDeliveryArea);
        _item_1.setDelivery_area(_tmpDelivery_area);
        final String _tmpNo_of_packs_;
        _tmpNo_of_packs_ = _cursor.getString(_cursorIndexOfNoPacks);
        _item_1.setNo_of_packs_(_tmpNo_of_packs_);
        final boolean _tmpUploadStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadStatus);
        _tmpUploadStatus = _tmp_1 != 0;
        _item_1.setUploadStatus(_tmpUploadStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose upload_status matches the given flag. The flag is bound as 1 or 0 and
   * compared with LIKE against the stored 1 or 0, so false selects rows saved with the default
   * uploadStatus of false, and true selects rows whose flag was set to true.
   */
  @Override
  public List<Sales> loadSalesToPushss(boolean uploadStatus) {
    final String _sql = "SELECT * FROM sales_table WHERE upload_status LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Bound as an integer to match how the insert stores the boolean; the pattern has no wildcard,
    // so only rows holding exactly that value are returned.
    _tmp = uploadStatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSalesId = _cursor.getColumnIndexOrThrow("sales_id");
      final int _cursorIndexOfNoofProducts = _cursor.getColumnIndexOrThrow("no_of_product");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("nett");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("payment_type");
      final int _cursorIndexOfGrossAmount = _cursor.getColumnIndexOrThrow("gross_amount");
      final int _cursorIndexOfNettAmount = _cursor.getColumnIndexOrThrow("nett_amount");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfCustomerMob = _cursor.getColumnIndexOrThrow("customer_mob");
      final int _cursorIndexOfCustomerMob2 = _cursor.getColumnIndexOrThrow("customer_mob_2");
      final int _cursorIndexOfCustomerAddress = _cursor.getColumnIndexOrThrow("customer_address");
      final int _cursorIndexOfDeliveryType = _cursor.getColumnIndexOrThrow("delivery_type");
      final int _cursorIndexOfInvoiceTillId = _cursor.getColumnIndexOrThrow("invoice_till_id");
      final int _cursorIndexOfInvoiceDate = _cursor.getColumnIndexOrThrow("invoice_business_dt");
      final int _cursorIndexOfDeliveryArea = _cursor.getColumnIndexOrThrow("delivery_area");
      final int _cursorIndexOfNoPacks = _cursor.getColumnIndexOrThrow("no_of_packs");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("upload_status");
      final List<Sales> _result = new ArrayList<Sales>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sales _item;
        _item = new Sales();
        final Integer _tmpSales_id;
        if (_cursor.isNull(_cursorIndexOfSalesId)) {
          _tmpSales_id = null;
        } else {
          _tmpSales_id = _cursor.getInt(_cursorIndexOfSalesId);
        }
        _item.setSales_id(_tmpSales_id);
        final Integer _tmpNoofProducts;
        if (_cursor.isNull(_cursorIndexOfNoofProducts)) {
          _tmpNoofProducts = null;
        } else {
          _tmpNoofProducts = _cursor.getInt(_cursorIndexOfNoofProducts);
        }
        _item.setNoofProducts(_tmpNoofProducts);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpPaymentType;
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        _item.setPaymentType(_tmpPaymentType);
        final Double _tmpGrossAmount;
        if (_cursor.isNull(_cursorIndexOfGrossAmount)) {
          _tmpGrossAmount = null;
        } else {
          _tmpGrossAmount = _cursor.getDouble(_cursorIndexOfGrossAmount);
        }
        _item.setGrossAmount(_tmpGrossAmount);
        final Double _tmpNettAmount;
        if (_cursor.isNull(_cursorIndexOfNettAmount)) {
          _tmpNettAmount = null;
        } else {
          _tmpNettAmount = _cursor.getDouble(_cursorIndexOfNettAmount);
        }
        _item.setNettAmount(_tmpNettAmount);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerMob;
        _tmpCustomerMob = _cursor.getString(_cursorIndexOfCustomerMob);
        _item.setCustomerMob(_tmpCustomerMob);
        final String _tmpCustomerMob2;
        _tmpCustomerMob2 = _cursor.getString(_cursorIndexOfCustomerMob2);
        _item.setCustomerMob2(_tmpCustomerMob2);
        final String _tmpCustomerAddress;
        _tmpCustomerAddress = _cursor.getString(_cursorIndexOfCustomerAddress);
        _item.setCustomerAddress(_tmpCustomerAddress);
        final String _tmpDeliveryType;
        _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        _item.setDeliveryType(_tmpDeliveryType);
        final String _tmpInvoice_tillId;
        _tmpInvoice_tillId = _cursor.getString(_cursorIndexOfInvoiceTillId);
        _item.setInvoice_tillId(_tmpInvoice_tillId);
        final String _tmpInvoice_;
        _tmpInvoice_ = _cursor.getString(_cursorIndexOfInvoiceDate);
        _item.setInvoice_(_tmpInvoice_);
        final String _tmpDelivery_area;
        _tmpDelivery_area = _cursor.getString(_cursorIndexOfDeliveryArea);
        _item.setDelivery_area(_tmpDelivery_area);
        final String _tmpNo_of_packs_;
        _tmpNo_of_packs_ = _cursor.getString(_cursorIndexOfNoPacks);
        _item.setNo_of_packs_(_tmpNo_of_packs_);
        final boolean _tmpUploadStatus;
        final int _tmp_1;
        // Any nonzero stored value maps back to true, mirroring the 1 or 0 written by the insert.
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadStatus);
        _tmpUploadStatus = _tmp_1 != 0;
        _item.setUploadStatus(_tmpUploadStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the other queries, the cursor and pooled statement are freed on both the normal and
      // the exceptional path.
      _cursor.close();
      _statement.release();
    }
  }
}
