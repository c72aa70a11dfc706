/*
 * Base class for content-page providers that open a DrinkContent element. It keeps the host
 * fragment and gives subclasses one method that logs the tap and then navigates.
 */
package app.ui.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.store.core.fragment.BaseFragment;

import app.checkout.AnalyticsManager;
import app.home.HomeJump;
import app.res.StringIds;

public abstract class DrinkContentProvider extends BaseItemProvider {
    protected final BaseFragment fragment;

    public DrinkContentProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    protected void openElement(DrinkContent.Element element) {
        // The method takes no list position, so -1 is logged in its place.
        AnalyticsManager.getInstance().logEventByResWithTag("DPH", -1, StringIds.content, element.getImgUrl());

        HomeJump.builder(fragment)
                .setOpenType(element.getOpenType())
                .setOpenParam(element.getOpenParam())
                .open();
    }
}
