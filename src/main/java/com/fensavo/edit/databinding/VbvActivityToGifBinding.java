/*
 * Binds the three views of the to-GIF layout from a root view, looking them up by id once when
 * bind constructs it. Its only clickable view is the play icon.
 */
package com.fensavo.edit.databinding;

import android.view.View;
import android.widget.ImageView;

import com.fensavo.edit.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaygoo.widget.RangeSeekBar;

/** The views of vbv_activity_to_gif, as the data-binding compiler would bind them. */
public final class VbvActivityToGifBinding {
    private final View rootView;
    public final ImageView ivPlay;
    public final PlayerView playerView;
    public final RangeSeekBar sbRange3;

    /**
     * An id absent from the layout leaves its field null, and nothing checks for that.
     */
    private VbvActivityToGifBinding(View rootView) {
        this.rootView = rootView;
        ivPlay = rootView.findViewById(R.id.iv_play);
        playerView = rootView.findViewById(R.id.player_view);
        sbRange3 = rootView.findViewById(R.id.sb_range3);
    }

    public static VbvActivityToGifBinding bind(View rootView) {
        return new VbvActivityToGifBinding(rootView);
    }

    public View getRoot() {
        return rootView;
    }

    /** Sets listener on the clickable view: iv_play. */
    public void setOnClickListener(View.OnClickListener listener) {
        ivPlay.setOnClickListener(listener);
    }
}
