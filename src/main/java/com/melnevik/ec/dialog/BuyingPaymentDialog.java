/*
 * Bottom-sheet dialog that lists payment types, lets the user check one, and reports the chosen
 * type's code to a callback on confirm. Only its Builder creates it; the Builder puts the list and
 * a string into the arguments and attaches the callback. initView reads the arguments, preselects
 * the first entry, and binds the adapter and button actions to the data-binding layout.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.BuyingPaymentAdapter;
import com.melnevik.ec.base.BaseDataBindingBottomDialog;
import com.melnevik.ec.data.entity.order.PayType;
import com.melnevik.ec.databinding.DialogBuyingPaymentBinding;

import java.io.Serializable;
import java.util.List;

import app.res.LayoutRes;
import app.res.StringIds;

import app.util.ListUtil;

import app.callback.AddressCallback;

public class BuyingPaymentDialog extends BaseDataBindingBottomDialog<DialogBuyingPaymentBinding> {

    private AddressCallback callback;
    private PayType selectedPayType;

    /**
     * Private, so only Builder.build creates the dialog. The list is cast to Serializable, so a
     * list type that is not Serializable throws here. The string is stored under the "mobey" key
     * and later shown as the price text.
     */
    private static BuyingPaymentDialog newInstance(List list, String mobey) {
        Bundle args = new Bundle();
        args.putSerializable("payType", (Serializable) list);
        args.putString("mobey", mobey);
        BuyingPaymentDialog dialog = new BuyingPaymentDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.dialog_buying_payment;
    }

    @Override
    protected void initView() {
        // A missing or empty list shows a data-error toast and closes the dialog before any
        // binding, so selectedPayType stays null.
        List<PayType> payTypes = (List<PayType>) getArguments().getSerializable("payType");
        if (ListUtil.isCollectionEmpty(payTypes)) {
            ToastUtils.showShort(StringIds.data_exception);
            dismissAllowingStateLoss();
            return;
        }
        binding.setListener(new ButtonActions());
        binding.setPriceText(getArguments().getString("mobey"));
        // The first type starts selected, so confirming without touching the list still reports a
        // type.
        selectedPayType = payTypes.get(0);
        payTypes.get(0).setChecked(true);
        BuyingPaymentAdapter adapter = new BuyingPaymentAdapter(payTypes);
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onPayTypeSelected(payTypes, adapter, adapter1, view, position));
    }

    /**
     * Checks the tapped row and unchecks every other one, records it as the selection, then
     * redraws the whole list because several rows may change.
     */
    private void onPayTypeSelected(List<PayType> payTypes, BuyingPaymentAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        for (int i = 0; i < payTypes.size(); i++) {
            adapter.getItem(i).setChecked(i == position);
        }
        selectedPayType = payTypes.get(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * listener comes from the base builder. build passes the stored list and phone string into
     * newInstance, so the list must meet newInstance's Serializable requirement.
     */
    public static final class Builder extends builder.BaseBuilder {

        private List payTypes;
        private String phone;

        public BuyingPaymentDialog build() {
            BuyingPaymentDialog dialog = BuyingPaymentDialog.newInstance(payTypes, phone);
            dialog.setCallback(listener);
            return dialog;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setPayTypes(List payTypes) {
            this.payTypes = payTypes;
            return this;
        }
    }

    private void setCallback(AddressCallback callback) {
        this.callback = callback;
    }

    public class ButtonActions {
        public void onCancelClicked() {
            dismissAllowingStateLoss();
        }
        /**
         * Sends the selected type's code when a callback exists, then dismisses either way.
         */
        public void onConfirmClicked() {
            if (callback != null) {
                callback.onSelect(selectedPayType.getPayType());
            }
            dismissAllowingStateLoss();
        }
    }
}
