package photopicker.ui.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.base.channel.PermissionUtils.PermissionGroups;

/**
 * The picker only checks; callers ask for the permission before opening it.
 */
public final class PermissionUtils {

    /**
     * True when the permissions to read the device's photos are granted.
     */
    public static boolean hasPermission(Activity activity) {
        for (String permission : PermissionGroups.readStoragePermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
