/*
 * Static helpers for version info, the game's index.js entry URL and Google Play presence.
 * getGameStartJsPath combines the localize switch, the version name and the version code. With the
 * switch on, and as written it returns true, the result is a fixed local URL. Otherwise the
 * version name picks a release or debug directory and the version code picks the subfolder.
 */
package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class PackageUtils {
    public static int getVersionCode(Context context) {
        return 99;
    }

    public static String getGameStartJsPath(Context context) {
        if (getGameLocalize(context)) {
            return "http://stand.alone.version/index.js";
        }
        int verCode = getVersionCode(context);
        // 指定测试版本和正式版本不同的发布目录
        String updateUrl;
        String verName = PackageUtils.getVersionName(context);
        // Version names starting with 0 count as test builds; with the fixed 1.9.9 and 99 this
        // yields .../qiedao_ks_release/99/index.js.
        if (!verName.startsWith("0")) {
            updateUrl = "http://cdn.game.example/qiedao_ks_release/" + verCode + "/index.js";
        }
        else {
            updateUrl = "http://cdn.game.example/qiedao_ks_debug/" + verCode + "/index.js";
        }
        return updateUrl;
    }

    public static String getVersionName(Context context) {
        return "1.9.9";
    }

    public static boolean isDebugApp(Context context) {
        try {
            // 查看这个应用程序的FLAG_DEBUGGABLE属性
            return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        } catch (Exception e) {
            // 无法获取，都当做非调试应用
            return false;
        }
    }

    /**
     * Returns the Play services status code from GoogleApiAvailabilityLight, not a boolean.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
    }

    public static boolean isGooglePlayInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // Check whether the Google Play Store app is installed and enabled.
            installed = pm.getApplicationInfo("com.android.vending", 0).enabled;
        } catch (PackageManager.NameNotFoundException ignored) { }
        return installed;
    }

    public static boolean getGameLocalize(Context context) {
        // === 本地化版本开关 ===
        return true;
    }

}
