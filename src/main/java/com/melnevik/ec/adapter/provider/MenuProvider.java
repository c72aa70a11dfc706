/*
 * Renders a floor of menu icons either as a five-column grid or as one horizontally scrolling row,
 * chosen by floor sub-type "2". convert hides the row when the menu list is null or empty, sets
 * the layout manager and builds a HomeMenuAdapter over the list. Clicks report a "PH" analytics
 * event and open the item's target through HomeJump. In the single-row case, a scroll listener
 * slides an indicator view across its parent in step with the list's scroll offset.
 */
package com.melnevik.ec.adapter.provider;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.R;
import com.melnevik.ec.adapter.HomeMenuAdapter;
import com.melnevik.ec.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.MenuData;
import com.melnevik.ec.helper.HomeJump;
import com.melnevik.ec.manager.UMManager;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

public class MenuProvider extends BaseItemProvider<FloorData> {

    /**
     * Sub-type value that selects the grid layout; any other value, including null, gives the
     * horizontal row.
     */
    private static final String MENU_TYPE_MULTILINE = "2";
    private static final int MENU_MULTILINE_SIZE = 5;
    private BaseFragment baseFragment;
    /**
     * Holds only the most recently bound list; the click listener uses its own captured copy.
     */
    private List<MenuData> dataList;

    public MenuProvider(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_menu;
    }

    @Override
    public void convert(BaseViewHolder helper, FloorData data) {
        // Clicks read the list captured below, so they index this floor's own list.
        dataList = data.getSpaces().getMenuList();
        final List<MenuData> menuList = dataList;
        if (dataList != null && !dataList.isEmpty()) {
            helper.itemView.setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_menu);
        boolean isMultiline = MENU_TYPE_MULTILINE.equals(data.getFloorSubType());
        if (isMultiline) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), MENU_MULTILINE_SIZE));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // view_line is shown only in the horizontal layout.
        helper.setGone(R.id.view_line, isMultiline);
        HomeMenuAdapter adapter = new HomeMenuAdapter(dataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (menuList != null && menuList.size() > position) {
                    UMManager.getInstance().event("PH", position, "icon");

                    MenuData menuData = menuList.get(position);
                    HomeJump.with(baseFragment).openType(menuData.getOpenType()).openParamData(menuData.getOpenParam()).start();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        if (!isMultiline) {
            // 单行横向滚动时，监听Recycler的滚动状态，并且对位置浮标重新定位
            View lineView = helper.getView(R.id.line);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // 利用RecyclerView的滚动状态来对View的位置进行重新定位
                    int contentWidth = recyclerView.computeHorizontalScrollRange();
                    int winWidth = recyclerView.computeHorizontalScrollExtent();
                    int slidWidth = recyclerView.computeHorizontalScrollOffset();
                    // xOffset is the farthest the list can scroll: with a content width of 1000, a
                    // visible width of 400 and an offset of 300, it is 600 and percent is 0.5.
                    int xOffset = contentWidth - winWidth;
                    float percent = (float) slidWidth / xOffset;
                    // 父布局滚动宽度
                    int parentScroll = ((ViewGroup) lineView.getParent()).getWidth() - lineView.getWidth();
                    lineView.setTranslationX(parentScroll * percent);
                }
            });
        }
    }

    @Override
    public int getItemViewType() {
        // Type 2 routes menu floors to this provider.
        return 2;
    }
}
