// Stand-in for the GameAnalytics SDK's remote configs; setRemoteConfigs plays the server's side.
package com.gameanalytics.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameAnalytics {
    private static final List<IRemoteConfigsListener> listeners = new ArrayList<IRemoteConfigsListener>();
    private static Map<String, String> configs;

    public static void addRemoteConfigsListener(IRemoteConfigsListener listener) {
        listeners.add(listener);
    }

    public static boolean isRemoteConfigsReady() {
        return configs != null;
    }

    public static String getRemoteConfigsValueAsString(String key, String defaultValue) {
        String value = configs == null ? null : configs.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Tells listeners at once on the caller's thread, whereas the SDK receives configs from its
     * servers.
     */
    public static void setRemoteConfigs(Map<String, String> configs) {
        GameAnalytics.configs = new HashMap<String, String>(configs);
        for (IRemoteConfigsListener listener : listeners) {
            listener.onRemoteConfigsUpdated();
        }
    }
}
