package com.viterbi.common.widget.dialog;

import android.content.Context;

/** Shows dialogs. */
public final class c_2 {
    private c_2() {
    }

    /** Shows the confirm dialog: confirm calls listener.a(), cancel listener.cancel(). */
    public static void a(Context context, String title, String msg, a_2.c_2 listener) {
        new a_2(context, title, msg, listener).show();
    }
}
