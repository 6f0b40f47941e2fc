/*
 * Checks countdown formatting and rounding to two places, half up.
 */
package com.belvavik.gs.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UtilTest {

    @Test
    public void countdownHoursGoPast24AndNegativeIsZero() {
        // 100000999 ms is 100000 s once the spare ms are dropped: 27 h, 46 min, 40 s, so hours do
        // not wrap at 24.
        assertEquals("27:46:40", DateUtil.getFromatTime(100000999L));
        assertEquals("00:00:00", DateUtil.getFromatTime(-5000));
    }

    @Test
    public void pricesRoundHalfUp() {
        assertEquals(2.68, Util.getBigDecimalValueScale(2, 2.675), 0);
        assertEquals(0.13, Util.getBigDecimalValueScale(2, 0.125), 0);
        assertEquals(1.0, Util.getBigDecimalValueScale(2, 0.999), 0);
    }
}
