/*
 * Tests PermissionUtil.requestPermissions on a bare Activity, recording in answers each boolean
 * its callback gives. Permissions already granted answer true at once with no dialog. A refused
 * request answers false and opens the app's details settings, and cancelling the explanation
 * dialog answers false and opens nothing.
 */
package com.viterbi.common.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import com.fensavo.edit.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    private final List<Boolean> answers = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void ask(boolean explain) {
        // Only CAMERA is granted in the first test, yet a single true is expected there, so
        // MANAGE_EXTERNAL_STORAGE must not hold the answer back. Idling runs the work posted to
        // the main thread.
        PermissionUtil.requestPermissions(activity, explain, true, answers::add, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedAnswersTrueAtOnce() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ask(true);
        assertEquals(List.of(true), answers);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedAnswersFalseAndOpensTheSettings() {
        ask(false);
        // With no explanation dialog, no answer comes until the system request is refused.
        assertEquals(List.of(), answers);
        Screens.refusePermissions(activity);
        assertEquals(List.of(false), answers);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void cancelledExplanationAnswersFalseWithoutAsking() {
        ask(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), answers);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
