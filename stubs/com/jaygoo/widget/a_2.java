// Stand-in for Jay-Goo's RangeSeekBar library, which no registry here serves: its change listener.
package com.jaygoo.widget;

public interface a_2 {
    /** On every change of the values. */
    void a(RangeSeekBar view, float left, float right, boolean isFromUser);

    /** When a drag of a thumb starts. */
    void b(RangeSeekBar view, boolean isLeft);

    /** When a drag of a thumb stops. */
    void c(RangeSeekBar view, boolean isLeft);
}
