package com.tellezo.cloudmeretail.sales;

/**
 * Translates receipt text into printer commands; the print screens print through the printer
 * SDK, so they only hold one.
 */
public class PrinterCommandTranslator {
}
