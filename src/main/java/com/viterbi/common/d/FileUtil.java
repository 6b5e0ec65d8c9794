package com.viterbi.common.d;

import android.content.Context;

import java.io.File;

/** Folders. */
public final class FileUtil {
    private FileUtil() {
    }

    /** The path of the folder name under the app's external files folder, made if missing. */
    public static String getFolderPath(Context context, String name) {
        File dir = new File(context.getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
