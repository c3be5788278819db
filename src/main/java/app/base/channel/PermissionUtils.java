package app.base.channel;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with a rationale dialog, answered through a headless fragment.
 */
public final class PermissionUtils {

    private static final String FRAGMENT_TAG = "app.base.channel.PermissionUtils";
    private static final int REQUEST_CODE = 0x5A1;

    private PermissionUtils() {
    }

    /**
     * Calls {@code listener} with true at once when every permission is already granted (always
     * before Android 6). Otherwise shows {@code rationale} (skipped when empty), asks the system
     * for the missing permissions and calls {@code listener} with true only if all were granted;
     * cancelling the rationale reports false. Call on the main thread; the callback runs there.
     */
    public static void requestPermissions(Activity activity, String[] permissions, String rationale,
                                          OnPermissionListener listener) {
        final String[] missing = missing(activity, permissions);
        if (missing.length == 0) {
            listener.onPermissionGranted(true);
            return;
        }
        if (!AppInfoUtils.isActivityAlive(activity)) {
            listener.onPermissionGranted(false);
            return;
        }
        if (TextUtils.isEmpty(rationale)) {
            ask(activity, missing, listener);
            return;
        }
        // Only one of the two buttons or a cancel can report, so the listener hears once.
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(activity, missing, listener))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onPermissionGranted(false))
                .setOnCancelListener(dialog -> listener.onPermissionGranted(false))
                .show();
    }

    private static String[] missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing.toArray(new String[0]);
    }

    private static void ask(Activity activity, String[] permissions, OnPermissionListener listener) {
        if (!AppInfoUtils.isActivityAlive(activity)) {
            listener.onPermissionGranted(false);
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            PermissionFragment fragment = new PermissionFragment();
            fragment.listener = listener;
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            fragment.requestPermissions(permissions, REQUEST_CODE);
        } else {
            android.app.FragmentManager fm = activity.getFragmentManager();
            PlatformPermissionFragment fragment = new PlatformPermissionFragment();
            fragment.listener = listener;
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
            fragment.requestPermissions(permissions, REQUEST_CODE);
        }
    }

    private static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            // An empty result means the request was interrupted.
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the outcome of a permission request.
     */
    public interface OnPermissionListener {
        /**
         * @param granted true when every requested permission is granted
         */
        void onPermissionGranted(boolean granted);
    }

    /**
     * Permission sets asked for together. The storage sets follow the platform: from Android 13
     * the media permissions replace READ_EXTERNAL_STORAGE, and the app's own directories (see
     * StorageUtils) need no write permission there.
     */
    public static class PermissionGroups {

        private static final boolean MEDIA_PERMISSIONS =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

        /**
         * Reading photos, videos and audio files of other apps.
         */
        public static final String[] readStoragePermissions = MEDIA_PERMISSIONS
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

        /**
         * Reading and writing shared storage (empty from Android 13, where it is not granted).
         */
        public static final String[] storagePermissions = MEDIA_PERMISSIONS
                ? new String[0]
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        public static final String[] cameraPermissions = {Manifest.permission.CAMERA};

        public static final String[] audioStoragePermissions =
                concat(new String[]{Manifest.permission.RECORD_AUDIO}, storagePermissions);

        public static final String[] cameraAudioStoragePermissions =
                concat(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, storagePermissions);

        public static final String[] phoneStatePermissions = {Manifest.permission.READ_PHONE_STATE};

        protected PermissionGroups() {
        }

        private static String[] concat(String[] first, String[] second) {
            String[] all = new String[first.length + second.length];
            System.arraycopy(first, 0, all, 0, first.length);
            System.arraycopy(second, 0, all, first.length, second.length);
            return all;
        }
    }

    /**
     * Another name for {@link PermissionGroups}; its fields are the same arrays.
     */
    public static final class Permissions extends PermissionGroups {

        private Permissions() {
        }
    }

    /**
     * Headless fragment that issues the request and removes itself once the result is in.
     */
    public static class PermissionFragment extends Fragment {

        OnPermissionListener listener;

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained, so a rotation while the system dialog is up keeps the listener.
            setRetainInstance(true);
            // Recreated after process death: the listener is gone, so nobody waits for a result.
            if (savedInstanceState != null && listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            OnPermissionListener callback = listener;
            listener = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) {
                callback.onPermissionGranted(allGranted(grantResults));
            }
        }
    }

    /**
     * The same for activities that are not FragmentActivity, on the platform fragment manager.
     */
    @SuppressWarnings("deprecation")
    public static class PlatformPermissionFragment extends android.app.Fragment {

        OnPermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            OnPermissionListener callback = listener;
            listener = null;
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) {
                callback.onPermissionGranted(allGranted(grantResults));
            }
        }
    }
}
