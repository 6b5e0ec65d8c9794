// Stand-in for the EasyPhotos album picker, which no registry here serves: what the picker answers.
package com.huantansheng.easyphotos.c;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface SelectCallback {
    /** The picker was closed without a choice. */
    void onCancel();

    void onResult(ArrayList<Photo> photos, boolean isOriginal);
}
