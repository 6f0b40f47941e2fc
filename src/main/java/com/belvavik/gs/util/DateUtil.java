package com.belvavik.gs.util;

import java.util.Locale;

public class DateUtil {

    /**
     * "HH:mm:ss" of a duration; hours go past 24 and a negative duration gives 00:00:00.
     */
    public static String getFromatTime(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
