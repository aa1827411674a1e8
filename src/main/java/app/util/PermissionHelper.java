/*
 * Checks a list of runtime permissions against the activity and, for the missing ones, adds a
 * headless RequestFragment that asks the system and hands the answer back through onRequestResult.
 * checkPermissions stores the listener and reports true at once when nothing is missing. It
 * reports false when the activity cannot host the fragment. onRequestResult reports true only when
 * every returned result is granted. The static getters build permission arrays that switch to the
 * per-media read permissions from API 33.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melnetro.worldtalk.huawei.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks a set of runtime permissions and asks for the missing ones. The result arrives once on
 * the listener: true when every permission is granted. A denial shows a notice whose buttons all
 * report false (DialogClickListener).
 */
public class PermissionHelper {
    private static final String FRAGMENT_TAG = "app.util.PermissionHelper";

    public interface OnPermissionListener {
        void onResult(boolean granted);
    }

    /**
     * A listener for anonymous classes, reporting through onFinish.
     */
    public abstract static class Callback implements OnPermissionListener {
        public abstract void onFinish(boolean grant);

        @Override
        public void onResult(boolean granted) {
            onFinish(granted);
        }
    }

    private final Activity activity;
    /**
     * Starts empty, so a helper used without setPermissions finds nothing missing and reports
     * true.
     */
    private String[] permissions = new String[0];
    /**
     * Overwritten on each check: a second check started before the first answer arrives gets both
     * results on the newer listener.
     */
    OnPermissionListener listener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setPermissions(String... permissions) {
        // An explicit null becomes an empty array, so the loop in checkPermissions never sees
        // null.
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    public void request(OnPermissionListener listener) {
        checkPermissions(listener);
    }

    public void checkPermissions(OnPermissionListener listener) {
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            report(true);
            return;
        }
        // The request needs a support fragment manager, so a plain Activity, or one already
        // finishing, gets false without the system being asked.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            report(false);
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.requested = missing.toArray(new String[0]);
        // Adds the fragment synchronously, even after state is saved. The fragment's onCreate then
        // asks only for the missing permissions.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    void onRequestResult(int[] grantResults) {
        // An empty array counts as denied. A single denial, for example in {GRANTED, DENIED}, also
        // gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            report(true);
        } else if (!activity.isFinishing()) {
            // Nothing is reported here. The dialog cannot be cancelled, so the report is left to
            // its button handler.
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.permission_denied_notice)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(this))
                    .show();
        } else {
            // A finishing activity cannot show the notice, so false is reported directly.
            report(false);
        }
    }

    private void report(boolean granted) {
        // With a null listener, for example from checkPermissions(null), the result is dropped.
        if (listener != null) {
            listener.onResult(granted);
        }
    }

    /**
     * Headless fragment that receives the system's permission answer for the helper.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Set by checkPermissions before the fragment is added, and null when the system recreates
         * the fragment.
         */
        PermissionHelper owner;
        String[] requested;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                // Recreated by the system without its helper: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Request code 1 is the only one used, and onRequestPermissionsResult does not check
            // it.
            requestPermissions(requested, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Removing the fragment before reporting leaves nothing attached, whatever the owner
            // does with the result.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (owner != null) {
                owner.onRequestResult(grantResults);
            }
        }
    }

    private static String[] readStorage() {
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 broad storage reading is split into per-media permissions, so images and
            // video are asked for instead.
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private static String[] readWriteStorage() {
        if (Build.VERSION.SDK_INT >= 33) {
            // Write access is not requested from API 33, so the result there equals readStorage.
            return readStorage();
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static String[] join(String[] first, String... more) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and rejects addAll.
        List<String> all = new ArrayList<>(Arrays.asList(first));
        all.addAll(Arrays.asList(more));
        return all.toArray(new String[0]);
    }

    public static String[] getReadStorageCameraPermissions() {
        return join(readStorage(), Manifest.permission.CAMERA);
    }

    public static String[] getCameraAndAudioPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    public static String[] getPhoneStatePermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    public static String[] storagePermissions() {
        return readWriteStorage();
    }

    public static String[] getStoragePermissions() {
        return readWriteStorage();
    }

    public static String[] getReadWriteStoragePermissions() {
        return readWriteStorage();
    }

    public static String[] getWriteCameraAudioPermissions() {
        // For example, on API 30 this gives READ and WRITE external storage, then CAMERA and
        // RECORD_AUDIO. getAllMediaPermissions returns the same list.
        return join(readWriteStorage(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public static String[] getPhotoPermissions() {
        return readStorage();
    }

    public static String[] getAllMediaPermissions() {
        return join(readWriteStorage(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public static String[] cameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }
}
