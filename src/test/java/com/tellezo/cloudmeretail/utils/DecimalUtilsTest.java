/*
 * Checks that DecimalUtils.round rounds halves up at a given number of places, for doubles, a
 * string and a negative value.
 */
package com.tellezo.cloudmeretail.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DecimalUtilsTest {

    @Test
    public void roundsHalfUp() {
        assertEquals(3.46, DecimalUtils.round(3.456, 2), 0);
        assertEquals(2.68, DecimalUtils.round(2.675, 2), 0);
        assertEquals(1.01, DecimalUtils.round("1.005", 2), 0);
        assertEquals(-1.5, DecimalUtils.round(-1.45, 1), 0);
    }
}
