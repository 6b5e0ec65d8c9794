// Stand-in for FFmpegAndroid, which no registry here serves: runs the machine's ffmpeg program in
// place of the library's bundled one.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs cmd (starting with "ffmpeg") with its input closed and returns when it ends. A failing
     * ffmpeg is reported through onEnd; a command that cannot start throws.
     */
    public void executeSync(String[] cmd, OnHandleListener listener) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        process.getOutputStream().close();
        listener.onBegin();
        double duration = 0;
        String last = "";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; last = line) {
                listener.onMsg(line);
                Matcher matcher = DURATION.matcher(line);
                if (duration == 0 && matcher.find()) {
                    duration = seconds(matcher);
                }
                matcher = TIME.matcher(line);
                if (duration > 0 && matcher.find()) {
                    listener.onProgress((int) Math.min(100, seconds(matcher) * 100 / duration), 100);
                }
            }
        }
        listener.onEnd(process.waitFor(), last);
    }

    private static double seconds(Matcher matcher) {
        return Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60
                + Double.parseDouble(matcher.group(3));
    }
}
