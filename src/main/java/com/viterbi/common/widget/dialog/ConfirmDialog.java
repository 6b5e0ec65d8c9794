package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/** A confirm dialog: a message, with a title when one is given, and confirm and cancel. */
public class ConfirmDialog extends AlertDialog {

    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String msg, OnConfirmListener listener) {
        super(context);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(msg);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, which) -> listener.onConfirm());
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, which) -> listener.cancel());
    }
}
