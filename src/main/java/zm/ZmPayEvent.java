/*
 * Event names that PayBridge sends under the NativePay domain, one per payment callback.
 */
package zm;

public interface ZmPayEvent {
    String NATIVE_PAY_ONPAYMENTUPDATED = "native_pay_onPaymentUpdated";
    String NATIVE_PAY_ONREQUESTSKUDETAIL = "native_pay_onRequestSkuDetail";
    String NATIVE_PAY_ONREQUESTPAYMENT = "native_pay_onRequestPayment";
    String NATIVE_PAY_ONGETPAYMENTRECORD = "native_pay_onGetPaymentRecord";
}
