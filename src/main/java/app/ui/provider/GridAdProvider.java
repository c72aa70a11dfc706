/*
 * Shows an ad's element list as a two-column grid nested inside one content row, registered as
 * view type 5 with the item_content_two layout. Each bind sets a fresh grid layout manager and a
 * new ContentTwoGridAdapter on the row's RecyclerView.
 */
package app.ui.provider;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.ContentTwoGridAdapter;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.ec.ui.view.GridItemDecoration;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * 双列广告列表.
 */
public class GridAdProvider extends DrinkContentProvider {

    public GridAdProvider(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        final DrinkContent.Ad ad = (DrinkContent.Ad) data;
        bindGrid(helper, ad);
    }

    public void bindGrid(BaseViewHolder helper, DrinkContent.Ad ad) {

        // 列表
        final RecyclerView rvList = helper.getView(ResourceIds.recycler_view);
        // 两列
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The grid decoration uses two columns and 9dp spacing converted to pixels. It is added
        // only once per recycled view so the spacing does not build up across rebinds.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new GridItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 9), false));
        }
        // The adapter gets the fragment together with the element list, and a new one replaces the
        // previous adapter on every bind.
        rvList.setAdapter(new ContentTwoGridAdapter(fragment, ad.getElementList()));
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_content_two;
    }

}
