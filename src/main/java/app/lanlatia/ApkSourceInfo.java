/*
 * Gets the installed APK's path from the application info and hands it to ApkFileLocator to get a
 * SigningBlockFinder. The finder's channel is returned, or a caller-given default when no finder
 * is made.
 */
package app.lanlatia;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;

public final class ApkSourceInfo {
    @Nullable
    public static String getApkPath(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            }
            return info.sourceDir;
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getChannelOrDefault(Context context, String cannelDefault) {
        SigningBlockFinder finder = getSigningBlockFinder(context);
        if (finder == null) {
            return cannelDefault;
        }
        // The default only covers a missing path or a null finder; a finder's own channel is
        // returned as is, even when null.
        return finder.getChannel();
    }

    @Nullable
    public static SigningBlockFinder getSigningBlockFinder(Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        } else {
            return ApkFileLocator.forFile(new File(apkPath));
        }
    }
}
