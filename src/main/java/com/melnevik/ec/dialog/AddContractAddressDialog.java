/*
 * Data-bound dialog whose title puts the agent name into a format string and whose content shows
 * the agent phone, both read from MemberCache. Tapping the confirm view dials that phone and
 * closes the dialog, while tapping the title view only closes it. Instances come from the nested
 * factory's build, which returns a dialog with empty arguments.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.View;

import com.melnevik.ec.base.BaseDataBindingDialog;
import com.melnevik.ec.databinding.DialogContractEndBinding;

import builder.BaseBuilder;
import app.checkout.MemberCache;
import app.res.LayoutRes;
import app.res.StringIds;
import app.util.DeviceUtil;

/**
 * 添加联系人地址
 */
public class AddContractAddressDialog extends BaseDataBindingDialog<DialogContractEndBinding> {

    @Override
    protected int getLayoutId() {
        return LayoutRes.dialog_contract_end;
    }

    @Override
    protected void initView() {
        String agentName = MemberCache.getInstance().getAgentName();
        String agentPhone = MemberCache.getInstance().getAgentPhone();
        // The contract_address string needs one %s placeholder, which receives agentName.
        binding.setTitle(String.format(getString(StringIds.contract_address), agentName));
        binding.setContent(agentPhone);
        binding.confirmView.setOnClickListener(v -> copyAddress(agentPhone, v));
        binding.titleView.setOnClickListener(this::dismissDialog);
    }

    /**
     * Passes agentPhone to DeviceUtil.dialPhone, then closes with state loss allowed, so the
     * dismiss still works after onSaveInstanceState.
     */
    private void copyAddress(String agentPhone, View v) {
        DeviceUtil.dialPhone(agentPhone);
        dismissAllowingStateLoss();
    }

    private void dismissDialog(View view) {
        dismissAllowingStateLoss();
    }

    private static AddContractAddressDialog createInstance() {
        Bundle bundle = new Bundle();
        AddContractAddressDialog dialog = new AddContractAddressDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public final static class AddContractAddressFactory extends BaseBuilder {
        public AddContractAddressDialog build() {
            return createInstance();
        }
    }
}
