/*
 * Node-tree adapter for coupons with two node providers. CouponDescription nodes are typed 1 and
 * every other node is typed 0, and load-more support comes from LoadMoreModule.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.melnevik.ec.data.entity.CouponDescription;

import java.util.List;

import app.ui.provider.CouponDescProvider;
import com.melnevik.ec.adapter.provider.CouponInfoProvider;

public class MyCouponAdapter extends BaseNodeAdapter implements LoadMoreModule {


    public MyCouponAdapter() {
        addNodeProvider(new CouponInfoProvider());
        addNodeProvider(new CouponDescProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int pos) {
        // The type is decided by the node's class alone, so any node other than CouponDescription
        // gets type 0.
        BaseNode entity = list.get(pos);
        if (entity instanceof CouponDescription) {
            return 1;
        } else {
            return 0;
        }
    }
}
