// Stand-in for the EasyPhotos album picker, which no registry here serves: what the picker answers.
package com.huantansheng.easyphotos.c;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface b_2 {
    /** The picker was closed without a choice. */
    void a();

    void b(ArrayList<Photo> photos, boolean isOriginal);
}
