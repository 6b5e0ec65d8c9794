// Stand-in for Jay-Goo's RangeSeekBar library, which no registry here serves: its change listener.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** On every change of the values. */
    void onRangeChanged(RangeSeekBar view, float left, float right, boolean isFromUser);

    /** When a drag of a thumb starts. */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /** When a drag of a thumb stops. */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
