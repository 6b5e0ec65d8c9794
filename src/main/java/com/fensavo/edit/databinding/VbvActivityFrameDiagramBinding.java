/*
 * Looks up the six views of the frame-diagram layout once, by id, from a root view and keeps them
 * in fields. bind is the only way to create one. setOnClickListener gives one listener to both
 * clickable views, so its onClick has to tell them apart by the view it receives.
 */
package com.fensavo.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensavo.edit.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaygoo.widget.RangeSeekBar;

/** The views of vbv_activity_frame_diagram, as the data-binding compiler would bind them. */
public final class VbvActivityFrameDiagramBinding {
    private final View rootView;
    public final View con01;
    public final ImageView ivPlay;
    public final PlayerView playerView;
    public final RangeSeekBar sbSingle;
    public final TextView textView18;
    public final TextView tv01;

    /**
     * Every lookup runs here, once. An id missing from the inflated layout leaves its field null
     * instead of failing at bind time.
     */
    private VbvActivityFrameDiagramBinding(View rootView) {
        this.rootView = rootView;
        con01 = rootView.findViewById(R.id.con_01);
        ivPlay = rootView.findViewById(R.id.iv_play);
        playerView = rootView.findViewById(R.id.player_view);
        sbSingle = rootView.findViewById(R.id.sb_single);
        textView18 = rootView.findViewById(R.id.textView18);
        tv01 = rootView.findViewById(R.id.tv_01);
    }

    public static VbvActivityFrameDiagramBinding bind(View rootView) {
        return new VbvActivityFrameDiagramBinding(rootView);
    }

    public View getRoot() {
        return rootView;
    }

    /** Sets listener on the clickable views: iv_play and con_01. */
    public void setOnClickListener(View.OnClickListener listener) {
        // Both views share the one listener, so onClick has to check the view's id to separate
        // play from con_01.
        ivPlay.setOnClickListener(listener);
        con01.setOnClickListener(listener);
    }
}
