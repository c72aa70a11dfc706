/*
 * Builds a screen around one fragment whose class name arrives in the "className" extra. init
 * creates it by reflection, passes an optional PRIMARY_CLASS_NAME extra as its argument and adds
 * it to the content container with slide animations.
 */
package com.sybelix.customer.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.base.BaseActivity2;
import com.sybelix.customer.ui.base.BaseFragment;
import com.torbeno.android.agnetty.utils.LogUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

/**
 * 根据className和PRIMARY_CLASS_NAME参数生成对应的fragment容器
 */
public class CustomActivity extends BaseActivity2 {
    
    private String className;
    
    @Override
    protected void init(Bundle b) {
        className = getIntent().getStringExtra("className");
        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores it and adding it again would create a duplicate.
        if (StringUtil.isNotBlank(className) && null == b) {
            try {
                // The class must extend BaseFragment and have a public no-argument constructor.
                // Otherwise the exception is caught below.
                BaseFragment bf = (BaseFragment)Class.forName(className)
                        .newInstance();
                String primaryClassName = getIntent().getStringExtra("PRIMARY_CLASS_NAME");
                if (StringUtil.isNotBlank(primaryClassName)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PRIMARY_CLASS_NAME", primaryClassName);
                    bf.setArguments(bundle);
                }
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.common_push_left_in, R.anim.common_push_left_out,
                        R.anim.common_push_right_in, R.anim.common_push_right_out);
                ft.add(getContentId(), bf).commit();
            }
            catch (Exception e) {
                // On any failure the error is logged and the activity stays open with an empty
                // container.
                LogUtil.e("CustomActivity add fragment fail: " + e.getMessage());
            }
        }
    }
    
    @Override
    protected void initLayout() {

    }
    
    @Override
    protected void initViews() {

    }
}
