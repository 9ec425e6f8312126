/*
 * Defines an empty sales model class with no fields or methods.
 */
package com.tellezo.cloudmeretail.sales.database.model;

public class Sales {

}
