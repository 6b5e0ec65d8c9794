/*
 * Robolectric tests cover VTBStringUtils and VideoPlayer: time formatting, building ffmpeg
 * arguments, the zero fallback when a video's duration cannot be read, and the order of
 * VideoPlayer's listener calls. The player should give one first-time report after loading,
 * progress reports only after play, and nothing after release.
 */
package com.fensavo.edit.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fensavo.edit.Screens;
import com.fensavo.edit.Videos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void ffmpegArgumentsAndTimes() {
        assertEquals("00:00:13", VTBStringUtils.formatTime2(13000));
        // 3,723,999 ms is 3,723.999 s, or 1 h 2 min 3.999 s; the expected 01:02:03 shows that the
        // fraction is dropped, not rounded.
        assertEquals("01:02:03", VTBStringUtils.formatTime2(3_723_999));
        // The pattern's %s slots take the path and both floats, printed as 1.0 and 2.5, and the
        // result is split on spaces into one argument per word.
        assertArrayEquals(new String[]{"ffmpeg", "-i", "/a.mp4", "-ss", "1.0", "-t", "2.5"},
                VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -t %s", "/a.mp4", 1f, 2.5f));
    }

    @Test
    public void theDurationOfAnUnreadableFileIsZero() {
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/broken.mp4"), new IllegalArgumentException("unreadable"));
        // A path whose metadata read throws and a path never registered with the shadow both give
        // 0 instead of an exception.
        assertEquals(0, VTBStringUtils.getLocalVideoDuration("/broken.mp4"));
        assertEquals(0, VTBStringUtils.getLocalVideoDuration("/unknown.mp4"));
    }

    @Test
    public void thePlayerReportsReadyOnceThenProgressWhilePlayingUntilReleased() throws Exception {
        File video = Videos.make(folder.getRoot(), 5);
        List<long[]> first = new ArrayList<>();
        List<long[]> progress = new ArrayList<>();
        VideoPlayer player = new VideoPlayer(RuntimeEnvironment.getApplication());
        player.initMediaSource(RuntimeEnvironment.getApplication(), video.getPath());
        player.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onFirstTimeUpdate(long duration, long currentPosition) {
                first.add(new long[]{duration, currentPosition});
            }

            @Override
            public void onProgressUpdate(long currentPosition, long bufferedPosition, long duration) {
                progress.add(new long[]{currentPosition, bufferedPosition, duration});
            }
        });
        // The first-time callback arrives without play being called, with a duration of 5000 ms
        // and a position of 0.
        Screens.await(() -> first.size() == 1);
        assertArrayEquals(new long[]{5000, 0}, first.get(0));
        assertTrue(progress.isEmpty());

        player.play(true);
        Screens.await(() -> progress.size() == 2);
        assertTrue(progress.get(1)[0] > progress.get(0)[0]);
        assertEquals(5000, progress.get(1)[2]);

        player.release();
        int updates = progress.size();
        // Advancing the main looper by a second would run any update still scheduled. The count
        // must not move, and the first-time report must not repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(updates, progress.size());
        assertEquals(1, first.size());
    }
}
