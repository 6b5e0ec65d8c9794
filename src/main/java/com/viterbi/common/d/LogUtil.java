/*
 * Writes debug-level log lines. logValue passes the value through String.valueOf, so a null value
 * logs the text null.
 */
package com.viterbi.common.d;

import android.util.Log;

/** Log lines. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logValue(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }
}
