package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/** A confirm dialog: a message, with a title when one is given, and confirm and cancel. */
public class a_2 extends AlertDialog {

    public interface c_2 {
        void a();

        void cancel();
    }

    public a_2(Context context, String title, String msg, c_2 listener) {
        super(context);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(msg);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, which) -> listener.a());
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, which) -> listener.cancel());
    }
}
