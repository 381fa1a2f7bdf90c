/*
 * Callback base class whose four hooks do nothing, so subclasses override only the events they
 * need.
 */
package pay.cb;

public class PayBridgeCallback {

    public void onPaymentUpdated(String skuId, int state) {

    }
    public void onGetSkuDetails(String details) {

    }
    public void onRequestPayment(int error_code, int purchaseState) {

    }
    public void onGetPaymentRecord(String record) {

    }
}
