/*
 * Binds a content-page menu item. It has a see-more link that opens the content group screen, and
 * a two-column grid of menu elements. Each tap on a grid element is logged, tracked with a label
 * chosen by position and opened through the jump builder. convert casts each item to ContentItem
 * and calls bindMenu. The fragment given to the constructor hosts both kinds of navigation.
 */
package app.ui.provider;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.ContentMenuAdapter;
import com.melnevik.ec.data.entity.content.ContentItem;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.ec.ui.fragment.content.ContentGroupFragment;
import com.melnevik.ec.ui.view.GridItemDecoration;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.checkout.AnalyticsManager;
import app.helper.TrackingHelper;
import app.home.HomeJump;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class ContentMenuProvider extends BaseItemProvider {
    private final BaseFragment fragment;

    public ContentMenuProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter uses this fixed view type to send items to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_content_menu;
    }

    private void openMore(View v) {
        // The see-more event is logged before the group screen is started from the host fragment,
        // with null passed to newInstance.
        AnalyticsManager.getInstance().logEventByRes("DPH", StringIds.see_more);
        fragment.start(ContentGroupFragment.newInstance(null));
    }

    public void bindMenu(BaseViewHolder helper, ContentItem item) {
        View view = helper.getView(ResourceIds.tv_more);
        view.setOnClickListener(v -> {
            // The click is reported to the autotrack injector before the real handler runs.
            ViewClickInjector.viewOnClick(null, v);
            openMore(v);
            Logger.d("[GenerateDynamicMethod]", "lambda$convert$0$GIO0");
        });

        //menu
        RecyclerView recyclerView = helper.getView(ResourceIds.rv_menu);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The decoration is added only once, because the RecyclerView is reused across binds and
        // another decoration would add the spacing again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 9), false));
        }

        ContentMenuAdapter adapter = new ContentMenuAdapter(item.getMenuList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            DrinkContent.Element element = adapter.getItem(position);
            // Logs the tapped position, with the element's image URL as the tag.
            AnalyticsManager.getInstance().logEventByResWithTag("DPH", position, StringIds.content, element.getImgUrl());

            // Only the first four positions get a tracking label. Position 2 gets the third label,
            // while position 4 or later leaves spmValue null when it is passed to
            // trackFunctionClick.
            String spmValue = null;
            if (position == 0) {
                spmValue = "看点啥";
            } else if (position == 1) {
                spmValue = "吃点啥";
            } else if (position == 2) {
                spmValue = "用点啥";
            } else if (position == 3) {
                spmValue = "懂点啥";
            }
            TrackingHelper.trackFunctionClick("喝什么页", spmValue);
            HomeJump.builder(fragment)
                    .setOpenType(element.getOpenType())
                    .setOpenParam(element.getOpenParam())
                    .open();
        });

    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindMenu(helper, (ContentItem) item);
    }
}
