/*
 * Drives the frame screen the way a user would under Robolectric. Each test opens it on a fresh
 * 5-second video and waits for the player to be ready. The tests then check the opening state,
 * dragging the single thumb, saving the chosen second as a JPEG, picking another video from a stub
 * MediaStore, and refusing permissions. The saved output must equal byte for byte what host ffmpeg
 * makes at the same second.
 */
package com.fensavo.edit.ui.mime.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fensavo.edit.R;
import com.fensavo.edit.Screens;
import com.fensavo.edit.Videos;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameDiagramActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File video;
    private FrameDiagramActivity screen;
    private RangeSeekBar bar;
    private PlayerView playerView;

    @Before
    public void open() throws Exception {
        video = Videos.make(folder.getRoot(), 5);
        Videos.register(video.getPath());
        screen = Screens.open(FrameDiagramActivity.class, video.getPath());
        bar = screen.findViewById(R.id.sb_single);
        playerView = screen.findViewById(R.id.player_view);
        // Every test starts only after STATE_READY, so the duration and seek checks run on a
        // prepared player.
        Screens.await(() -> playerView.getPlayer().getPlaybackState() == Player.STATE_READY);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheVideo() {
        assertEquals("视频抽帧", text(com.viterbi.common.R.id.tv_title));
        assertEquals(video.getPath(), text(R.id.tv_01));
        // The bar opens spanning 1 to the video's length in seconds, which is 1 to 5 for the
        // 5-second video.
        assertEquals(1f, bar.getLeftSeekBar().getProgress(), 0);
        assertEquals(5f, bar.getRightSeekBar().getProgress(), 0);
        assertEquals(5000, playerView.getPlayer().getDuration());
    }

    @Test
    public void draggingTheThumbShowsAndPreviewsTheRoundedSecond() {
        // Moves the left thumb from 1 to 4.4. The label and the player are expected to use second
        // 4, so 4.4 becomes 4 and the player seeks to 4000 ms.
        Screens.drag(bar, 1, 5, 1, 4.4f);
        assertEquals("抽取第4秒", text(R.id.textView18));
        assertEquals(4000, playerView.getPlayer().getCurrentPosition());
    }

    @Test
    public void savingMakesTheJpegOfTheChosenSecondOnlyWhenConfirmed() throws Exception {
        Screens.drag(bar, 1, 5, 1, 4.4f);
        File dir = new File(screen.getExternalFilesDir(null), screen.getString(R.string.file_name));
        screen.findViewById(com.viterbi.common.R.id.iv_title_right).performClick();
        // Cancel must write nothing. A folder that does not exist yet counts as empty.
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, dir.exists() ? dir.list().length : 0);

        screen.findViewById(com.viterbi.common.R.id.iv_title_right).performClick();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        Screens.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        File reference = new File(folder.getRoot(), "at4s.jpg");
        // -ss 4 before -i seeks the input to second 4, and -vframes 1 writes one MJPEG frame, the
        // reference the saved file must equal.
        Videos.run("ffmpeg", "-v", "error", "-ss", "4", "-i", video.getPath(), "-vframes", "1", "-f", "mjpeg", reference.getPath());
        assertArrayEquals(Files.readAllBytes(reference.toPath()), Files.readAllBytes(saved[0].toPath()));
    }

    /** A MediaStore that holds the videos a test puts in it. */
    public static class Album extends ContentProvider {
        /**
         * Static, so it is shared by every test in this JVM. Each row is _ID, DATA, DISPLAY_NAME
         * and DURATION, in that order.
         */
        static final List<Object[]> VIDEOS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the uri, projection and selection. Every query returns every row, so any
            // filtering the test sees comes from the screen.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION});
            VIDEOS.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void choosingAnotherVideoStartsOverOnIt() throws Exception {
        File other = Videos.make(folder.getRoot(), 7);
        Videos.register(other.getPath());
        // Only the 7000 ms row is expected in the list below. The 2000 ms and 3,601,000 ms rows
        // must be left out.
        Album.VIDEOS.add(new Object[]{1, "/sdcard/short.mp4", "short.mp4", 2000});
        Album.VIDEOS.add(new Object[]{2, other.getPath(), "other.mp4", 7000});
        Album.VIDEOS.add(new Object[]{3, "/sdcard/long.mp4", "long.mp4", 3_601_000});
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // The camera permission is granted ahead, so the latest dialog after the click is taken as
        // the picker list.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The left thumb moves to 3 first, so the reset to 1 later can be seen.
        Screens.drag(bar, 1, 5, 1, 3);
        Player before = playerView.getPlayer();

        screen.findViewById(R.id.con_01).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(1, list.getAdapter().getCount());
        View thumbnail = ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
        // A Glide target tag on the first child shows the thumbnail was loaded through Glide.
        assertNotNull(thumbnail.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        shadowOf(list).performItemClick(0);

        assertEquals(other.getPath(), text(R.id.tv_01));
        // A new player replaces the old one, and the old one is left idle, as a released ExoPlayer
        // is.
        assertNotSame(before, playerView.getPlayer());
        assertEquals(Player.STATE_IDLE, before.getPlaybackState());
        // The bar restarts at 1 to 7, and the label at second 1, for the 7-second video.
        assertEquals(1f, bar.getLeftSeekBar().getProgress(), 0);
        assertEquals(7f, bar.getRightSeekBar().getProgress(), 0);
        assertEquals("抽取第1秒", text(R.id.textView18));
    }

    @Test
    public void refusedPermissionsOpenNoPicker() {
        screen.findViewById(R.id.con_01).performClick();
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        Screens.refusePermissions(screen);
        // No new dialog appeared after the refusal, so the picker never opened and the path is
        // unchanged.
        assertSame(explanation, ShadowDialog.getLatestDialog());
        assertEquals(video.getPath(), text(R.id.tv_01));
    }
}
