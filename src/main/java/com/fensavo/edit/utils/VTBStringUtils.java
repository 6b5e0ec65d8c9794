package com.fensavo.edit.utils;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

public final class VTBStringUtils {
    private VTBStringUtils() {
    }

    /** The duration of the video at path in ms, 0 when it can't be read. */
    public static int getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Formats the command and splits it on spaces into ffmpeg's arguments. */
    public static String[] getFFmpegCmd(String format, Object... args) {
        return String.format(format, args).split(" ");
    }

    /** ms as HH:mm:ss, the form of ffmpeg's -ss: 13000 gives 00:00:13. */
    public static String formatTime2(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
