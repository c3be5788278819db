package app.base.channel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * App and device information sent to the server: version, channel, device id and IP address.
 */
public final class AppInfo {

    /**
     * Manifest meta-data that names the distribution channel.
     */
    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";

    private static final String LOCALHOST = "127.0.0.1";

    private AppInfo() {
    }

    /**
     * versionCode of the installed package, 0 if it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Hides the soft keyboard opened for {@code view}; see {@link KeyboardUtils#hideKeyboard}.
     */
    public static void hideKeyboard(Activity activity, View view) {
        KeyboardUtils.hideKeyboard(activity, view);
    }

    /**
     * Distribution channel from the UMENG_CHANNEL meta-data, "" when the manifest has none.
     */
    public static String getChannel(Context context) {
        String channel = AppInfoUtils.getMetaString(context, CHANNEL_META_KEY);
        return channel == null ? "" : channel;
    }

    /**
     * The telephony device id where the platform still hands it out (before Android 10, with
     * READ_PHONE_STATE granted), otherwise ANDROID_ID; "" if neither is available.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getDeviceId(Context context) {
        String deviceId = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    deviceId = tm.getDeviceId();
                }
            } catch (SecurityException e) {
                deviceId = null;
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId == null ? "" : deviceId;
    }

    /**
     * First IPv4 address of an active, non-loopback network interface (Wi-Fi or mobile), or
     * "127.0.0.1" when the device has none.
     */
    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return LOCALHOST;
            }
            for (NetworkInterface nif : Collections.list(interfaces)) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // Interfaces cannot be listed: fall through to the loopback address.
        }
        return LOCALHOST;
    }
}
