// Stand-in for the BOC e-pay SDK's ResponseReceiver (not served): takes the bank's answer to a payment.
package support;

public interface ResponseReceiver {
    void onResponse(String messageid);
}
