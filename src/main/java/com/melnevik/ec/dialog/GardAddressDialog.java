/*
 * Shows a confirmation dialog for a gift card claim, with the receiver's name, phone and address
 * taken from the fragment arguments. onCreateDialog inflates the layout and caches its text views.
 * bindContent then fills those views and wires the buttons, so the views must be cached first. The
 * tip variant comes from the field, is overridden by the arguments when they hold it, and also
 * decides whether the negative button is shown. Confirm notifies the listener and then dismisses,
 * while cancel only dismisses; show adds the fragment through a transaction that allows state
 * loss.
 */
package com.melnevik.ec.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.text.MessageFormat;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

/**
 * description ： 礼品卡兑换领取确认领取弹窗
 */
public class GardAddressDialog extends DialogFragment {
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView titleView;
    private TextView tipsView;
    private TextView addressView;
    private TextView namePhoneView;

    private OnConfirmListener listener;

    /**
     * Defaults to true. bindContent uses it as the fallback when the arguments lack the key, so a
     * value set through setAltTips on a fragment without arguments still applies until recreation.
     */
    private boolean useAltTips = true;


    private void bindContent() {
        Bundle bundle = getArguments();
        String name;
        String phone;
        String address;
        if (bundle != null) {
            name = bundle.getString("name");
            phone = bundle.getString("phone");
            address = bundle.getString("address");
            // Reads the stored choice with the current field as the default. For example,
            // setAltTips(false) writes false into the arguments, so after recreation the field
            // starts at true again and is set back to false here.
            useAltTips = bundle.getBoolean("useAltTips", useAltTips);
            addressView.setText(address);
            // Joins name and phone with one space, e.g. "Ann" and "555" give "Ann 555".
            namePhoneView.setText(MessageFormat.format("{0} {1}", name, phone));
        }

        if (useAltTips) {
            tipsView.setText(StringIds.card_gift_confirm_tips_2);
        } else {
            tipsView.setText(StringIds.card_gift_confirm_tips);
        }

        // With the alternate tips only the positive button remains, so confirming is the only
        // button that closes the dialog.
        negativeButton.setVisibility(useAltTips ? View.GONE : View.VISIBLE);

        positiveButton.setOnClickListener(this::confirm);
        negativeButton.setOnClickListener(this::cancel);
    }

    private void confirm(View view) {
        if (listener != null) {
            listener.onConfirm(this);
        }
        // Dismissal comes after the callback, so the listener runs while the fragment is still
        // showing.
        dismissAllowingStateLoss();
    }

    private void cancel(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * Name, phone and address go into arguments; setAltTips adds the tip choice to them, so it
     * outlives a recreation, while the listener is a plain field.
     */
    public static GardAddressDialog newInstance(String name, String phone, String address) {
        Bundle bundle = new Bundle();
        GardAddressDialog dialog = new GardAddressDialog();
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        bundle.putString("address", address);
        dialog.setArguments(bundle);
        return dialog;
    }

    public GardAddressDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        final View contentView = LayoutInflater.from(getActivity())
                .inflate(LayoutRes.dialog_card_address, null, false);
        positiveButton = contentView.findViewById(ResourceIds.tv_positive);
        negativeButton = contentView.findViewById(ResourceIds.tv_negative);
        titleView = contentView.findViewById(ResourceIds.tv_title);
        tipsView = contentView.findViewById(ResourceIds.tv_tips);
        addressView = contentView.findViewById(ResourceIds.tv_address);
        namePhoneView = contentView.findViewById(ResourceIds.tv_name_phone);

        bindContent();
        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is destroyed, confirm only dismisses unless setListener is called again on
        // this instance.
        listener = null;
    }

    public interface OnConfirmListener {
        void onConfirm(GardAddressDialog dialog);
    }

    public GardAddressDialog setAltTips(boolean useAltTips) {
        this.useAltTips = useAltTips;
        // Without arguments only the field changes, and that value does not survive recreation.
        if (getArguments() != null) {
            getArguments().putBoolean("useAltTips", useAltTips);
        }
        return this;
    }

    public void showInManager(FragmentManager fm) {
        // Uses the simple class name as the fragment tag.
        String name = getClass().getSimpleName();
        show(fm, name);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A null manager is ignored silently and nothing is shown.
        if (manager == null) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets the add go through after the host has saved its state, at the
        // cost that the transaction may not be restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Applies the listener and tip choice after newInstance: the listener lives in a field, the
     * tip choice in the arguments as well.
     */
    public static final class Builder {
        private String name;
        private String phone;
        private String address;
        private OnConfirmListener listener;
        /**
         * Matches the fragment's own default of true.
         */
        private boolean altTips = true;

        public GardAddressDialog build() {
            GardAddressDialog dialog = GardAddressDialog.newInstance(name, phone, address);
            dialog.setListener(listener);
            // Runs after newInstance so the arguments exist and the tip choice is written into
            // them as well as into the field.
            dialog.setAltTips(altTips);
            return dialog;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setAltTips(boolean altTips) {
            this.altTips = altTips;
            return this;
        }
    }
}
