// Stand-in for FFmpegAndroid, which no registry here serves: what a run of ffmpeg reports.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {
    void onBegin();

    /** progress of max (100): how far ffmpeg's time= has reached into the input's Duration. */
    void onProgress(int progress, int max);

    /** One line that ffmpeg printed. */
    void onMsg(String msg);

    /** result is ffmpeg's exit code, msg its last line. */
    void onEnd(int result, String msg);
}
