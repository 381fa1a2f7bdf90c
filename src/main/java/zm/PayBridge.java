/*
 * Bridges payment requests to PayManager and forwards each result to ZmBridge.callZMNativeCenter.
 * Each public entry point posts its work to the shared main-looper handler, so PayManager is
 * called on the main thread whatever thread the caller uses. Except for enablePayUpdate, the
 * posted work passes a PayBridgeCallback subclass that overrides one hook, packs its arguments
 * into a JSONObject and forwards it under the NativePay domain with the matching ZmPayEvent name.
 */
package zm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import pay.PayManager;
import pay.cb.PayBridgeCallback;

import utils.DebugLog;

public class PayBridge {

    private static final String LOG_TAG = "PayBridge";

    /**
     * Bound to the main looper when the class loads, so posted runnables run on the UI thread in
     * the order they were posted.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity;
    private static final String PAY_DOMAIN = "NativePay";

    /**
     * Unlike the other entry points, this passes no callback and sends no event back.
     */
    public static void enablePayUpdate() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                PayManager.getInstance().enablePayUpdate();
            }
        });
    }

    public static void addPaymentUpdatedListener() {
        DebugLog.d(LOG_TAG, "addPaymentUpdatedListener");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                PayManager.getInstance().addPaymentUpdatedListener(new PayBridgeCallback(){
                    @Override
                    public void onPaymentUpdated (String skuId, int state) {
                        // Each update goes out as, for example, {"skuId":"a","state":1}.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("skuId", skuId);
                            json.put("state", state);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ZmBridge.callZMNativeCenter(PAY_DOMAIN, ZmPayEvent.NATIVE_PAY_ONPAYMENTUPDATED, json);
                    }
                });
            }
        });
    }

    public static void getDetails(final String skuIds) {
        DebugLog.d(LOG_TAG, "getDetails skuIds:" + skuIds);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // skuIds is passed through as one string; its format is whatever PayManager
                // parses.
                PayManager.getInstance().getAllSkuDetails(skuIds, new PayBridgeCallback(){
                    @Override
                    public void onGetSkuDetails(String details) {
                        JSONObject json = new JSONObject();
                        try {
                            // details arrives as a string, so it is nested as a string value, not
                            // as a parsed JSON object.
                            json.put("details", details);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ZmBridge.callZMNativeCenter(PAY_DOMAIN, ZmPayEvent.NATIVE_PAY_ONREQUESTSKUDETAIL, json);
                    }

                });
            }
        });
    }

    /**
     * skuId is final so that the posted anonymous runnable can capture it.
     */
    public static void requestPayment(final String skuId) {
        DebugLog.d(LOG_TAG, "requestPayment skuId:"+skuId);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                PayManager.getInstance().purchase(skuId, new PayBridgeCallback(){
                    @Override
                    public void onRequestPayment (int error_code, int purchaseState) {
                        JSONObject json = new JSONObject();
                        try {
                            // error_code goes out under the key code, and purchaseState under
                            // state.
                            json.put("code", error_code);
                            json.put("state", purchaseState);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ZmBridge.callZMNativeCenter(PAY_DOMAIN, ZmPayEvent.NATIVE_PAY_ONREQUESTPAYMENT, json);
                    }
                });
            }
        });
    }

    public static void getPaymentRecord() {
        DebugLog.d(LOG_TAG, "getPaymentRecord");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                PayManager.getInstance().getPaymentRecord(new PayBridgeCallback(){
                    @Override
                    public void onGetPaymentRecord(String res) {
                        JSONObject json = new JSONObject();
                        try {
                            // The record string is sent under the plural key records, again as a
                            // raw string.
                            json.put("records", res);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ZmBridge.callZMNativeCenter(PAY_DOMAIN, ZmPayEvent.NATIVE_PAY_ONGETPAYMENTRECORD, json);
                    }

                });
            }
        });
    }

}
