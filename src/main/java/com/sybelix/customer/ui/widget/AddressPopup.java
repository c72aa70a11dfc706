/*
 * Provides a three-wheel province, city and district picker shown as a full-width popup. The
 * province list is passed in. Cities are fetched for the current province and, after that
 * succeeds, districts for the current city, so each lower wheel fills asynchronously after the one
 * above it. Initial selections match the given address ids, falling back to the first entry.
 * Scrolling a wheel updates its selection and reloads the wheels below it. Both buttons dismiss
 * the popup and report the three current selections, where city and district may be null.
 */
package com.sybelix.customer.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.AddressResult;
import com.sybelix.customer.data.bean.resp.AddressResp;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.widget.adapter.ArrayWheeladpterAdr;
import com.sybelix.customer.ui.widget.listener.OnWheelScrollListener;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: AddressPopup
 * @Description: 省市区选择弹窗
 * 
 */
public class AddressPopup extends PopupWindow implements View.OnClickListener,
        OnWheelScrollListener {

    /**
     * Called without a null check when either button is pressed, so it must be non-null.
     */
    private ScrollListener listener;

    public interface ScrollListener {
        public void onChanged(AddressResult provice, AddressResult city,
                AddressResult conty);
    }

    WheelView mProviceWv, mCityWv, mCantonWv;

    /**
     * The province list is replaced by the constructor argument, and the city and district lists
     * are replaced on each fetch.
     */
    List<AddressResult> provicerAddressResults = new ArrayList<AddressResult>();
    List<AddressResult> cityResults = new ArrayList<AddressResult>();
    List<AddressResult> cantonResults = new ArrayList<AddressResult>();
    AddressResult initResult;

    /**
     * Current selections start as empty objects; city and district become null when their list
     * comes back empty or the fetch fails.
     */
    private AddressResult mProvice = new AddressResult();
    private AddressResult mCity = new AddressResult();
    private AddressResult mCanton = new AddressResult();

    private Context context;
    /**
     * These hold address ids, not wheel positions; they are compared with getAddressId and never
     * change after construction.
     */
    private int itemProvice;
    private int itemCity;
    private int itemConty;

    public AddressPopup(Context context, int itemProvice, int itemCity,
            int itemConty, List<AddressResult> provicerAddressResults,
            ScrollListener listener) {
        super(context);
        this.provicerAddressResults = provicerAddressResults;
        this.context = context;
        this.itemProvice = itemProvice;
        this.itemCity = itemCity;
        this.itemConty = itemConty;
        this.listener = listener;
        // init runs inside the constructor, so the city request starts before the popup is shown.
        init();
    }

    /**
     * init
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_dialog_disaddress, null);

        view.findViewById(R.id.order_commit_dismiss).setOnClickListener(this);
        view.findViewById(R.id.addressok).setOnClickListener(this);

        mProviceWv = (WheelView) view.findViewById(R.id.order_commit_id_wheel);
        mCityWv = (WheelView) view.findViewById(R.id.id_city);
        mCantonWv = (WheelView) view.findViewById(R.id.id_area);

        mProviceWv.addScrollingListener(this);
        mCityWv.addScrollingListener(this);
        mCantonWv.addScrollingListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // Each wheel shows three rows.
        mProviceWv.setVisibleItems(3);
        mCityWv.setVisibleItems(3);
        mCantonWv.setVisibleItems(3);

        // 按下自己面板以外 能够返回到你能看到的主界面
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.common_white));
        this.setBackgroundDrawable(dw);

        // Data is loaded last, after the wheels exist and their scroll listeners are attached.
        initData();
    }
    /**
     * 初始化数据
     */
    private void initData() {
        // The province list must be non-empty, because the fallback reads index 0.
        mProviceWv.setViewAdapter(new ArrayWheeladpterAdr<AddressResult>(
                context, provicerAddressResults));

        boolean itemProviceFlag = false;
		// 初始化滚动条的位置
        for (int i = 0; i < provicerAddressResults.size(); i++) {
            // The loop does not break, so if ids repeat the last match wins. With ids [11, 12, 13]
            // and itemProvice 12, the wheel starts at position 1.
            if (provicerAddressResults.get(i).getAddressId() == itemProvice) {
                mProviceWv.setCurrentItem(i);
                mProvice = provicerAddressResults.get(i);
                itemProviceFlag = true;
            }
        }
        if (!itemProviceFlag) {
            mProviceWv.setCurrentItem(0);
            mProvice = provicerAddressResults.get(0);
            itemProviceFlag = false;
        }
        // Loads cities for the province just chosen.
        updateCities();
    }
    /**
     * 区域及按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // Both buttons act the same: they dismiss the popup if it is showing, then report the
        // current selections.
        switch (v.getId()) {
        case R.id.order_commit_dismiss:
            if (this.isShowing()) {
                this.dismiss();
            }
			listener.onChanged(mProvice, mCity, mCanton);
            break;
        case R.id.addressok:
            if (this.isShowing()) {
                this.dismiss();
            }
			listener.onChanged(mProvice, mCity, mCanton);
            break;
        default:
            break;
        }
	}
	
	/**
	 * 
	 * Describe:更新省市区
	 */
    private void updateCities() {
        // itemCity is still the initial id. After the user changes province, the new city list
        // usually has no match and the wheel falls back to position 0.
        OuerApplication.ouerFuture.getCity(new OuerFutureListener(context) {

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                AddressResp adrResult = (AddressResp) result.getAttach();
                cityResults = adrResult.getData();
                boolean itemCityFlag = false;
                if (!ListUtil.isEmpty(cityResults)) {
                    mCityWv.setViewAdapter(new ArrayWheeladpterAdr<AddressResult>(
                            context, cityResults));
                    for (int i = 0; i < cityResults.size(); i++) {
                        if (cityResults.get(i).getAddressId() == itemCity) {
                            mCityWv.setCurrentItem(i);
                            mCity = cityResults.get(i);
                            itemCityFlag = true;
                        }
                    }
                    if (!itemCityFlag) {
                        mCityWv.setCurrentItem(0);
                        mCity = cityResults.get(0);
                    }
                    // Districts are requested only once a city is selected, because the request
                    // uses mCity's id.
                    updateCantons();
                } else {
                    // An empty city list clears both lower selections and blanks both lower
                    // wheels.
                    mCity = null;
                    mCanton = null;

                    mCityWv.setViewAdapter(new ArrayWheeladpterAdr<AddressResult>(
                            context, null));
                    mCantonWv.setViewAdapter(new ArrayWheeladpterAdr<AddressResult>(
                            context, null));
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                // A failed request clears the lower wheels the same way as an empty list.
                mCity = null;
                mCanton = null;
                mCityWv.setViewAdapter(new ArrayWheeladpterAdr<AddressResult>(
                        context, null));
                mCantonWv.setViewAdapter(new ArrayWheeladpterAdr<AddressResult>(
                        context, null));
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                // Only the base handler runs, so the wheels keep their previous contents and
                // selections.
                super.onNetUnavaiable(result);
            }

        }, String.valueOf(mProvice.getAddressId()), "23747");
    }

    /**
     * Must run after mCity is set, since its id is the request key.
     */
    private void updateCantons() {

        OuerApplication.ouerFuture.getCanton(new OuerFutureListener(context) {

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                boolean itemContyFlag = false;

                AddressResp adrResult = (AddressResp) result.getAttach();
                cantonResults = adrResult.getData();
                if (!ListUtil.isEmpty(cantonResults)) {
                    mCantonWv.setViewAdapter(new ArrayWheeladpterAdr<AddressResult>(
                            context, cantonResults));
                    for (int i = 0; i < cantonResults.size(); i++) {
                        if (cantonResults.get(i).getAddressId() == itemConty) {
                            mCantonWv.setCurrentItem(i);
                            mCanton = cantonResults.get(i);
                            itemContyFlag = true;
                        }
                    }
                    if (!itemContyFlag) {
                        mCantonWv.setCurrentItem(0);
                        mCanton = cantonResults.get(0);
                    }

                } else {
                    // An empty district list leaves the city selected but clears the district.
                    mCanton = null;
                    mCantonWv.setViewAdapter(new ArrayWheeladpterAdr<AddressResult>(
                            context, null));
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                mCanton = null;
                mCantonWv.setViewAdapter(new ArrayWheeladpterAdr<AddressResult>(
                        context, null));
            }
        }, String.valueOf(mCity.getAddressId()), "23747");
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
	public void onScrollingFinished(WheelView wheel) {
		switch (wheel.getId()) {
		case R.id.id_city:
			int cCurrent = mCityWv.getCurrentItem();
			if (!ListUtil.isEmpty(cityResults) && cCurrent < cityResults.size()) {
				mCity = cityResults.get(cCurrent);
				updateCantons();
			}
			break;
		case R.id.id_area:
			int cConty = mCantonWv.getCurrentItem();
			if (!ListUtil.isEmpty(cantonResults) && cConty < cantonResults.size()) {
				mCanton = cantonResults.get(cConty);
			}
			break;

		case R.id.order_commit_id_wheel:
			int pCurrent = mProviceWv.getCurrentItem();
			if (pCurrent < provicerAddressResults.size()) {
				mProvice = provicerAddressResults.get(pCurrent);
				updateCities();
			}
			break;
		default:
			break;
		}
	}

}
