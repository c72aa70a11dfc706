/*
 * A two-level area picker (province, then city) shown as a bottom-anchored dialog. Each level is a
 * tab, and its tag holds the AreaInfo picked there. Selecting a tab loads that level from the API,
 * using the previous tab's area as the parent. Picking an item tags the current tab and removes
 * any later tabs. It then either adds a new "please select" tab, which selects itself and loads
 * the next level, or, once both levels are filled, enables confirm. Confirm builds an Address from
 * the tab tags, hands it to the callback and dismisses.
 */
package com.melnevik.ec.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.melnevik.ec.adapter.AreaAdapter;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.address.AreaInfo;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiProvider;
import listener.ExchangeConfirmListener;
import com.melnevik.ec.R;
import app.util.CountdownObservables;
import app.util.ListUtil;

/**
 * 兑换卡选择地区的弹框
 */
public class ExchangeCardAddressDialog extends BaseRxDialogFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {

  private TabLayout tabLayout;
  private TextView confirmButton;

  private RecyclerView recyclerView;
  /**
   * When the tab count reaches this value, both levels are present and confirm can be enabled.
   */
  private final int tabLimit = 2;//tab最多2个
  /**
   * Set by setupWindow. It stays null if the dialog or its window was missing at that point, and
   * onResume then skips sizing.
   */
  private Window window;
  private ExchangeConfirmListener callback;

  private String activityId;

  private AreaAdapter areaAdapter;

  public static ExchangeCardAddressDialog newInstance(String activityId) {
    Bundle args = new Bundle();
    args.putString("activityId", activityId);
    ExchangeCardAddressDialog fragment = new ExchangeCardAddressDialog();
    fragment.setArguments(args);
    return fragment;
  }

