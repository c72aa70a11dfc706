/*
 * Collects the parameters for HomeJump through chained setters and triggers navigation when build,
 * or its aliases open and openContentGroup, is called, since the HomeJump constructor dispatches
 * at once. Values arrive one by one or in bulk from an OpenParamData through applyParams. Later
 * calls overwrite earlier ones, so the order of calls decides which values win. The fields are
 * package-private so that the HomeJump constructor reads them directly.
 */
package app.home;

import com.melnevik.ec.data.entity.home.OpenParamData;
import com.melnevik.store.core.fragment.BaseFragment;

public class HomeJumpBuilder {

    String openType;
    String url;
    int groupId;
    String commodityId;
    boolean needLogin;
    String openActivityId;
    String openActivityName;
    int commodityType;
    BaseFragment baseFragment;
    String contentDetailId;
    String contentGroupId;
    String contentGroupName;
    String description;
    String title;
    /**
     * Stays true unless applyParams copies a different value from OpenParamData.
     */
    boolean useDefaultParam = true;

    String wxGhId;

    String wxPath;

    public HomeJumpBuilder(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * Sets the id and the type together, because GOODS dispatch passes both to the detail screen.
     */
    public HomeJumpBuilder setCommodity(String commodityId, int commodityType) {
        this.commodityId = commodityId;
        this.commodityType = commodityType;
        return this;
    }

    /**
     * A null argument leaves the builder unchanged. Otherwise fifteen fields are overwritten,
     * including null values, but openType and baseFragment are untouched. For example,
     * setCommodity("A", 1) followed by applyParams replaces "A" with the commodity id held by the
     * param data.
     */
    public HomeJumpBuilder applyParams(OpenParamData openParamData) {
        if (openParamData == null) {
            return this;
        }

        this.groupId = openParamData.getGroupId();
        this.url = openParamData.getUrl();
        this.needLogin = openParamData.isNeedLogin();
        this.openActivityId = openParamData.getOpenActivityId();
        this.commodityId = openParamData.getCommodityId();
        this.commodityType = openParamData.getCommodityType();
        this.contentDetailId = openParamData.getContentDetailId();
        this.contentGroupId = openParamData.getContentGroupId();
        this.contentGroupName = openParamData.getContentGroupName();
        this.description = openParamData.getDescription();
        this.title = openParamData.getTitle();
        this.useDefaultParam = openParamData.isUseDefaultParam();
        this.openActivityName = openParamData.getOpenActivityName();
        this.wxGhId = openParamData.getWxGhId();
        this.wxPath = openParamData.getWxPath();
        return this;
    }

    public HomeJumpBuilder setOpenType(String openType) {
        this.openType = openType;
        return this;
    }

    /**
     * Each call creates a new HomeJump, and so navigates again.
     */
    public HomeJump build() {
        return new HomeJump(this);
    }

    public HomeJumpBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Alias of applyParams.
     */
    public HomeJumpBuilder setOpenParam(OpenParamData openParamData) {
        return applyParams(openParamData);
    }

    public HomeJumpBuilder openParam(OpenParamData openParamData) {
        return applyParams(openParamData);
    }

    /**
     * Alias of setOpenType.
     */
    public HomeJumpBuilder openType(String openType) {
        return setOpenType(openType);
    }

    /**
     * Builds the jump, which navigates by the open type.
     */
    public HomeJump open() {
        return build();
    }

    /**
     * Sets no type itself, so the content-group screen opens only if openType was set to
     * CONTENT_GROUP beforehand.
     */
    public HomeJump openContentGroup() {
        return build();
    }
}
