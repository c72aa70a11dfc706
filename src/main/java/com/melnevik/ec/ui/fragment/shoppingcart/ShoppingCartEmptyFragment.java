/*
 * Shows the empty-cart layout. Its go-shopping button reports an analytics event and posts
 * TabSelectedEvent(0) on the activity-scoped event bus, so subscribers in the same activity can
 * switch to the first tab. It takes no arguments and binds nothing in onBindView.
 */
package com.melnevik.ec.ui.fragment.shoppingcart;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melnevik.ec.R;
import com.melnevik.ec.R2;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.manager.UMManager;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * @describe 购物车空view
 */
public class ShoppingCartEmptyFragment extends BaseBackFragment {

    public static ShoppingCartEmptyFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingCartEmptyFragment fragment = new ShoppingCartEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return R.layout.adapter_shopping_cart_empty;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {

    }

    @OnClick(R2.id.ll_item_shopping_cart_eft_go)
    void onClick() {
        //上报购物车点击去逛逛事件
        UMManager.getInstance().event("PCA", 0, "btn");

        // The activity-scoped bus delivers this only to subscribers registered for the same
        // activity.
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }
}
