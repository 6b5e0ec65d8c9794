/*
 * Robolectric tests open VideoToGifActivity on a video path, press save and wait for a toast. On
 * success they check that the progress dialog moved and probe the single file written under the
 * external files folder. On failure, forced through the metadata reader, the screen must show the
 * error toast and stay open.
 */
package com.fensavo.edit.ui.mime.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensavo.edit.R;
import com.fensavo.edit.Screens;
import com.fensavo.edit.Videos;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoToGifActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Saving takes two steps: a click on the title bar's right view, then a press on the positive
     * button of the dialog that click is expected to show.
     */
    private static void save(VideoToGifActivity screen) {
        screen.findViewById(com.viterbi.common.R.id.iv_title_right).performClick();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void savingASpanMakesAGifOfItsLengthAtTheVideoSize() throws Exception {
        File video = Videos.make(folder.getRoot(), 5);
        Videos.register(video.getPath());
        VideoToGifActivity screen = Screens.open(VideoToGifActivity.class, video.getPath());
        assertEquals("视频转GIF", ((TextView) screen.findViewById(com.viterbi.common.R.id.tv_title)).getText());
        RangeSeekBar bar = screen.findViewById(R.id.sb_range3);
        // Before any drag the span covers the whole bar, from 0 to 5.
        assertEquals(0f, bar.getLeftSeekBar().getProgress(), 0);
        assertEquals(5f, bar.getRightSeekBar().getProgress(), 0);
        Screens.drag(bar, 0, 5, 0, 1);
        Screens.drag(bar, 0, 5, 5, 3);

        save(screen);
        // The progress dialog sets its bar as its whole content view, so child 0 of the content
        // frame is that bar. It is taken here, before the wait, while that dialog is still the
        // latest one.
        ProgressBar progress = (ProgressBar) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        Screens.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(progress.getProgress() > 0);
        File[] saved = new File(screen.getExternalFilesDir(null), screen.getString(R.string.file_name)).listFiles();
        assertEquals(1, saved.length);
        Map<String, String> gif = Videos.probe(saved[0].getPath());
        // A span of 1 to 3 seconds after the two drags gives the expected 2-second GIF, checked
        // within 0.15 seconds either way.
        assertEquals(2.0, Double.parseDouble(gif.get("duration")), 0.15);
        assertEquals("160", gif.get("width"));
        assertEquals("120", gif.get("height"));
    }

    @Test
    public void anUnreadableVideoShowsTheFailureAndTheScreenStays() throws Exception {
        String path = new File(folder.getRoot(), "broken.mp4").getPath();
        // The registered exception makes the shadowed MediaMetadataRetriever throw for this path,
        // and no file is ever written there.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path), new IllegalArgumentException("unreadable"));
        VideoToGifActivity screen = Screens.open(VideoToGifActivity.class, path);
        save(screen);
        // The wait is for any toast, so a wrong message fails the equality check below instead of
        // timing out.
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("视频转GIF失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
