/*
 * Checks that RemoteConfig follows GameAnalytics remote configs. Before configs arrive, a key
 * reads null and the A/B string is NANDU:0. After NANDU=3 and SPEED=fast are pushed, the A/B
 * string becomes NANDU:3, a present key gives its value and an absent key gives "0".
 */
package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gameanalytics.sdk.GameAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import zm.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void abValueFollowsRemoteConfigs() {
        // Creating the activity runs RemoteConfig.init.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(RemoteConfig.getInstance().getRemoteConfig("NANDU"));
        assertEquals("NANDU:0", RemoteConfig.getABTestString());
        Map<String, String> configs = new HashMap<String, String>();
        configs.put("NANDU", "3");
        configs.put("SPEED", "fast");
        GameAnalytics.setRemoteConfigs(configs);
        assertEquals("NANDU:3", RemoteConfig.getABTestString());
        assertEquals("fast", RemoteConfig.getInstance().getRemoteConfig("SPEED"));
        assertEquals("0", RemoteConfig.getInstance().getRemoteConfig("NOPE"));
        // Reading the unknown key must leave the A/B string unchanged.
        assertEquals("NANDU:3", RemoteConfig.getABTestString());
    }
}
