package com.fensavo.edit;

import android.media.MediaMetadataRetriever;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The host's part: fixture videos made with ffmpeg, and what ffprobe reads of them told to Robolectric. */
public final class Videos {
    private Videos() {
    }

    /** A test-pattern video of the given length, 160x120. */
    public static File make(File dir, int seconds) throws Exception {
        File video = new File(dir, "video" + seconds + "s.mp4");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=10",
                "-pix_fmt", "yuv420p", video.getAbsolutePath());
        return video;
    }

    /** Tells MediaMetadataRetriever the video's duration, width and height, as ffprobe reads them. */
    public static void register(String path) throws Exception {
        Map<String, String> info = probe(path);
        long ms = Math.round(Double.parseDouble(info.get("duration")) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, info.get("width"));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, info.get("height"));
    }

    /** duration (seconds), width and height of a video or picture. */
    public static Map<String, String> probe(String path) throws Exception {
        Map<String, String> info = new HashMap<>();
        for (String line : run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=duration", "-of", "default=nw=1", path).split("\n")) {
            String[] pair = line.split("=", 2);
            if (pair.length == 2) {
                info.put(pair[0], pair[1].trim());
            }
        }
        return info;
    }

    public static String run(String... cmd) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", cmd) + ": " + out);
        }
        return out;
    }
}
