/*
 * Runs the same user checks on both the frame screen and the gif screen, with each test looping
 * over the two classes. The checks cover play and pause, back handling, and a save after the video
 * was deleted. Each test uses a fresh 5-second ffmpeg video registered with Robolectric, and waits
 * on the main looper, in real time, for the player or the toast.
 */
package com.fensavo.edit.ui.mime.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.fensavo.edit.R;
import com.fensavo.edit.Screens;
import com.fensavo.edit.Videos;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BothScreensTest {
    private static final List<Class<? extends Activity>> SCREENS = List.of(FrameDiagramActivity.class, VideoToGifActivity.class);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String video() throws Exception {
        File video = Videos.make(folder.getRoot(), 5);
        Videos.register(video.getPath());
        return video.getPath();
    }

    /**
     * The mipmap id the icon's drawable was made from, which tells the play icon from the pause
     * icon.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playAndPauseMoveThePlayerAndTheIcon() throws Exception {
        String video = video();
        for (Class<? extends Activity> screenClass : SCREENS) {
            Activity screen = Screens.open(screenClass, video);
            Player player = ((PlayerView) screen.findViewById(R.id.player_view)).getPlayer();
            ImageView play = screen.findViewById(R.id.iv_play);
            // Play is pressed only once the media is prepared.
            Screens.await(() -> player.getPlaybackState() == Player.STATE_READY);

            play.performClick();
            Screens.await(player::isPlaying);
            assertEquals(R.mipmap.vbv_icon_play_pause, icon(play));
            // A position above zero shows that playback really advanced, not just that it was
            // flagged to play.
            Screens.await(() -> player.getCurrentPosition() > 0);

            play.performClick();
            // playWhenReady changes as soon as the click is handled, so no wait is needed. The
            // icon must turn back to play.
            assertFalse(player.getPlayWhenReady());
            assertEquals(R.mipmap.vbv_icon_play_play, icon(play));
        }
    }

    @Test
    public void theBackKeyStaysAndTheTitleBarsBackCloses() throws Exception {
        String video = video();
        for (Class<? extends Activity> screenClass : SCREENS) {
            Activity screen = Screens.open(screenClass, video);
            // A full back press, down then up, after which the screen is expected to keep running.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(screen.isFinishing());
            // The title bar's left icon is the way out.
            screen.findViewById(com.viterbi.common.R.id.iv_title_left).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aVideoGoneBeforeSavingShowsTheFailureAndTheScreenStays() throws Exception {
        for (Class<? extends Activity> screenClass : SCREENS) {
            // Each screen gets its own video, because each pass deletes its file.
            String video = video();
            Activity screen = Screens.open(screenClass, video);
            new File(video).delete();
            // Clears earlier toasts, so the wait below sees only this save's toast.
            ShadowToast.reset();
            screen.findViewById(com.viterbi.common.R.id.iv_title_right).performClick();
            Screens.press(DialogInterface.BUTTON_POSITIVE);
            Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
            // Only the ending of the toast is compared, so its start may differ between the two
            // screens.
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("失败，请重试"));
            assertFalse(screen.isFinishing());
        }
    }
}
