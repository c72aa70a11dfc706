/*
 * Shows a home-page floor of activity banners as a two-column grid and sends each tap to
 * analytics, event tracking and the in-app jump builder. The list adapter calls convert for each
 * item of the activity view type. convert casts the item to FloorData and passes it to
 * bindActivityGrid. The fragment given to the constructor is kept for the life of the provider and
 * hosts every navigation.
 */
package app.ui.provider;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.HomeActivityAdapter;
import com.melnevik.ec.data.entity.home.BannerData;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;
import com.melnevik.ec.ui.view.GridItemDecoration;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.checkout.AnalyticsManager;
import app.helper.TrackingHelper;
import app.home.HomeJump;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import java.util.List;

import app.core.AppContext;

public class ActivityGridProvider extends BaseItemProvider {
    private final BaseFragment fragment;

    public ActivityGridProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType() {
        return FloorItemType.FLOOR_ITEM_TYPE_ACTIVITY;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_home_activity;
    }

    public void bindActivityGrid(BaseViewHolder helper, FloorData floorData) {
        // The method returns without touching the view when spaces is null or there are fewer than
        // two activities, so the row keeps whatever an earlier bind left; a single activity leaves
        // the grid as it was.
        if (floorData.getSpaces() == null) {
            return;
        }
        List<BannerData> spaceList = floorData.getSpaces().getActivityList();
        if (ListUtil.isCollectionEmpty(spaceList) || spaceList.size() < 2) {
            return;
        }

        //viewing activity list
        RecyclerView recyclerView = helper.getView(ResourceIds.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Holders are recycled, so the spacing decoration is added only on the first bind; adding
        // it on every bind would stack another 9dp gap each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 9), false));
        }

        // A new adapter is made on each bind and replaces the old one along with its listener, so
        // a tap reads from the list of the floor shown now.
        HomeActivityAdapter adapter = new HomeActivityAdapter(spaceList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            BannerData item = adapter.getItem(position);
            // This logs the floor's position in the outer list, not the position of the tapped
            // cell.
            AnalyticsManager.getInstance().logEventByResWithValue("PH", helper.getAdapterPosition(), StringIds.activity);

            TrackingHelper.trackEvent(AppContext.getContext().getString(StringIds.home), "营销广告", floorData.getFloorName(),
                    position, item.getElementId(), item.getName());

            HomeJump.builder(fragment)
                    .setOpenType(item.getOpenType())
                    .setOpenParam(item.getOpenParam())
                    .open();
        });

    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindActivityGrid(helper, (FloorData) item);
    }
}
