package com.viterbi.common.d;

import android.util.Log;

/** Log lines. */
public final class f_2 {
    private f_2() {
    }

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }
}
