/*
 * Declares an empty data-access interface for sales, with no methods.
 */
package com.tellezo.cloudmeretail.sales.database.dao;

public interface SalesDao {

}
