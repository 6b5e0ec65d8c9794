// Stand-in for FFmpegAndroid, which no registry here serves: a dialog with a title and a 0-100
// progress bar.
package com.frank.ffmpeg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class FFmepgProgressDialog extends Dialog {
    private final ProgressBar progressBar;

    FFmepgProgressDialog(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        setContentView(progressBar);
        setCancelable(false);
    }

    public static class Builder {
        private final Context context;
        private FFmepgProgressDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public FFmepgProgressDialog create() {
            dialog = new FFmepgProgressDialog(context);
            return dialog;
        }

        public void setTitle(String title) {
            dialog.setTitle(title);
        }

        public void setProgress(int progress) {
            dialog.progressBar.setProgress(progress);
        }
    }
}
