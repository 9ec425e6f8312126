package com.tellezo.cloudmeretail.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds half up to a number of decimal places, e.g. 3.456 to two places gives 3.46.
 */
public class DecimalUtils {

    public static double round(double value, int places) {
        // Double.toString comes first, so 2.675 rounds to 2.68; new BigDecimal(2.675) would keep
        // the binary error and give 2.67.
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round(String value, int places) {
        return round(Double.parseDouble(value), places);
    }
}
