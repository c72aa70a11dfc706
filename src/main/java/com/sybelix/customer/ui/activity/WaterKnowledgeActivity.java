/*
 * Shows a static screen with a back arrow, the water knowledge title and the
 * activity_water_knowledge layout; initViews binds nothing.
 */
package com.sybelix.customer.ui.activity;

import android.os.Bundle;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.base.BaseActivity4;

public class WaterKnowledgeActivity extends BaseActivity4 {

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
    }

    @Override
    protected void initTitleBar() {
        setBackButton(R.drawable.common_left_arrow_ic);
        setTitleText(R.string.water_knowledge);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_water_knowledge);
    }

    @Override
    protected void initViews() {

    }
}
