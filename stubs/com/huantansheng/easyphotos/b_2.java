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

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.Collections;

public class b_2 {
    private final Activity activity;
    private final ImageEngine engine;
    private int maxSeconds = Integer.MAX_VALUE;
    private int minSeconds;

    private b_2(Activity activity, ImageEngine engine) {
        this.activity = activity;
        this.engine = engine;
    }

    /** A picker on activity; this one has no camera, so both flags are ignored. */
    public static b_2 a(Activity activity, boolean camera, boolean cameraOption, ImageEngine engine) {
        return new b_2(activity, engine);
    }

    /** How many to pick: this picker hands back the one tapped. */
    public b_2 g(int count) {
        return this;
    }

    /** Whether to list videos: this picker lists videos only. */
    public b_2 j(boolean video) {
        return this;
    }

    /** Videos only, as this picker always is. */
    public b_2 e() {
        return this;
    }

    public b_2 k(int maxSeconds) {
        this.maxSeconds = maxSeconds;
        return this;
    }

    public b_2 l(int minSeconds) {
        this.minSeconds = minSeconds;
        return this;
    }

    /** Lists the videos from l to k seconds long; the tapped one goes to callback.b, closing to a(). */
    public void n(com.huantansheng.easyphotos.c.b_2 callback) {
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
                        callback.b(new ArrayList<>(Collections.singletonList(videos.get(which))), false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.a())
                .setOnCancelListener(dialog -> callback.a())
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
