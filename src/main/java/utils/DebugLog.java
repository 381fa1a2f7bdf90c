/*
 * Sends debug-level messages to Android's log under the given tag.
 */
package utils;

import android.util.Log;

public class DebugLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
