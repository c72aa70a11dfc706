/*
 * Shows the add-invoice layout as defined in XML; no title, views or data are set up in code.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.base.BaseActivity4;

public class AddInvoiceActivity extends BaseActivity4 {


    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_invoice);
    }

    @Override
    protected void initViews() {

    }

}
