package com.viterbi.common.widget.dialog;

import android.content.Context;

/** Shows dialogs. */
public final class DialogUtil {
    private DialogUtil() {
    }

    /** Shows the confirm dialog: confirm calls listener.onConfirm(), cancel listener.cancel(). */
    public static void showConfirmDialog(Context context, String title, String msg, ConfirmDialog.OnConfirmListener listener) {
        new ConfirmDialog(context, title, msg, listener).show();
    }
}
