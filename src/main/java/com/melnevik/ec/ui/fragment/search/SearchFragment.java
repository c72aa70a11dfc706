/*
 * Search page where the user types a keyword or taps a history tag to start a
 * SearchResultFragment. The result page gets the keyword, the district id, the activity id and a
 * flag from FlagStore. onCreate reads districtId and activityId from the arguments, and
 * onNewBundle reads them again, falling back to AddressManager's current district when none is
 * given. For logged-in users, history is fetched each time the page becomes visible and shown in a
 * flow layout through SearchHistoryAdapter. The adapter's selected position also works as a mode:
 * -1 means no selection, -2 means delete mode, and a tag index marks a long-pressed tag. Deletions
 * go to the server, and the history reloads when the response data is true.
 */
package com.melnevik.ec.ui.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.base.BaseECFragment;
import com.melnevik.ec.data.entity.request.RemoveSearchHistoryReq;
import com.melnevik.ec.data.entity.search.SearchHistoryEntity;
import com.melnevik.ec.event.CleanEvent;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;
import com.melnevik.yststore.ui.flowlayout.FlowLayout;

import app.checkout.FlagStore;
import app.checkout.SessionManager;
import app.checkout.AddressManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultNoAnimator;

import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.ThreadMode;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.util.CountdownObservables;
import app.util.ListUtil;
import app.util.StatusBarUtil;

import app.search.SearchHistoryAdapter;

import app.api.ApiProvider;

import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索页
 */
public class SearchFragment extends BaseECFragment {

    LinearLayout llToolbar;
    ImageView ivBack;
    EditText etSearch;
    TextView tvSearch;
    FlowLayout flowHistory;
    LinearLayout llHistory;
    ImageView ivDelete;
    LinearLayout llDelete;
    TextView tvDeleteAll;
    TextView tvDeleteCancel;

    private SearchHistoryAdapter historyAdapter;
    /**
     * When this is empty or null, startSearch does nothing.
     */
    String districtId;
    /**
     * Backing list for the adapter; the tag callbacks index into it by position, so it must match
     * what the adapter shows.
     */
    private final List<SearchHistoryEntity> historyList = new ArrayList<>();
    /**
     * -1 means no activity; the value is passed through to the result page.
     */
    private int activityId = -1;

    private void onRemoveResult(BaseResult response) {
        // Unboxes the response data, so it must be a non-null Boolean; true triggers a reload of
        // the history.
        boolean disable = (Boolean) response.getData();
        if(disable){
            loadHistory();
        }
    }

    private void onHistoryLoaded(BaseResult<List<SearchHistoryEntity>> response){
        if(ListUtil.isCollectionEmpty(response.getData())){
            llHistory.setVisibility(View.GONE);
            return;
        }

        llHistory.setVisibility(View.VISIBLE);
        // Cleared only when the result is non-empty; an empty result hides the section but keeps
        // the old entries.
        historyList.clear();
        for (SearchHistoryEntity item : response.getData()) {
            historyList.add(item);
        }

        // Keeps delete mode (-2) across reloads, e.g. right after deleting one tag, but resets any
        // other selection to -1.
        if(historyAdapter.getSelectedPosition() != -2){
            historyAdapter.setSelectedPosition(-1);
        }

        historyAdapter.setItems(historyList);
        historyAdapter.notifyDataChanged();
    }

    private void onHistoryError(Throwable t) {
        llHistory.setVisibility(View.GONE);
    }

    private void onBackClick(Object event) {
        pop();
    }

