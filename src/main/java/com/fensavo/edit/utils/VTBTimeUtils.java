package com.fensavo.edit.utils;

public final class VTBTimeUtils {
    private VTBTimeUtils() {
    }

    /** The current time in ms, for file names that differ from one save to the next. */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
