/*
 * Shows the user-agreement text. init reads the agreement.txt asset, and initViews puts it into
 * the same about layout and TextView that AboutActivity uses, under the agreement title.
 */
package com.sybelix.customer.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.torbeno.android.agnetty.utils.StorageUtil;

public class AheckAgreementActivity extends BaseActivity4 {

    private static final String ASSET_NAME = "agreement.txt";

    private String content;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        content = StorageUtil.readFromAsset(ASSET_NAME, this);
    }

    @Override
    protected void initTitleBar() {
        setBackButton(R.drawable.common_left_arrow_ic);
        setTitleText(R.string.agreement_title);
    }

    @Override
    protected void initLayout() {
        // This reuses activity_about, so that layout must keep the about_id_content view that
        // initViews looks up.
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.about_id_content)).setText(content);
    }

}
