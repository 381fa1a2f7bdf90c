/*
 * Checks that launching MainActivity stores it in PayBridge.mMainActivity. It also checks that the
 * engine starts with the stand-alone index.js address, found among the messages the engine logged.
 */
package zm;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsGameOnStandAloneScript() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, PayBridge.mMainActivity);
        assertTrue(PayBridgeTest.scripts().contains("start http://stand.alone.version/index.js"));
    }
}
