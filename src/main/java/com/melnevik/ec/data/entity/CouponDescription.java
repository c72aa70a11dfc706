/*
 * Holds one description text for a coupon row in a node-tree list.
 */
package com.melnevik.ec.data.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * The description line under a coupon in the coupon list; a leaf node.
 */
public class CouponDescription extends BaseNode {
    private String desc;

    /**
     * Returning null tells the node adapter that this row has no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
