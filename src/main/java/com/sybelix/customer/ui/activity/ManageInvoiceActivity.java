/*
 * Shows a static invoice-declaration page: the title bar gets its title and back arrow, and
 * initViews adds no behaviour.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.base.BaseTitleActivity;

/**
 * Shows activity_manage_invoice under its title, with a back button.
 */
public class ManageInvoiceActivity extends BaseTitleActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_manage_invoice);
    }

    @Override
    protected void initViews() {
    }
    @Override
    protected void initTitleBar() {
        setTitleText(R.string.declare_bill);
        setBackButton(R.drawable.common_left_arrow_ic);
    }
}
