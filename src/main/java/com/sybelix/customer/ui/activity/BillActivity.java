/*
 * Shows the bill declaration page by loading AppConfig.BILL_URL into the layout's WebView, under
 * the declare-bill title with a back button.
 */
package com.sybelix.customer.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.sybelix.customer.R;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.torbeno.android.agnetty.utils.StorageUtil;

public class BillActivity extends BaseActivity4 {

    private static final String ASSET_NAME = "bill.txt";

    private String content;
    /**
     * Package-private page view, assigned in initViews.
     */
    WebView webView;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        content = StorageUtil.readFromAsset(ASSET_NAME, this);
    }

    @Override
    protected void initTitleBar() {
        setBackButton(R.drawable.common_left_arrow_ic);
        setTitleText(R.string.declare_bill);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bill);
    }

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webView);
        // The page is fetched from the configured URL each time the screen is built; the WebView
        // gets no settings or client in this code.
        webView.loadUrl(AppConfig.BILL_URL);
    }

}
