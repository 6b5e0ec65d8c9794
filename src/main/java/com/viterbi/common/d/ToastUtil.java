package com.viterbi.common.d;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Toasts. */
public final class ToastUtil {
    private ToastUtil() {
    }

    /** Shows msg in a short toast on the application context. */
    public static void show(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
