/*
 * Shows the "about us" text. init reads the aboutus.txt asset into a string, and initViews puts
 * that string into the content TextView of the about layout under the about title.
 */
package com.sybelix.customer.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.torbeno.android.agnetty.utils.StorageUtil;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity4 {

    private static final String ASSET_NAME = "aboutus.txt";

    private String content;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The asset is read before the views are built, and initViews depends on content already
        // holding the text.
        content = StorageUtil.readFromAsset(ASSET_NAME, this);
    }

    @Override
    protected void initTitleBar() {
        setBackButton(R.drawable.common_left_arrow_ic);
        setTitleText(R.string.about_title);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.about_id_content)).setText(content);
    }

}
