/*
 * Lets the user pick a delivery location from a city and a building keyword. The city comes from
 * an address dialog, and the keyword drives a point-of-interest search. Two child fragments share
 * one container: a detail view shown by default and a search list that is swapped in while a query
 * is typed. Typing and cancelling switch between the two with showHideFragment. A chosen address
 * is stored in the AddressManager singleton, the page is popped and an AddressSelectedEvent is
 * posted on the activity-scoped event bus. AddressManager is released when this view is destroyed.
 */
package com.melnevik.ec.ui.fragment.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.checkout.AddressManager;
import com.jakewharton.rxbinding2.view.RxView;
import app.helper.DialogHelper;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.constant.RequestConst;
import com.melnevik.ec.data.entity.address.Address;
import listener.ExchangeConfirmListener;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.ui.view.MyToolbar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class LbsMainFragment extends BaseBackFragment {

    TextView areaView;
    TextView buildingView;
    TextView cancelView;
    LbsDetailFragment detailFragment;
    LbsSearchFragment searchFragment;
    MyToolbar toolbar;

    /**
     * Results arrive asynchronously from AddressManager. They are dropped unless the search child
     * exists and is visible, so a reply that lands after the user cancelled does not fill a hidden
     * list.
     */
    private void onPoiResults(String keyword, List results){
        Log.d("YstStore", "Poi检查返回: " + results);
        LbsSearchFragment fragment = findChildFragment(LbsSearchFragment.class);
        if(fragment != null && fragment.isSupportVisible()) {
            fragment.showResults(results, keyword);
        }
    }

    /**
     * Runs from onBindView after the views and child fragments exist, because the query handler
     * uses searchFragment and detailFragment. With the 300 ms debounce, quickly typing a
     * five-letter word yields one search instead of five. observeOn moves the handler back to the
     * main thread, since RxJava's debounce emits on its computation scheduler.
     */
    private void bindInputListeners() {
        addPermissionCallback(RxView.clicks(areaView).subscribe(o -> pickLocation(o)));
        addPermissionCallback(RxTextView.textChanges(buildingView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onQueryChanged(s)));
        addPermissionCallback(RxView.clicks(cancelView).subscribe(o -> onCancelSearch(o)));
    }

    /**
     * The city is read from areaView at call time, so a search uses whatever city the area dialog
     * or setAreaName last wrote there. The keyword is captured so the reply can be paired with the
     * query that caused it.
     */
    private void searchPoi(String keyword){
        AddressManager manager = AddressManager.getInstance();
        manager.searchPoi(areaView.getText().toString(), keyword, value -> onPoiResults(keyword, value));
    }

    private void showCityName(Address address) {
        areaView.setText(address.getCityName());
    }

    /**
     * After recreation both children may already be restored in the child manager. They are reused
     * only when both are found; otherwise fresh instances of both are loaded into frame_content
     * with index 0, the detail fragment, as the shown one.
     */
    private void setupChildFragments() {
        detailFragment = findChildFragment(LbsDetailFragment.class);
        searchFragment = findChildFragment(LbsSearchFragment.class);
        if (detailFragment != null && searchFragment != null) {
            return;
        }
        detailFragment = LbsDetailFragment.newInstance();
        searchFragment = LbsSearchFragment.newInstance();
        loadMultipleRootFragment(ResourceIds.frame_content, 0,
                detailFragment, searchFragment);
    }

    private void pickLocation(Object o) {
        DialogHelper.showAddressDialog(activity.getSupportFragmentManager(), 2,
                (ExchangeConfirmListener<Address>) value -> showCityName(value));
    }

    /**
     * An empty query does nothing here, and that includes the one produced when onCancelSearch
     * clears the text. So clearing never triggers a search or brings the list back.
     */
    private void onQueryChanged(CharSequence query) throws Exception {
        if(query.length() > 0) {
            RxView.enabled(cancelView).accept(true);
            if(!searchFragment.isSupportVisible()) {
                showHideFragment(searchFragment, detailFragment);
            }
            searchPoi(query.toString());
        }
    }

    /**
     * The cancel control stays disabled until a non-empty query turns it back on. Clearing the
     * text makes the next character typed start a fresh query.
     */
    private void onCancelSearch(Object o) throws Exception {
        RxView.enabled(cancelView).accept(false);
        RxTextView.text(buildingView).accept("");
        showHideFragment(detailFragment, searchFragment);
    }

    /**
     * Null or empty names are ignored, so the current city stays in place.
     */
    public void setAreaName(String cityName){
        if(!TextUtils.isEmpty(cityName)) {
            areaView.setText(cityName);
        }
    }

    /**
     * Called by the search child with a filled-in address. The address is saved before the pop and
     * before the event is posted, so receivers of AddressSelectedEvent can already read it from
     * AddressManager.
     */
    public void onAddressChosen(Address address) {
        AddressManager.getInstance().setPickedAddress(address);
        pop();
        EventBusActivityScope.getDefault(activity)
                .post(new AddressSelectedEvent());
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        toolbar = findView(ResourceIds.toolbar);
        areaView = findView(ResourceIds.tv_area);
        buildingView = findView(ResourceIds.tv_building);
        cancelView = findView(ResourceIds.tv_cancel);
        setupToolbarWithResId(toolbar, StringIds.select_rec_address);

        setupChildFragments();
        bindInputListeners();
        setPageAlias("首页-选择定位页");
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_lbs_main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // AddressManager is a shared singleton that searchPoi uses, so its release is tied to this
        // page's view lifetime.
        AddressManager.getInstance().release();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only REQUEST_CODE_ADDRESS with RESULT_OK reloads the receiver addresses.
        if(requestCode == RequestConst.REQUEST_CODE_ADDRESS && resultCode == RESULT_OK){
            // The local variable shadows the field and looks up whichever detail child is
            // currently attached.
            LbsDetailFragment detailFragment = findChildFragment(LbsDetailFragment.class);
            if(detailFragment != null) {
                detailFragment.loadReceiverAddresses();
            }
        }
    }

    public static LbsMainFragment newInstance() {
        return new LbsMainFragment();
    }
}
