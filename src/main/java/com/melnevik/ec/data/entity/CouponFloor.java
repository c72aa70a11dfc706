/*
 * Tree node for the adapter library's node support. It wraps one CouponInfo and a type string and
 * starts collapsed.
 */
package com.melnevik.ec.data.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.melnevik.ec.data.entity.order.CouponInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券标签节点
 */
public class CouponFloor extends BaseExpandNode {

    private CouponInfo couponInfo;
    private String type;

    /**
     * Final and created empty, so the list is never replaced; children are added by changing it in
     * place.
     */
    private final List<BaseNode> baseNodeList = new ArrayList<>();

    public CouponFloor(CouponInfo couponInfo,String type) {
        this.couponInfo = couponInfo;
        this.type = type;
        setExpanded(false);//设置显示不展开
    }

    /**
     * Returns the live list itself, so changes made by the caller change this node's children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return this.baseNodeList;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public String getType() {
        return type;
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
