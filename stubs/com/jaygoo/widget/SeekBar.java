// Stand-in for Jay-Goo's RangeSeekBar library, which no registry here serves: one thumb of the bar.
package com.jaygoo.widget;

public class SeekBar {
    float value;

    /** The thumb's value. */
    public float getProgress() {
        return value;
    }
}
