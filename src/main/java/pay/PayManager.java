/*
 * Keeps one shared billing client behind a lazy singleton and routes its results to bridge
 * callbacks. Detail and record queries hand the client's result straight to the given callback. A
 * purchase parks its callback until the client reports through onPurchasesUpdated. That report
 * answers and clears the parked callback, then, only after enablePayUpdate and with code OK,
 * passes SKU and state to each update listener. The client is built on PayBridge.mMainActivity, so
 * that must be set before the first billing call.
 */
package pay;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pay.cb.PayBridgeCallback;
import utils.DebugLog;
import zm.PayBridge;

public class PayManager implements BillingClient.PurchasesUpdatedListener {
    private static final String TAG = "PayManager";
    private static PayManager instance;
    private BillingClient billingClient;
    private PayBridgeCallback purchaseCallback;
    private final List<PayBridgeCallback> updateListeners = new ArrayList<PayBridgeCallback>();
    private boolean payUpdateEnabled;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    private BillingClient getBillingClient() {
        if (billingClient == null) {
            billingClient = new BillingClient(PayBridge.mMainActivity, this);
        }
        return billingClient;
    }

    public void enablePayUpdate() {
        payUpdateEnabled = true;
    }

    public void addPaymentUpdatedListener(PayBridgeCallback callback) {
        updateListeners.add(callback);
    }

    public void getAllSkuDetails(String skuIds, PayBridgeCallback callback) {
        // Splits on commas, so "coin_100,nope" asks for two SKUs.
        callback.onGetSkuDetails(getBillingClient().querySkuDetails(Arrays.asList(skuIds.split(","))));
    }

    public void purchase(String skuId, PayBridgeCallback callback) {
        // A second purchase before the report overwrites this, and the earlier callback is never
        // answered.
        purchaseCallback = callback;
        getBillingClient().launchBillingFlow(PayBridge.mMainActivity, skuId);
    }

    public void getPaymentRecord(PayBridgeCallback callback) {
        callback.onGetPaymentRecord(getBillingClient().queryPurchases());
    }

    @Override
    public void onPurchasesUpdated(int responseCode, String skuId, int purchaseState) {
        DebugLog.d(TAG, "onPurchasesUpdated " + responseCode + " " + skuId + " " + purchaseState);
        if (purchaseCallback != null) {
            purchaseCallback.onRequestPayment(responseCode, purchaseState);
            purchaseCallback = null;
        }
        if (payUpdateEnabled && responseCode == BillingClient.OK) {
            for (PayBridgeCallback listener : updateListeners) {
                listener.onPaymentUpdated(skuId, purchaseState);
            }
        }
    }
}
