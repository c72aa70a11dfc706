/*
 * Holds the data for an exchange-card home screen: a header image text, a list of tags, a map from
 * Integer keys to card lists, and share data under shareResponse. The map keys have the same type
 * as TagListBean.tagId, but nothing here ties the two collections together, so a caller that pairs
 * them must do the lookup itself and handle a missing key.
 */
package com.melnevik.ec.data.entity.exchangeCard;

import com.melnevik.ec.data.entity.ShareData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExchangeCardHomeInfo implements Serializable {

    private String activityHeaderImage;
    /**
     * The setters store the passed map and list by reference, so later changes to those
     * collections show through this object, and each getter returns null until its setter has run.
     */
    private Map<Integer, List<ExchangeCardItemInfo>> tagCardListMap;
    private List<TagListBean> tagList;
    private ShareData shareResponse;

    public String getActivityHeaderImage() {
        return activityHeaderImage;
    }

    public void setActivityHeaderImage(String activityHeaderImage) {
        this.activityHeaderImage = activityHeaderImage;
    }

    public Map<Integer, List<ExchangeCardItemInfo>> getTagCardListMap() {
        return tagCardListMap;
    }

    public void setTagCardListMap(Map<Integer, List<ExchangeCardItemInfo>> tagCardListMap) {
        this.tagCardListMap = tagCardListMap;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public ShareData getShareResponse() {
        return shareResponse;
    }

    public void setShareResponse(ShareData shareResponse) {
        this.shareResponse = shareResponse;
    }

    /**
     * Serializing the outer object also writes every TagListBean in tagList, which is why this
     * nested type implements Serializable as well.
     */
    public static class TagListBean implements Serializable {

        private Integer tagId;
        private String tagName;

        public Integer getTagId() {
            return tagId;
        }

        public void setTagId(Integer tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

    }
}
