package com.fensavo.edit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jaygoo.widget.RangeSeekBar;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Opens the screens as a caller does, and acts on them as a user does. */
public final class Screens {
    private Screens() {
    }

    /** Calls the screen's own startActivity from another activity and builds the activity it asked for. */
    public static <T extends Activity> T open(Class<T> screen, String video) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        screen.getMethod("startActivity", Context.class, String.class, String.class)
                .invoke(null, caller, video, "key");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(screen), intent)
                .setup().get();
    }

    /** Runs the main looper, real time passing, until condition holds; fails after a minute. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** Drags a thumb of bar, whose range is min to max, from one value to another. */
    public static void drag(RangeSeekBar bar, float min, float max, float from, float to) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x(bar, min, max, from), 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x(bar, min, max, to), 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x(bar, min, max, to), 10, 0));
    }

    private static float x(RangeSeekBar bar, float min, float max, float value) {
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        return bar.getPaddingLeft() + (value - min) / (max - min) * track;
    }

    /** The system's answer to the permission request that activity made: every permission refused. */
    public static void refusePermissions(Activity activity) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] refused = new int[names.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", refused));
    }

    /** Presses a button of the dialog on top. */
    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
