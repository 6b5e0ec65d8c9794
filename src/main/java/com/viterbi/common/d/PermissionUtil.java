/*
 * Asks an activity's user for run-time permissions and answers once through a callback.
 * requestPermissions collects the missing permissions, may first show the explanation dialog, then
 * hands them to a headless fragment. The fragment makes the system request and reads the result.
 * It is added only for the request and removed when the answer comes, and a refusal can open the
 * app's settings page.
 */
package com.viterbi.common.d;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.viterbi.common.R;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/** Run-time permissions. */
public final class PermissionUtil {
    private static final String TAG = "com.viterbi.common.permissions";

    public interface OnPermissionListener {
        void onResult(boolean allGranted);
    }

    private PermissionUtil() {
    }

    /**
     * Answers callback with whether all permissions are granted, asking the system for the missing
     * ones first; when explain, the confirm dialog says why before asking (cancel answers false).
     * Refused and toSettings: opens the app's settings page. MANAGE_EXTERNAL_STORAGE is never asked
     * for at run time: it counts as granted when the app manages external storage.
     */
    public static void requestPermissions(Activity activity, boolean explain, boolean toSettings, OnPermissionListener callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        boolean manageMissing = false;
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                // Below Android R this stays false, so the permission counts as granted. It is
                // never added to missing, because the system request dialog cannot ask for it.
                manageMissing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            } else if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Everything is held, so the callback runs at once, with no dialog and no fragment.
        if (missing.isEmpty() && !manageMissing) {
            callback.onResult(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.toSettings = toSettings;
        fragment.manageMissing = manageMissing;
        fragment.missing = missing.toArray(new String[0]);
        if (!explain) {
            fragment.request(activity);
            return;
        }
        // The title is empty, so the dialog shows only the reason.
        DialogUtil.showConfirmDialog(activity, "", activity.getString(R.string.vbv_permission_reason), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                fragment.request(activity);
            }

            @Override
            public void cancel() {
                // Cancel answers false without opening settings, even when toSettings is set.
                callback.onResult(false);
            }
        });
    }

    /** A headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {
        OnPermissionListener callback;
        boolean toSettings;
        boolean manageMissing;
        String[] missing;

        void request(Activity activity) {
            // Only MANAGE_EXTERNAL_STORAGE was missing, so no system request is made. The answer
            // is false, and settings may open.
            if (missing.length == 0) {
                answer(activity, false);
                return;
            }
            activity.getFragmentManager().beginTransaction().add(this, TAG).commit();
            // Runs the add now, so the fragment is attached before requestPermissions, which needs
            // an attached fragment.
            activity.getFragmentManager().executePendingTransactions();
            requestPermissions(missing, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Starts false when MANAGE_EXTERNAL_STORAGE is missing, so the answer stays false
            // whatever the system grants.
            boolean allGranted = !manageMissing;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Read while the fragment is still attached, for the settings intent after it is
            // removed.
            Activity activity = getActivity();
            // Allowing state loss lets the removal go through even if the activity's state was
            // already saved.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answer(activity, allGranted);
        }

        private void answer(Activity activity, boolean allGranted) {
            if (!allGranted && toSettings) {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
            callback.onResult(allGranted);
        }
    }
}
