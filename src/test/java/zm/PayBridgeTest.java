/*
 * Drives PayBridge's static entry points and checks the JavaScript calls it sends back to the
 * game, read from messages logged under the engine's tag. setUp launches the activity, adds
 * coin_100 to the billing catalog and clears the log, so each test sees only its own scripts. The
 * tests cover detail lookups, purchase answers with code and state, the purchase record, and when
 * update listeners are told.
 */
package zm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayBridgeTest {
    /**
     * Common prefix of every NativePay call, up to the event name after native_pay_.
     */
    private static final String CALL = "ZMNativeCenter.onNativeCall(\"NativePay\",\"native_pay_";

    static List<String> scripts() {
        // Runs pending main-looper tasks first, so anything posted there is logged before the log
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Before
    public void setUp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        BillingClient.addSku("coin_100", "$0.99");
        ShadowLog.clear();
    }

    @Test
    public void detailsListKnownSkus() {
        // nope is not in the catalog, so only coin_100 appears in the details.
        PayBridge.getDetails("coin_100,nope");
        assertEquals(CALL + "onRequestSkuDetail\",{\"details\":\"[{\\\"productId\\\":\\\"coin_100\\\",\\\"price\\\":\\\"$0.99\\\"}]\"})",
                scripts().get(0));
    }

    @Test
    public void purchaseAnswersCodeAndStateThenRecords() {
        BillingClient.setPaid(false);
        PayBridge.requestPayment("coin_100");
        PayBridge.requestPayment("nope");
        // This only drains the looper. The log is not cleared, so the unpaid answers stay at
        // indexes 0 and 1.
        scripts();
        BillingClient.setPaid(true);
        PayBridge.requestPayment("coin_100");
        PayBridge.getPaymentRecord();
        List<String> scripts = scripts();
        assertEquals(CALL + "onRequestPayment\",{\"code\":1,\"state\":0})", scripts.get(0));
        assertEquals(CALL + "onRequestPayment\",{\"code\":4,\"state\":0})", scripts.get(1));
        assertEquals(CALL + "onRequestPayment\",{\"code\":0,\"state\":1})", scripts.get(2));
        assertTrue(scripts.get(scripts.size() - 1).startsWith(CALL + "onGetPaymentRecord\",{\"records\":\"[{\\\"productId\\\":\\\"coin_100\\\",\\\"purchaseState\\\":1}"));
    }

    @Test
    public void updatesReachListenersOnlyWhenEnabledAndPaid() {
        BillingClient.setPaid(true);
        PayBridge.addPaymentUpdatedListener();
        PayBridge.requestPayment("coin_100");
        PayBridge.enablePayUpdate();
        PayBridge.requestPayment("coin_100");
        scripts();
        BillingClient.setPaid(false);
        PayBridge.requestPayment("coin_100");
        List<String> scripts = scripts();
        // Four scripts: three purchase answers plus one update. The update comes only for the paid
        // purchase made after enablePayUpdate; the unpaid one is not OK.
        assertEquals(4, scripts.size());
        assertEquals(CALL + "onPaymentUpdated\",{\"skuId\":\"coin_100\",\"state\":1})", scripts.get(2));
    }
}
