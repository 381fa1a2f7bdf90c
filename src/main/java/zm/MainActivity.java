/*
 * Starts the game: records itself as the activity billing uses, initialises remote config, then
 * shows the view the engine returns for the start script.
 */
package zm;

import android.app.Activity;
import android.os.Bundle;

import layaair.game.browser.ConchJNI;
import remote.RemoteConfig;
import utils.PackageUtils;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayBridge.mMainActivity = this;
        RemoteConfig.getInstance().init(this);
        setContentView(ConchJNI.start(this, PackageUtils.getGameStartJsPath(this)));
    }
}
