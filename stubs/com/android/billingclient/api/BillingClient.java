// Stand-in for Google Play billing, which needs the Play Store app and Google's servers: a local
// catalog and purchase list; unpaid unless a test's own call sets it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, String skuId, int purchaseState);
    }

    private static final Map<String, JSONObject> catalog = new LinkedHashMap<String, JSONObject>();
    private static final JSONArray purchases = new JSONArray();
    private static boolean paid;
    private final PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    private static JSONObject entry(String skuId, String key, Object value) {
        Map<String, Object> entry = new LinkedHashMap<String, Object>();
        entry.put("productId", skuId);
        entry.put(key, value);
        return new JSONObject(entry);
    }

    public static void addSku(String skuId, String price) {
        catalog.put(skuId, entry(skuId, "price", price));
    }

    public static void setPaid(boolean paid) {
        BillingClient.paid = paid;
    }

    public String querySkuDetails(List<String> skuIds) {
        JSONArray details = new JSONArray();
        for (String skuId : skuIds) {
            if (catalog.containsKey(skuId)) {
                details.put(catalog.get(skuId));
            }
        }
        return details.toString();
    }

    /**
     * Answers at once, before returning and with no purchase screen, unlike Play Billing, where
     * launchBillingFlow shows the purchase screen and the listener hears later. An unknown SKU
     * gives ITEM_UNAVAILABLE and an unpaid flag gives USER_CANCELED.
     */
    public void launchBillingFlow(Activity activity, String skuId) {
        if (!catalog.containsKey(skuId)) {
            listener.onPurchasesUpdated(ITEM_UNAVAILABLE, skuId, UNSPECIFIED_STATE);
        } else if (!paid) {
            listener.onPurchasesUpdated(USER_CANCELED, skuId, UNSPECIFIED_STATE);
        } else {
            purchases.put(entry(skuId, "purchaseState", PURCHASED));
            listener.onPurchasesUpdated(OK, skuId, PURCHASED);
        }
    }

    public String queryPurchases() {
        return purchases.toString();
    }
}
