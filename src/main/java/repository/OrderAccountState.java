/*
 * Keeps the order account fetched through PaymentOrderSubmitter in orderAccount, and once it is
 * there submits it with a pay type and reads its pay types and amount. loadAccount has to run, and
 * its response arrive, before the rest works. Until then selectPayType returns without a request,
 * getPayTypes returns null and getPhone formats 0.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import com.melnevik.ec.data.entity.order.OrderAccountResponse;

import java.util.List;

import order.PaymentOrderSubmitter;

/**
 * The procurement order being confirmed: the account (prices, delivery groups, pay types) the
 * server works out for the goods, then the order submitted with the chosen pay type. The
 * submitted order's id arrives in successOrderId.
 */
public class OrderAccountState {

    private final MutableLiveData<OrderAccountResponse> orderAccount = new MutableLiveData<>();
    private final MutableLiveData<String> successOrderId = new MutableLiveData<>();
    private final MutableLiveData<Boolean> paymentFinished = new MutableLiveData<>();

    public MutableLiveData<OrderAccountResponse> getOrderAccount() {
        return orderAccount;
    }

    public MutableLiveData<String> successOrderId() {
        return successOrderId;
    }

    public MutableLiveData<Boolean> paymentFinished() {
        return paymentFinished;
    }

    /**
     * The response is cast to OrderAccountResponse and set on orderAccount. A failure leaves the
     * last account in place.
     */
    public void loadAccount(String buyFrom, List commodities) {
        PaymentOrderSubmitter.getInstance().addOrder(buyFrom, commodities,
                response -> orderAccount.setValue((OrderAccountResponse) response),
                failed -> { });
    }

    /** Submits the confirmed order with the chosen pay type. */
    public void selectPayType(Integer payType) {
        OrderAccountResponse account = orderAccount.getValue();
        if (account == null || account.getData() == null) {
            return;
        }
        // The account's data and header id go with the pay type, and the submitter's result is set
        // on successOrderId.
        PaymentOrderSubmitter.getInstance().submitOrder(account.getData(), account.getHeaderId(), payType,
                successOrderId::setValue);
    }

    public List getPayTypes() {
        OrderAccountResponse account = orderAccount.getValue();
        // Null, not an empty list, means no account has arrived yet, so a caller can wait for a
        // non-null value.
        return account == null || account.getData() == null ? null : account.getData().getPayTypeList();
    }

    /** The amount to pay, as the payment dialog shows it (its caller hands it on as the dialog's price text). */
    public String getPhone() {
        OrderAccountResponse account = orderAccount.getValue();
        // Locale.CHINA fixes the decimal point and %.2f rounds to two places. A total of 59.8
        // reads ¥59.80, and no account reads ¥0.00.
        return String.format(java.util.Locale.CHINA, "¥%.2f", account == null || account.getData() == null ? 0d : account.getData().getTotalPayMoney());
    }
}
