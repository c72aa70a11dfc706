/*
 * Collects jump parameters in package-private fields that HomeJump's constructor reads directly.
 * Each setter returns the builder for chaining, and start() hands the builder to HomeJump, which
 * navigates at once.
 */
package com.melnevik.ec.helper;

import com.melnevik.ec.entity.home.OpenParamData;
import com.melnevik.store.core.fragment.BaseFragment;

public class JumpBuilder {

    BaseFragment fromFragment;

    String openType;
    String url;
    int groupId;
    String commodityId;
    int commodityType;

    boolean needLogin;
    String openActivityId;

    public JumpBuilder(BaseFragment fromFragment) {
        this.fromFragment = fromFragment;
    }

    /**
     * This constructor and the next set a type but leave fromFragment null, so start() on them
     * only logs "baseFragment is null".
     */
    public JumpBuilder() {
        this.openType = HomeJump.WEB;
    }

    public JumpBuilder(String openType) {
        this.openType = openType;
    }

    public JumpBuilder openType(String openType) {
        this.openType = openType;
        return this;
    }

    public JumpBuilder openActivityId(String openActivityId) {
        this.openActivityId = openActivityId;
        return this;
    }

    public JumpBuilder url(String url) {
        this.url = url;
        return this;
    }

    public JumpBuilder groupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * Overwrites six fields, needLogin and openActivityId included, but not openType. Values set
     * earlier by url() or groupId() are replaced, and a null argument throws at once.
     */
    public JumpBuilder openParamData(OpenParamData openParamData) {
        this.groupId = openParamData.getGroupId();
        this.url = openParamData.getUrl();
        this.needLogin = openParamData.isNeedLogin();
        this.openActivityId = openParamData.getOpenActivityId();
        this.commodityId = openParamData.getCommodityId();
        this.commodityType = openParamData.getCommodityType();
        return this;
    }

    public JumpBuilder goods(String commodityId, int commodityType) {
        this.commodityId = commodityId;
        this.commodityType = commodityType;
        return this;
    }

    /**
     * Navigation happens inside the HomeJump constructor, so the returned object only records what
     * was done.
     */
    public HomeJump start() {
        return new HomeJump(this);
    }
}