    private void onSearchClick(Object event) {
        submitSearch();
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch();
        }
        // Returning false lets the editor run its default handling for the action as well.
        return false;
    }

    private void onShowSearchClick(Object event) {
        showHistory();
    }

    private void onDeleteAllClick(Object event) {
        removeHistory(true, 0);
    }

    private void onDeleteCancelClick(Object event) {
        hideHistory();
    }

    private void onHistoryCancelClick(Object event) {
        hideHistory();
    }

    private void onHistoryTagClick(int position) {
        // Fills the box with the tag text, puts the cursor at its end and searches at once.
        String searchKey = historyList.get(position).getName();
        etSearch.setText(searchKey);
        etSearch.setSelection(searchKey.length());
        startSearch(searchKey, districtId);
    }

    private void onHistoryDeleteClick(int position) {
        // Sends the entry's id with clearAll false; onDeleteAllClick instead sends clearAll true
        // with id 0.
        removeHistory(false, historyList.get(position).getId());
    }

    private void onHistoryLongClick(int position) {
        setHistoryState(position);
    }

    /**
     * Same as the two-argument form with activityId -1.
     */
    public static SearchFragment newInstance(String districtId) {
        Bundle bundle = new Bundle();
        bundle.putString("districtId", districtId);
        bundle.putInt("activityId", -1);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SearchFragment newInstance(String districtId, int activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("districtId", districtId);
        bundle.putInt("activityId", activityId);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showEmptyToast(){
        ToastUtils.showShort(StringIds.enter_goods_name);
    }

    private void submitSearch() {
        startSearch(etSearch.getText().toString(), districtId);
    }

    /**
     * Without a district this does nothing and shows no message. Empty text shows a toast. The
     * result page is started in SINGLETASK launch mode.
     */
    private void startSearch(String search, String districtId) {
        if(TextUtils.isEmpty(districtId)){
            return;
        }
        if (TextUtils.isEmpty(search)) {
            showEmptyToast();
            return;
        }
        hideHistory();
        // Reads FlagStore's current state here; onDestroyView resets it.
        start(SearchResultFragment.newInstance(search, districtId, activityId, FlagStore.getInstance().isEnabled()), SINGLETASK);
    }

    private void hideHistory(){
        // Hides the delete bar and shows the delete icon again, then clears any tag selection.
        if(llDelete.getVisibility() != View.GONE){
            llDelete.setVisibility(View.GONE);
        }
        if(ivDelete.getVisibility() != View.VISIBLE){
            ivDelete.setVisibility(View.VISIBLE);
        }
        setHistoryState(-1);
    }

    private void setHistoryState(int position) {
        // Notifies only on a change, so repeated calls with the same value do not redraw the tags.
        if (historyAdapter.getSelectedPosition() != position) {
            historyAdapter.setSelectedPosition(position);
            historyAdapter.notifyDataChanged();
        }
    }

    private void removeHistory(boolean allFlag, int id) {
        RemoveSearchHistoryReq param = new RemoveSearchHistoryReq();
        param.setClearAll(allFlag);
        param.setId(id);
        CountdownObservables.requestSuccess(this, ApiProvider.getApi().removeSearchHistory(param), (ISuccess<BaseResult>) this::onRemoveResult);
    }

    private void showHistory() {
        if (llDelete.getVisibility() != View.VISIBLE) {
            llDelete.setVisibility(View.VISIBLE);
        }
        if (ivDelete.getVisibility() != View.GONE) {
            ivDelete.setVisibility(View.GONE);
        }
        // -2 puts the history tags into delete mode
        setHistoryState(-2);
    }

    private void loadHistory(){
        // Guests send no request, so the history section keeps its current visibility.
        if(!SessionManager.getInstance().isLoggedIn()){
            return;
        }
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getSearchHistory())
                .form(this)
                .success(this::onHistoryLoaded)
                .error(this::onHistoryError)
                .request();
    }

    private void bindListeners(){
        addPermissionCallback(
                RxView.clicks(ivBack).subscribe(this::onBackClick)
        );
        addPermissionCallback(
                RxView.clicks(tvSearch).subscribe(this::onSearchClick)
        );
        etSearch.setOnEditorActionListener(this::onEditorAction);

        addPermissionCallback(
                RxView.clicks(ivDelete).subscribe(this::onShowSearchClick)
        );
        addPermissionCallback(
                RxView.clicks(tvDeleteAll).subscribe(this::onDeleteAllClick)
        );
        addPermissionCallback(
                RxView.clicks(tvDeleteCancel).subscribe(this::onDeleteCancelClick)
        );
        addPermissionCallback(
                RxView.clicks(llHistory).subscribe(this::onHistoryCancelClick)
        );

        //history
        historyAdapter = new SearchHistoryAdapter(activity);
        historyAdapter.setOnClickTagListener(this::onHistoryTagClick);
        historyAdapter.setOnClickDeleteViewListener(this::onHistoryDeleteClick);
        historyAdapter.setOnLongClickTagListener(this::onHistoryLongClick);
        // The adapter is created here, so loadHistory's callbacks and setHistoryState depend on
        // bindListeners having run in onBindView.
        flowHistory.setAdapter(historyAdapter);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {

        // Registered here and unregistered in onDestroyView, so CleanEvent clears the box only
        // while the view exists.
        EventBusActivityScope.getDefault(activity).register(this);

        llToolbar = (LinearLayout) findView(ResourceIds.ll_toolbar);
        ivBack = (ImageView) findView(ResourceIds.iv_back);
        etSearch = (EditText) findView(ResourceIds.et_search_goods);
        tvSearch = (TextView) findView(ResourceIds.tv_search);
        flowHistory = (FlowLayout) findView(ResourceIds.fl_search_records);
        llHistory = (LinearLayout) findView(ResourceIds.ll_history_content);
        ivDelete = (ImageView) findView(ResourceIds.iv_delete);
        llDelete = (LinearLayout) findView(ResourceIds.ll_delete);
        tvDeleteAll = (TextView) findView(ResourceIds.tv_delete_all);
        tvDeleteCancel = (TextView) findView(ResourceIds.tv_delete_cancel);

        StatusBarUtil.applyStatusBarPadding(getActivity(), llToolbar);

        bindListeners();

        setPageAlias("搜索页");
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the transition animation for this page.
        setFragmentAnimator(new DefaultNoAnimator());
        Bundle bundle = getArguments();
        if(bundle == null){
            return;
        }
        this.districtId = bundle.getString("districtId");
        // Without arguments both fields keep their defaults, null and -1, until onNewBundle
        // supplies them.
        this.activityId = bundle.getInt("activityId", -1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the FlagStore state that startSearch passes on.
        FlagStore.getInstance().reset();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CleanEvent event) {
        // Clears only the typed text; the history list is left as it is.
        etSearch.setText("");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hides the soft keyboard whenever another fragment covers this one.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        // A bundle delivered to the existing instance replaces both values; a missing activityId
        // falls back to -1.
        if(args != null){
            this.districtId = args.getString("districtId");
            this.activityId = args.getInt("activityId", -1);
        }
        if(TextUtils.isEmpty(districtId)){
            // Only this path falls back to the current district; onCreate leaves an empty district
            // as it is.
            districtId = String.valueOf(AddressManager.getInstance().getCurrentDistrictId());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads history each time the page is shown again, not just on the first display.
        loadHistory();
    }
}
