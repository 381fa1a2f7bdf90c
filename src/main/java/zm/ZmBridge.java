/*
 * Runs ZMNativeCenter.onNativeCall in the engine's JavaScript, with domain and event quoted as
 * strings and data passed as JSON.
 */
package zm;

import org.json.JSONObject;

import layaair.game.browser.ConchJNI;

public class ZmBridge {

    public static void callZMNativeCenter(String domain, String event, JSONObject data) {
        ConchJNI.RunJS("ZMNativeCenter.onNativeCall(" + JSONObject.quote(domain) + ","
                + JSONObject.quote(event) + "," + data.toString() + ")");
    }
}