  public ExchangeCardAddressDialog setCallback(
      ExchangeConfirmListener callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public void initViews(Bundle savedInstanceState, View v) {
    setupWindow();
    recyclerView = v.findViewById(R.id.recycler_view);
    tabLayout = v.findViewById(R.id.tab_layout);
    tabLayout.addOnTabSelectedListener(this);
    confirmButton = v.findViewById(R.id.tv_confirm);
    confirmButton.setOnClickListener(this);
    initRecycler();
  }

  @Override
  public Object getLayout() {
    return R.layout.dialog_address_select;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tv_confirm) {
      submitAddress();
      dismiss();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Assumes the arguments exist, as newInstance sets them; a missing id becomes an empty string.
    activityId = getArguments().getString("activityId", "");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A confirm that happens after this reaches no callback.
    callback = null;

  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Adds the first placeholder tab. addTab selects it and loads the provinces, with parent 0.
    addTab(0, getString(R.string.please_select), 0);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (window == null) {
      return;
    }
    // Uses the full screen width and the screen height minus 224 dp. For example, a 2340 px tall
    // screen at density 3 gives 2340 - 672 = 1668 px.
    int w = QMUIDisplayHelper.getScreenWidth(activity);
    int h = QMUIDisplayHelper.getScreenHeight(activity) - QMUIDisplayHelper.dp2px(activity, 224);
    window.setLayout(w, h);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    Log.d("AreaDialog", "onTabSelected: 点击tab" + tab.getPosition());
    // Tab 0 always loads provinces. A later tab reads the AreaInfo that onAreaSelected stored on
    // the previous tab and uses its id as the parent.
    int parentId = 0;
    if (tab.getPosition() != 0) {
      TabLayout.Tab prev = tabLayout.getTabAt(tab.getPosition() - 1);
      if (prev == null) {
        return;
      }
      AreaInfo areaInfo = (AreaInfo) prev.getTag();
      parentId = areaInfo.getAreaId();
    }
    loadAreas(tab.getPosition(), parentId);
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  private void loadAreas(int index, int parentId) {
    // Index 0 loads provinces; any other index loads the cities under parentId.
    if (index == 0) {
      loadProvinces(activityId);
    } else {
      //市级
      loadCityAreas(activityId, parentId);
    }
  }

  private void loadCityAreas(String activityId, int parentAreaId) {
    // The parent id is captured so that onCityResult can stamp it on each returned area.
    CountdownObservables.requestSuccess(this,
        ApiProvider.getApi().getCities(activityId, parentAreaId), r -> onCityResult(parentAreaId, (BaseResult) r));
  }

  private void loadProvinces(String activityId) {
    CountdownObservables.requestSuccess(this, ApiProvider.getApi().getProvinces(activityId),
        r -> onProvinceResult(activityId, (BaseResult) r));
  }

  private void showAreaList(@Nullable List<AreaInfo> areaInfoList) {
    // A null list is ignored. An empty list clears the rows, which onAreaSelected uses to blank
    // the list while the next level loads.
    if (areaAdapter == null || areaInfoList == null) {
      return;
    }
    areaAdapter.setList(areaInfoList);
    if (!ListUtil.isCollectionEmpty(areaInfoList)) {
      recyclerView.smoothScrollToPosition(0);
    }
  }

  /**
   * Example: the tabs are [province, city] and the user, back on tab 0, picks another province.
   * Tab 0 is re-tagged and confirm is enabled, because the count is 2. The loop then removes tab 1
   * and disables confirm again. The count drops to 1, so the list is cleared and a new city tab is
   * added. Picking on tab 1 instead tags it, enables confirm and stops at the early return.
   */
  private void onAreaSelected(AreaInfo areaInfo) {
    int selectIndex = tabLayout.getSelectedTabPosition();
    TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
    if (tab == null || areaInfo == null) {
      return;
    }
    tab.setTag(areaInfo);
    if (tab.getCustomView() != null) {
      TextView tabTitleTextView = (TextView) tab.getCustomView();
      tabTitleTextView.setText(areaInfo.getAreaName());
    }
    if (tabLayout.getTabCount() == tabLimit) {
      confirmButton.setEnabled(true);
    }
    if (selectIndex < tabLayout.getTabCount() - 1) {
      for (int i = tabLayout.getTabCount() - 1; i > selectIndex; i--) {
        tabLayout.removeTabAt(i);
        confirmButton.setEnabled(false);
      }
    }
    if (tabLayout.getTabCount() == tabLimit) {
      //不会再增加
      areaAdapter.notifyDataSetChanged();
      return;
    }
    //重新加载tab
    ArrayList<AreaInfo> areaInfos = new ArrayList<>();
    showAreaList(areaInfos);
    // The new tab is added at the end, with the picked area's id as its parent.
    addTab(tabLayout.getTabCount(), getString(R.string.please_select), areaInfo.getAreaId());
  }

  private void addTab(int index, String title, int parentAreaId) {
    TextView contentTv = new TextView(getActivity());
    contentTv.setText(title);
    contentTv.setMaxLines(1);
    contentTv.setGravity(Gravity.CENTER);
    contentTv.setEllipsize(TextUtils.TruncateAt.END);
    // The tab shows a single-line, centred TextView with an end ellipsis. After insertion it is
    // looked up by index, selected, and then its level is loaded.
    tabLayout.addTab(tabLayout.newTab().setCustomView(contentTv), index);
    TabLayout.Tab newTab = tabLayout.getTabAt(index);
    if (newTab == null) {
      return;
    }
    newTab.select();
    loadAreas(index, parentAreaId);
  }

  /**
   * Joins the tag names with "/" between them, so the tags "A" and "B" give the area "A/B". Tab 0
   * fills the province fields and tab 1 the city fields.
   */
  private void submitAddress() {
    Address address = new Address();
    StringBuilder sb = new StringBuilder();
    int tabCount = tabLayout.getTabCount();
    for (int i = 0; i < tabCount; i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      // If any tab has no tag yet, the method returns without calling the callback; onClick still
      // dismisses afterwards.
      if (tab == null || tab.getTag() == null) {
        return;
      }
      AreaInfo areaInfo = (AreaInfo) tab.getTag();
      sb.append(areaInfo.getAreaName());
      if (i < tabCount - 1) {
        sb.append("/");
      }
      if (i == 0) {
        address.setProvinceId(areaInfo.getAreaId());
        address.setProvinceName(areaInfo.getAreaName());
      } else if (i == 1) {
        //市级
        address.setCityId(areaInfo.getAreaId());
        address.setCityName(areaInfo.getAreaName());
      }

    }
    address.setArea(sb.toString());
    if (callback != null) {
      callback.onConfirm(address);
    }
  }

  private void initRecycler() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The adapter is given the TabLayout, and item clicks are routed through onItemClick into
    // onAreaSelected.
    areaAdapter = new AreaAdapter(tabLayout);
    areaAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    recyclerView.setAdapter(areaAdapter);
    recyclerView.setAdapter(areaAdapter);

  }


  /**
   * Anchors the dialog at the bottom centre with the bottom-sheet animation. It is called from
   * initViews, so it depends on getDialog already returning the dialog there.
   */
  private void setupWindow() {
    Dialog dialog = getDialog();
    if (dialog == null) {
      return;
    }
    window = dialog.getWindow();
    if (window == null) {
      return;
    }
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    params.windowAnimations = R.style.bottomSheet_animation;
    window.setAttributes(params);
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    AreaInfo areaInfo = (AreaInfo) adapter.getItem(position);
    onAreaSelected(areaInfo);
  }


  private void onCityResult(int parentAreaId, BaseResult baseResult) {
    Log.d("AreaDialog", "queryProvinceInfo: 收到市区地址请求响应 : " + baseResult.getData());
    // An empty response leaves the current rows unchanged. Otherwise each city is stamped with the
    // parent id used in the request before it is shown.
    if (ListUtil.isCollectionEmpty((List) baseResult.getData())) {
      return;
    }
    //记录父级id
    for (AreaInfo areaInfo : (List<AreaInfo>) baseResult.getData()) {
      areaInfo.setParentId(parentAreaId);
    }
    showAreaList((List) baseResult.getData());
  }

  private void onProvinceResult(String activityId, BaseResult baseResult) {
    Log.d("AreaDialog", "queryProvinceInfo:activityId" + activityId + " 收到省级地址请求响应 : " + baseResult.getData());
    // Applies the same empty-response rule. Provinces are shown as they are, without a parent
    // stamp.
    if (ListUtil.isCollectionEmpty((List) baseResult.getData())) {
      return;
    }
    showAreaList((List) baseResult.getData());
  }


}
