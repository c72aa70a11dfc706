/*
 * Shows content elements as image tiles. Tapping a tile records an analytics event with the image
 * URL, then opens the element's target through HomeJump using its open type and open parameter.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.store.core.fragment.BaseFragment;

import app.checkout.AnalyticsManager;
import app.home.HomeJump;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class ContentTwoGridAdapter extends BaseQuickAdapter<DrinkContent.Element, BaseViewHolder> {

    /**
     * The fragment that HomeJump builds from on each tap.
     */
    private final BaseFragment fragment;

    public ContentTwoGridAdapter(BaseFragment fragment, List<DrinkContent.Element> data) {
        super(LayoutRes.adapter_content_two_grid, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, DrinkContent.Element item) {
        Glide.with(getContext())
                .load(item.getImgUrl())
                .into(((ImageView) helper.getView(ResourceIds.iv_pic)));

        // A new listener is set on every bind so the lambda captures the current item, and a
        // recycled tile never opens the previous element.
        helper.itemView.setOnClickListener(v -> {
            // Reports the click to the GrowingIO click tracking before the app's own handling
            // runs.
            ViewClickInjector.viewOnClick(null, v);
            // 埋点
            AnalyticsManager.getInstance().logEventByResWithTag("DPH", -1, StringIds.content, item.getImgUrl());
            HomeJump.builder(fragment)
                    .openType(item.getOpenType())
                    .openParam(item.getOpenParam())
                    .openContentGroup();
            // Writes a fixed debug log line after the jump.
            Logger.d("[GenerateDynamicMethod]", "lambda$convert$0$GIO0");
        });
    }
}
