// Stand-in for the LayaNative engine, which runs the game's JavaScript: it only logs what it is given.
package layaair.game.browser;

import android.app.Activity;
import android.view.View;

import utils.DebugLog;

public class ConchJNI {
    private static final String TAG = "ConchJNI";

    public static View start(Activity activity, String startJsPath) {
        DebugLog.d(TAG, "start " + startJsPath);
        return new View(activity);
    }

    public static void RunJS(String script) {
        DebugLog.d(TAG, script);
    }
}
