/*
 * Bundles what the buying area shows: a list of BuyingGoodsData products together with the member
 * record of the current user. Either field stays null until set.
 */
package com.melnevik.ec.data.entity.home;

import com.melnevik.ec.data.entity.login.Member;

import java.util.List;

public class BuyingHomeData {
    private List<BuyingGoodsData> commodityList;
    private Member userInfo;

    public List<BuyingGoodsData> getCommodityList() {
        return commodityList;
    }

    public Member getUserInfo() {
        return userInfo;
    }

    public void setCommodityList(List<BuyingGoodsData> commodityList) {
        this.commodityList = commodityList;
    }

    public void setUserInfo(Member userInfo) {
        this.userInfo = userInfo;
    }
}
