/*
 * Wraps one ExoPlayer, built at construction, for a local video. initMediaSource loads a file
 * paused, and play sets playWhenReady. The player's own callbacks report the first ready state
 * once and start or stop a main-looper runnable that reports progress while the video plays.
 * release clears the listener and the pending runnable before releasing the player, so no report
 * follows it.
 */
package com.fensavo.edit.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.io.File;

/** Plays one local video with ExoPlayer and reports its progress. */
public class VideoPlayer {
    /**
     * Half a second between reports. The first report comes this long after playing starts, not at
     * once.
     */
    private static final long UPDATE_PERIOD_MS = 500;

    public interface OnProgressUpdateListener {
        /** Once, when the media is ready. */
        void onFirstTimeUpdate(long duration, long currentPosition);

        /** About every half second while it plays. */
        void onProgressUpdate(long currentPosition, long bufferedPosition, long duration);
    }

    private final ExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressUpdateListener listener;
    /**
     * Set on the first STATE_READY seen while a listener is attached. It is never reset, so a
     * later initMediaSource on the same player brings no second first-time call.
     */
    private boolean ready;
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onProgressUpdate(player.getCurrentPosition(), player.getBufferedPosition(), player.getDuration());
            }
            // Reposts itself, so reports go on until onIsPlayingChanged(false) or release removes
            // it.
            handler.postDelayed(this, UPDATE_PERIOD_MS);
        }
    };

    public VideoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // If no listener is set at the first ready state, ready stays false, so a listener
                // set later still gets the call at the next STATE_READY.
                if (state == Player.STATE_READY && !ready && listener != null) {
                    ready = true;
                    listener.onFirstTimeUpdate(player.getDuration(), player.getCurrentPosition());
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Removing first keeps only one runnable pending when playing toggles quickly.
                handler.removeCallbacks(update);
                if (isPlaying) {
                    handler.postDelayed(update, UPDATE_PERIOD_MS);
                }
            }
        });
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    /** Sets the local file at path as the media and prepares it, paused. */
    public void initMediaSource(Context context, String path) {
        player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(path)))));
        player.setPlayWhenReady(false);
        player.prepare();
    }

    public void play(boolean play) {
        player.setPlayWhenReady(play);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long ms) {
        player.seekTo(ms);
    }

    public void setUpdateListener(OnProgressUpdateListener listener) {
        this.listener = listener;
    }

    /** Releases the player; no update is called after this. */
    public void release() {
        listener = null;
        handler.removeCallbacks(update);
        player.release();
    }
}
