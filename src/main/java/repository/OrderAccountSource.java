/*
 * Holds the order account the server works out for the goods and then submits that account as the
 * order, both through OrderSubmitter. requestOrderConfirm has to run, and its response arrive,
 * before the other methods do anything useful. Until then refreshAccount returns without a request
 * and getTotalPayMoney gives 0.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import com.melnevik.ec.data.entity.order.OrderAccountResponse;

import java.util.List;

import order.OrderSubmitter;

/**
 * The company purchase order being confirmed: the account the server works out for the goods of
 * one company activity, then the order submitted; the submitted order's number arrives in
 * errorMessage (the page opens the payment with it).
 */
public class OrderAccountSource {

    private final MutableLiveData<OrderAccountResponse> data = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> submitResult = new MutableLiveData<>();

    public MutableLiveData<OrderAccountResponse> getData() {
        return data;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getSubmitResult() {
        return submitResult;
    }

    /**
     * The response is cast to OrderAccountResponse and set on data, so observers of getData see
     * it. A failed request leaves data as it was.
     */
    public void requestOrderConfirm(String buyFrom, String internalBuyActivityId, List commodities) {
        OrderSubmitter.getInstance().addOrder(buyFrom, commodities, internalBuyActivityId,
                response -> data.setValue((OrderAccountResponse) response),
                failed -> { });
    }

    /** Submits the confirmed order. */
    public void refreshAccount(String internalBuyActivityId) {
        OrderAccountResponse account = data.getValue();
        // With no account fetched, or one without data, there is nothing to submit, so the call
        // returns without a request.
        if (account == null || account.getData() == null) {
            return;
        }
        // The account's data and header id are sent with the activity id, and whatever the
        // submitter hands back is set on errorMessage.
        OrderSubmitter.getInstance().submitOrder(account.getData(), account.getHeaderId(), internalBuyActivityId,
                errorMessage::setValue);
    }

    public double getTotalPayMoney() {
        OrderAccountResponse account = data.getValue();
        // A missing account and an account without data both count as 0.
        return account == null || account.getData() == null ? 0 : account.getData().getTotalPayMoney();
    }
}
