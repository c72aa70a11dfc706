/*
 * Bottom-anchored picker that walks a region hierarchy with one tab per level, up to layerCount
 * levels read from the layer argument (3 by default). Each tab's tag holds the AreaInfo chosen on
 * it. A choice tags the current tab and removes any tabs to its right. It then adds a new
 * placeholder tab that loads the children of the choice, or, at the last level, enables confirm.
 * Child lists come from AddressManager's cache, keyed by parent id, or from queryAreas, and the
 * results are cached with that parent id stamped on each item.
 */
package com.melnevik.ec.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ExchangeConfirmListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.melnevik.ec.adapter.AreaAdapter;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.address.AreaInfo;
import com.melnevik.ec.data.entity.request.QueryAreaInfoReq;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import com.melnevik.ec.R;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;
import app.util.CountdownObservables;

public class AddressDialog extends BaseRxDialogFragment implements TabLayout.OnTabSelectedListener,
        View.OnClickListener {

    private ExchangeConfirmListener callback;
    private TabLayout tabLayout;
    private TextView confirmView;
    private RecyclerView recyclerView;
    private AreaAdapter adapter;
    private Window window;
    /**
     * 选择至第几层
     */
    private int layerCount = 3;

    /**
     * Ignores a null list and any call made before initList has created the adapter. An empty list
     * still replaces the items, which clears the screen, but skips the scroll back to the top.
     */
    private void updateList(List<AreaInfo> list) {
        if (adapter == null || list == null) return;
        adapter.setList(list);
        if (!ListUtil.isCollectionEmpty(list)) recyclerView.smoothScrollToPosition(0);

    }

    private void onAreaSelected(AreaInfo areaInfo) {
        int currentTabPosition = tabLayout.getSelectedTabPosition();
        TabLayout.Tab tab = tabLayout.getTabAt(currentTabPosition);
        if (tab == null || areaInfo == null) return;

        // Storing the area on the selected tab records the choice made at that level, and
        // submitAddress later reads it from the tag.
        tab.setTag(areaInfo);

        // Custom views are the TextViews created in addTab, so the cast holds for tabs made here.
        if (tab.getCustomView() != null) ((TextView) tab.getCustomView()).setText(areaInfo.getAreaName());

        // Having layerCount tabs means the choice was made on the last level, so confirm is
        // enabled. The removal loop below turns it off again if later tabs are removed.
        if (tabLayout.getTabCount() == layerCount) confirmView.setEnabled(true);

        // delta is the index of the last tab. For example, with 3 tabs and a new choice on tab 0,
        // delta starts at 2, and the loop removes tabs 2 and 1, leaving only tab 0.
        int delta = tabLayout.getTabCount() - 1;

        if (currentTabPosition < delta) {

            // 当前选择idx 对应的tab不是最后一个, 移除后面的tabs
            while (delta > currentTabPosition) {
                tabLayout.removeTabAt(delta--);
                confirmView.setEnabled(false);
            }
        }
        // The count is still layerCount only when the choice was made on the last level. In that
        // case no tab is added and the list is only redrawn.
        if (tabLayout.getTabCount() == layerCount) {
            adapter.notifyDataSetChanged();
            return;
        }

        // Clears the previous level's items first, so they are not shown while the next level
        // loads.
        updateList(new ArrayList<>());
        // Appends the new tab at the end; it loads the children of the area just chosen.
        addTab(tabLayout.getTabCount(), getString(StringIds.please_select), areaInfo.getAreaId());

    }

    private void addTab(int position, String title, int id) {
        TextView textView = new TextView(getActivity());
        textView.setText(title);
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Each tab carries a single-line, centred, end-ellipsized TextView, so onAreaSelected can
        // later write the chosen area name into it.
        tabLayout.addTab(tabLayout.newTab().setCustomView(textView), position);
        TabLayout.Tab current = tabLayout.getTabAt(position);
        if (current == null) return;
        // Selecting the new tab fires onTabSelected, which shows the previous tab's cached
        // children because the new tab has no tag yet. loadAreas then fills the list from the
        // cache or the network.
        current.select();
        loadAreas(id);
    }

    private void submitAddress() {
        Address address = new Address();
        StringBuilder fullArea = new StringBuilder();
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // An untagged tab, such as a trailing placeholder, stops the method before the
            // callback is called.
            if (tab == null || tab.getTag() == null) return;
            AreaInfo areaInfo = (AreaInfo) tab.getTag();
            fullArea.append(areaInfo.getAreaName());
            // Joins the names with slashes; for example, tags A, B and C give "A/B/C".
            if (i < count - 1) fullArea.append("/");
            // The tab index chooses the field: 0 is province, 1 city, 2 district and 3 street.
            // Tabs after index 3 only add to the joined area text.
            if (i == 0) {
                address.setProvinceId(areaInfo.getAreaId());
                address.setProvinceName(areaInfo.getAreaName());
            } else if (i == 1) {
                address.setCityId(areaInfo.getAreaId());
                address.setCityName(areaInfo.getAreaName());
            } else if (i == 2) {
                address.setDistrictId(areaInfo.getAreaId());
                address.setDistrictName(areaInfo.getAreaName());
            } else if (i == 3) {
                address.setStreetId(areaInfo.getAreaId());
                address.setStreetName(areaInfo.getAreaName());
            }

        }
        address.setArea(fullArea.toString());
        if (callback != null) callback.onConfirm(address);
    }

    private void initList() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new AreaAdapter(tabLayout);
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window win = dialog.getWindow();
        window = win;
        if (win == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom edge with the bottomSheet animation. The window is kept
        // so onResume can size it.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.windowAnimations = R.style.bottomSheet_animation;
        window.setAttributes(params);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AreaInfo areaInfo = (AreaInfo) adapter.getItem(position);
        onAreaSelected(areaInfo);

    }

    private void onAreasLoaded(int parentId, BaseResult<List<AreaInfo>> baseResult) {
        // When the data is empty, nothing is cached and the list keeps its cleared state.
        if (ListUtil.isCollectionEmpty(baseResult.getData())) return;
        // Stamping parentId on each item lets onTabSelected find this sibling list again through
        // getParentId when a tagged tab is selected.
        for (AreaInfo areaInfo : baseResult.getData()) areaInfo.setParentId(parentId);
        AddressManager.getInstance().cacheList(parentId, baseResult.getData());
        updateList(baseResult.getData());

    }

    /**
     * onCreate reads layerCount back. A value of 4 also fills the street fields in submitAddress.
     */
    public static AddressDialog newInstance(int layerCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("layer", layerCount);
        AddressDialog dialog = new AddressDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    private void loadAreas(int parentId) {
        List<AreaInfo> list = AddressManager.getInstance().getCachedList(parentId);

        // A non-empty cached list skips the network request.
        if (!ListUtil.isCollectionEmpty(list)) {
            updateList(list);
            return;
        }

        QueryAreaInfoReq req = new QueryAreaInfoReq(parentId);

        // The lambda captures parentId, so the response is cached under the id that was requested.
        CountdownObservables.requestSuccess(this, ApiProvider.getApi().queryAreas(req), (ISuccess<BaseResult>) result -> this.onAreasLoaded(parentId, result));
    }

    public AddressDialog setCallback(ExchangeConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {

        initWindow();

        recyclerView = rootView.findViewById(ResourceIds.recycler_view);
        tabLayout = rootView.findViewById(ResourceIds.tab_layout);
        tabLayout.addOnTabSelectedListener(this);
        confirmView = rootView.findViewById(ResourceIds.tv_confirm);
        confirmView.setOnClickListener(this);
        initList();
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_address_select;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.tv_confirm) {
            submitAddress();
            // Dismisses whether or not submitAddress reached the callback.
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to 3 levels when the key is absent.
            layerCount = getArguments().getInt("layer", 3);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the listener once the view is gone, so the dialog no longer holds it.
        callback = null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Creates the first tab, whose list is the areas with parent id 100000. Its onTabSelected
        // returns early because there is no tab at index -1.
        addTab(0, getString(StringIds.please_select), 100000);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (window == null) {
            return;
        }

        int width = QMUIDisplayHelper.getScreenWidth(activity);
        // Uses the full screen width and the screen height minus 224 dp. For example, a 2000 px
        // screen at density 3 gives 2000 - 672 = 1328 px.
        int height = QMUIDisplayHelper.getScreenHeight(activity) - QMUIDisplayHelper.dp2px(activity, 224);
        window.setLayout(width, height);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // An untagged tab shows the cached children of the tab before it. A tagged tab shows the
        // siblings of its chosen area, which are cached under that area's parent id.
        if (tab.getTag() == null) {
            TabLayout.Tab lastTab = tabLayout.getTabAt(tab.getPosition() - 1);
            if (lastTab == null) return;
            AreaInfo areaInfo = (AreaInfo) lastTab.getTag();
            if (areaInfo == null) return;
            updateList(AddressManager.getInstance().getCachedList(areaInfo.getAreaId()));
            return;
        }

        AreaInfo areaInfo = (AreaInfo) tab.getTag();
        updateList(AddressManager.getInstance().getCachedList(areaInfo.getParentId()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
