/*
 * Extends BasePageEntity with the data for a group-buying home listing: a list of activity items,
 * each pairing a commodity with its price tiers, plus share data and the station's address, code,
 * id and name as strings.
 */
package com.melnevik.ec.data.entity.groupBuying;

import com.melnevik.ec.data.entity.BasePageEntity;
import com.melnevik.ec.data.entity.ShareData;

import java.util.List;

public class GroupBuyingHomeEntity extends BasePageEntity {

    /**
     * Null until set; the getter returns the stored list, so adding or removing items through it
     * changes this entity.
     */
    private List<GroupBuyHomeItemData> activityInfo;

    private ShareData shareInfo;
    /**
     * The four station fields are independent strings; nothing here keeps them consistent with
     * each other.
     */
    private String stationAddress;
    private String stationCode;
    private String stationId;
    private String stationName;

    public List<GroupBuyHomeItemData> getActivityInfo() {
        return activityInfo;
    }

    public ShareData getShareInfo() {
        return shareInfo;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setActivityInfo(List<GroupBuyHomeItemData> activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setShareInfo(ShareData shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
