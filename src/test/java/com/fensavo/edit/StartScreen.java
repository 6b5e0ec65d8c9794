/*
 * Opens one of the two screens on the video named by the video property: the gif screen when
 * screen is gif, the frame screen otherwise. It then prints the title, the range bar's thumbs in
 * seconds and, for the frame screen, its path and label. The video's metadata is registered with
 * Robolectric before the screen opens, so MediaMetadataRetriever can answer for that path.
 */
package com.fensavo.edit;

import android.app.Activity;
import android.widget.TextView;

import com.fensavo.edit.ui.mime.filter.FrameDiagramActivity;
import com.fensavo.edit.ui.mime.filter.VideoToGifActivity;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start: opens a screen on a video under Robolectric and prints what it shows.
 * mvn -q test -Dtest=StartScreen -Dvideo=FILE -Dscreen=frame|gif
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() throws Exception {
        // A missing -Dvideo makes new File(null) throw NullPointerException.
        String video = new File(System.getProperty("video")).getAbsolutePath();
        boolean gif = "gif".equals(System.getProperty("screen"));
        Videos.register(video);
        Class<? extends Activity> screenClass = gif ? VideoToGifActivity.class : FrameDiagramActivity.class;
        Activity screen = Screens.open(screenClass, video);
        System.out.println("title: " + text(screen, com.viterbi.common.R.id.tv_title));
        RangeSeekBar range = screen.findViewById(gif ? R.id.sb_range3 : R.id.sb_single);
        if (!gif) {
            System.out.println("path: " + text(screen, R.id.tv_01));
            System.out.println("label: " + text(screen, R.id.textView18));
        }
        System.out.println("range: " + range.getLeftSeekBar().getProgress() + " to " + range.getRightSeekBar().getProgress() + " s");
    }

    private static CharSequence text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText();
    }
}
