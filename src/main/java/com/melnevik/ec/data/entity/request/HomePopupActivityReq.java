/*
 * Carries the district and account ids for the home popup activity query; source starts at 2 and
 * has no getter or setter, so nothing here can change it.
 */
package com.melnevik.ec.data.entity.request;

/**
 * 首页查询活动接口
 */
public class HomePopupActivityReq {
    // districtId   是   片区id
    // accountId    是   账户编号
    // source       是   活动来源(1:开机,2:首页,3:推送,4:导航)
    public HomePopupActivityReq(String districtId, String accountId) {
        this.districtId = districtId;
        this.accountId = accountId;
    }

    private String districtId;
    private String accountId;
    private Integer source=2;//活动来源 2:首页

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
