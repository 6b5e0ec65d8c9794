// Stand-in for the EasyPhotos album picker, which no registry here serves: lists the device's videos
// from MediaStore in a dialog and hands back the one tapped. It has no camera entry.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huantansheng.easyphotos.c.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.Collections;

public class EasyPhotos {
    private final Activity activity;
    private final ImageEngine engine;
    private int maxSeconds = Integer.MAX_VALUE;
    private int minSeconds;

    private EasyPhotos(Activity activity, ImageEngine engine) {
        this.activity = activity;
        this.engine = engine;
    }

    /** A picker on activity; this one has no camera, so both flags are ignored. */
    public static EasyPhotos createAlbum(Activity activity, boolean camera, boolean cameraOption, ImageEngine engine) {
        return new EasyPhotos(activity, engine);
    }

    /** How many to pick: this picker hands back the one tapped. */
    public EasyPhotos setCount(int count) {
        return this;
    }

    /** Whether to list videos: this picker lists videos only. */
    public EasyPhotos setVideo(boolean video) {
        return this;
    }

    /** Videos only, as this picker always is. */
    public EasyPhotos onlyVideo() {
        return this;
    }

    public EasyPhotos setVideoMaxSecond(int maxSeconds) {
        this.maxSeconds = maxSeconds;
        return this;
    }

    public EasyPhotos setVideoMinSecond(int minSeconds) {
        this.minSeconds = minSeconds;
        return this;
    }

    /**
     * Lists the videos from the min to the max seconds long; the tapped one goes to
     * callback.onResult, closing to onCancel().
     */
    public void start(SelectCallback callback) {
        ArrayList<Photo> videos = queryVideos();
        int size = Math.round(48 * activity.getResources().getDisplayMetrics().density);
        ArrayAdapter<Photo> adapter = new ArrayAdapter<Photo>(activity, 0, videos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Photo video = getItem(position);
                LinearLayout row = new LinearLayout(activity);
                ImageView thumbnail = new ImageView(activity);
                row.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
                TextView name = new TextView(activity);
                name.setText(video.name);
                row.addView(name);
                engine.loadPhoto(activity, video.uri, thumbnail);
                return row;
            }
        };
        new AlertDialog.Builder(activity)
                .setAdapter(adapter, (dialog, which) ->
                        callback.onResult(new ArrayList<>(Collections.singletonList(videos.get(which))), false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel())
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }

    private ArrayList<Photo> queryVideos() {
        ArrayList<Photo> videos = new ArrayList<>();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = activity.getContentResolver().query(collection, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                long duration = cursor.getLong(3);
                if (duration >= minSeconds * 1000L && duration <= maxSeconds * 1000L) {
                    videos.add(new Photo(cursor.getString(2), ContentUris.withAppendedId(collection, cursor.getLong(0)),
                            cursor.getString(1)));
                }
            }
        }
        return videos;
    }
}
