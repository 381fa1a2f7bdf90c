// Stand-in for the GameAnalytics SDK's remote-configs listener.
package com.gameanalytics.sdk;

public interface IRemoteConfigsListener {
    void onRemoteConfigsUpdated();
}
