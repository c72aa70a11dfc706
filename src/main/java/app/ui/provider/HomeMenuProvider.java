/*
 * Binds the home menu floor as a nested RecyclerView of MenuData items. When the floor subtype is
 * "2" the items form a five-column grid; otherwise they form a horizontal strip with a sliding
 * indicator line. The row is hidden when the floor has no menu items. An item click logs analytics
 * and a tracking event with the item title, floor name and position, then opens the item's target
 * through HomeJump from the host fragment.
 */
package app.ui.provider;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.HomeMenuAdapter;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;
import com.melnevik.ec.data.entity.home.MenuData;
import com.melnevik.store.core.fragment.BaseFragment;

import app.checkout.AnalyticsManager;
import app.core.AppContext;
import app.helper.TrackingHelper;
import app.home.HomeJump;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import java.util.List;

public class HomeMenuProvider extends BaseItemProvider {
    private final BaseFragment fragment;

    public HomeMenuProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_home_menu;
    }

    @Override
    public int getItemViewType() {
        return FloorItemType.FLOOR_ITEM_TYPE_MENU;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        bindMenu(helper, (FloorData) data);
    }

    /**
     * The floor must carry spaces; getSpaces is called without a null check.
     */
    public void bindMenu(BaseViewHolder helper, FloorData data) {
        final List<MenuData> menuList = data.getSpaces().getMenuList();

        // GONE only hides the row; the binding below still runs with the empty or null list.
        if (menuList == null || menuList.isEmpty()) {
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
        }

        RecyclerView recycle = helper.getView(ResourceIds.recycler_menu);
        // Only the exact string "2" selects the grid; any other subtype, null included, gives the
        // horizontal strip.
        boolean isGrid = "2".equals(data.getFloorSubType());

        recycle.setLayoutManager(isGrid ? new GridLayoutManager(getContext(), 5)
                : new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // 隐藏下划线
        helper.setGone(ResourceIds.view_line, isGrid);

        BaseQuickAdapter<MenuData, BaseViewHolder> adapter = new HomeMenuAdapter(menuList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list bound to this row; positions past its end are ignored.
                List currentMenus = menuList;
                if (currentMenus == null || currentMenus.size() <= position) {
                    return;
                }

                AnalyticsManager.getInstance().logEventByResWithValue("PH",
                        position, StringIds.king_kong);
                MenuData clickMenu = (MenuData) currentMenus.get(position);

                // Tracks under the localized home string with the menu title, floor name and
                // position; the last two fields are null.
                TrackingHelper.trackEvent(AppContext.getApplication().getString(
                        StringIds.home),
                        clickMenu.getTitle(),
                        data.getFloorName(),
                        position,
                        null,
                        null);
                HomeJump.builder(fragment)
                        .setOpenType(clickMenu.getOpenType())
                        .setOpenParam(clickMenu.getOpenParam())
                        .openContentGroup();
            }
        });
        recycle.setAdapter(adapter);
        // 添加滑动效果
        if (!isGrid) {
            View line = helper.getView(ResourceIds.line);
            recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Range is the full content width and extent the visible width, so range minus
                    // extent is how far the strip can scroll.
                    int scrollRange = recyclerView.computeHorizontalScrollRange();
                    int scrollExtent = recyclerView.computeHorizontalScrollExtent();
                    int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                    // Scrolled fraction from 0 to 1: with range 1000, extent 400 and offset 300 it
                    // is 300 / 600 = 0.5.
                    float offset = (float) scrollOffset / (scrollRange - scrollExtent);
                    int parentWidth = ((ViewGroup) line.getParent()).getWidth();
                    // max is how far the line can travel inside its parent; at fraction 0.5 a
                    // 200px line in a 600px parent moves 400 * 0.5 = 200px.
                    int max = parentWidth - line.getWidth();
                    line.setTranslationX(max * offset);
                }
            });
        }
    }
}
