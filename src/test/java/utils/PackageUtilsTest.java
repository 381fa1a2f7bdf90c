/*
 * Tests PackageUtils against Robolectric's package manager, where a package exists only after
 * install registers it on the shadow. Each test checks one lookup: the debuggable flag on the
 * app's own info, whether the Play Store package is installed and enabled, and the Play services
 * status code.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers a package whose application info carries the given enabled flag. The tests install
     * the same name twice and expect the second entry to count, turning disabled into enabled.
     */
    private void install(String packageName, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void isDebugAppFollowsDebuggableFlag() {
        // Flags is a bit mask, so only the debuggable bit is set and then cleared, leaving other
        // flags as they were.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(PackageUtils.isDebugApp(context));
        context.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertFalse(PackageUtils.isDebugApp(context));
    }

    @Test
    public void googlePlayNeedsStoreInstalledAndEnabled() {
        assertFalse(PackageUtils.isGooglePlayInstalled(context));
        install("com.android.vending", false);
        assertFalse(PackageUtils.isGooglePlayInstalled(context));
        install("com.android.vending", true);
        assertTrue(PackageUtils.isGooglePlayInstalled(context));
    }

    @Test
    public void playServicesStatusFollowsPackage() {
        // Expected codes trace the availability check: 1 when the package is absent, 3 when it is
        // disabled, 0 when it is enabled.
        assertEquals(1, PackageUtils.isGooglePlayServicesAvailable(context));
        install("com.google.android.gms", false);
        assertEquals(3, PackageUtils.isGooglePlayServicesAvailable(context));
        install("com.google.android.gms", true);
        assertEquals(0, PackageUtils.isGooglePlayServicesAvailable(context));
    }
}
