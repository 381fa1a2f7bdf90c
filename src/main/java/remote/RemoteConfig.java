/*
 * Caches an A/B test value read from GameAnalytics remote configs and exposes it as a key:value
 * string. init registers a listener that, on each remote config update, calls getRemoteConfig with
 * the A/B key, which stores the fetched value in a static field. Until that happens,
 * getABTestString reports the initial value "0".
 */
package remote;

import android.app.Activity;

import com.gameanalytics.sdk.GameAnalytics;
import com.gameanalytics.sdk.IRemoteConfigsListener;

import utils.DebugLog;

public class RemoteConfig {
    private static final String TAG = "RemoteConfig";
    private static final String DefaultValue = "0";
    private static RemoteConfig instance;
    private static final String ABTestKey = "NANDU";
    private static String ABTestValue = "0";

    public static RemoteConfig getInstance() {

        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /**
     * Gives NANDU:0 before any update and NANDU:<fetched value> after one.
     */
    public static String getABTestString() {
        return ABTestKey + ":" + ABTestValue;
    }

    public void init(Activity activity) {
        GameAnalytics.addRemoteConfigsListener(new IRemoteConfigsListener() {
            @Override
            public void onRemoteConfigsUpdated() {
                DebugLog.d(TAG, "onRemoteConfigsUpdated");
                getInstance().getRemoteConfig(ABTestKey);
            }
        });
    }

    public String getRemoteConfig(String key) {
        DebugLog.d(TAG, "getRemoteConfig " + key);
        // Returns null while configs are not ready, leaving the cached A/B value unchanged; once
        // ready, a missing key yields the default "0".
        if (GameAnalytics.isRemoteConfigsReady()) {
            DebugLog.d(TAG, "isRemoteConfigsReady");
            String result = GameAnalytics.getRemoteConfigsValueAsString(key, DefaultValue);
            DebugLog.d(TAG, key + ": " + result);
            if (key.equals(ABTestKey)) {
                ABTestValue = result;
            }
            return result;
        }
        return null;
    }
}
