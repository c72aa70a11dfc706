/*
 * Shows the coupons that apply to the checked products in the shopping cart and returns the user's
 * choice to the caller. initViews starts getCoupon, which collects the checked products' ids and
 * requests their unused coupons from the server. The result is grouped and ordered by
 * CouponGroupOrderUtil, and splitCoupons divides it by availableFlag into two lists with their own
 * sections. Tapping an item in the available list returns that Coupon under COUPON_KEY. The
 * not-use button returns RESULT_OK with no coupon.
 */
package com.sybelix.customer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.sybelix.customer.R;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.sybelix.customer.utils.CouponGroupOrderUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.Coupon;
import com.sybelix.customer.data.bean.base.CouponResult;
import com.sybelix.customer.data.bean.base.ShoppingCar;
import com.sybelix.customer.data.bean.resp.GetCoupResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.CouponListAdapter;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponActivity extends BaseActivity4 implements
        AdapterView.OnItemClickListener {
    
    /**
     * Extra key for the chosen Coupon in the result Intent. A RESULT_OK without this extra means
     * no coupon was chosen.
     */
    public static final String COUPON_KEY = "coupon";
    
    private ListView         availableList;
    
    private ListView         unavailableList;
    
    private LinearLayout     availableLayout;
    
    private LinearLayout     unavailableLayout;
    
    private CouponListAdapter availableAdapter;
    
    private CouponListAdapter unavailableAdapter;
    
    private RadioButton      useCouponCheck;
    
    @Override
    protected void initTitleBar() {
        setTitleText(R.string.order_coupon_select);
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {
            
            @Override
            public void onBackClick() {
                finish();
                
            }
        });
    }
    
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_coupon);
    }
    
    @Override
    protected void initViews() {
        availableLayout = (LinearLayout)findViewById(R.id.available_ll);
        unavailableLayout = (LinearLayout)findViewById(R.id.un_available_ll);
        findViewById(R.id.un_use_coupon).setOnClickListener(this);
        availableList = (ListView)findViewById(R.id.available_lv);
        availableList.setOnItemClickListener(this);
        unavailableList = (ListView)findViewById(R.id.un_available_lv);
        ((RadioButton)findViewById(R.id.radioButton)).setChecked(getIntent().getBooleanExtra("FLAG", false));
        getCoupon();
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.un_use_coupon:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
    
    /**
     * Requests unused coupons for the product ids of every checked cart item. If nothing in the
     * cart is checked, no request is made and both sections keep their layout state.
     */
    private void getCoupon() {
        List<ShoppingCar> cars = ShoppingCarDBServiceImpl.getInstance().getCheckedProductCars();
        if (!ListUtil.isEmpty(cars)) {
            
            List<String> productIds = new ArrayList<String>();
            for (ShoppingCar car : cars) {
                productIds.add(car.getProductId());
            }

            final WaitingDialog loadingDialog = new WaitingDialog(CouponActivity.this,
                    R.string.order_commit_get_discount_cuop);
            
            addFuture(OuerApplication.ouerFuture.getIntegralCoup(1, 1000,
                    OuerApplication.user.getToken(), productIds, new OuerFutureListener(
                            CouponActivity.this) {
                        @Override
                        public void onStart(AgnettyResult agnettyResult) {
                            super.onStart(agnettyResult);
                            loadingDialog.show();
                        }
                        
                        @Override
                        public void onComplete(AgnettyResult agnettyResult) {
                            super.onComplete(agnettyResult);
                            loadingDialog.cancel();
                            GetCoupResp getCouponResp = (GetCoupResp)agnettyResult.getAttach();
                            // A null response, null data or empty coupon list only shows a toast,
                            // and the sections are left as they were.
                            if ((null != getCouponResp) && (null != getCouponResp.getData())
                                    && !ListUtil.isEmpty(getCouponResp.getData()
                                            .getUnusedCouponList())) {
                                splitCoupons(CouponGroupOrderUtil.groupAndOrder(getCouponResp.getData()
                                        .getUnusedCouponList()));
                            }
                            else {
                                ToastUtil.getInstance(CouponActivity.this).toast(
                                        R.string.order_commit_get_cuop_time_in);
                            }
                        }
                        
                        @Override
                        public void onException(AgnettyResult agnettyResult) {
                            super.onException(agnettyResult);
                            loadingDialog.cancel();
                            // Splitting an empty list hides both sections before the error is
                            // shown.
                            splitCoupons(new ArrayList<Coupon>());
                            Exception e = agnettyResult.getException();
                            if (e instanceof OuerException) {
                                ToastUtil.getInstance(CouponActivity.this).toast(e.getMessage());
                            }
                            else {
                                ToastUtil.getInstance(CouponActivity.this).toast(
                                        R.string.order_commit_get_cuop_time_failure);
                            }
                        }
                        
                        @Override
                        public void onNetUnavaiable(AgnettyResult agnettyResult) {
                            super.onNetUnavaiable(agnettyResult);
                            loadingDialog.cancel();
                            ToastUtil.getInstance(CouponActivity.this).toast(R.string.common_net_bad);
                        }
                    }));
        }
    }
    
    /**
     * Coupons with availableFlag 0 go to the available list and any other value to the unavailable
     * list, keeping the order from groupAndOrder. Example: flags 0, 2, 0 give two available
     * coupons and one unavailable.
     */
    private void splitCoupons(List<Coupon> coupons) {
        
        List<Coupon> availableCoupons = new ArrayList<Coupon>();
        List<Coupon> unavailableCoupons = new ArrayList<Coupon>();
        
        for (Coupon coupon : coupons) {
            if (coupon.getAvailableFlag() == 0) {
                availableCoupons.add(coupon);
            }
            else {
                unavailableCoupons.add(coupon);
            }
        }
        
        bindCouponList(availableLayout, availableCoupons, availableAdapter,
                availableList, 0);
        bindCouponList(unavailableLayout, unavailableCoupons, unavailableAdapter,
                unavailableList, 1);
    }
    
    private void bindCouponList(LinearLayout ll, List<Coupon> objects, CouponListAdapter adapter,
            ListView lv, int availableFlag) {
        // An empty list hides its section. A non-empty one shows it and either sets a new adapter
        // when none is passed or refreshes the given adapter.
        if (ListUtil.isEmpty(objects)) {
            ll.setVisibility(View.GONE);
        }
        else {
            ll.setVisibility(View.VISIBLE);
            if (adapter == null) {
                // The flag tells the new adapter which kind of list it shows: 0 available, 1
                // unavailable.
                lv.setAdapter(new CouponListAdapter(this, objects, availableFlag));
            }
            else {
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long mill) {
        // Only availableList has this listener, so only available coupons can be picked. A null
        // item leaves the screen open.
        Object object = adapterView.getAdapter().getItem(position);
        if (null != object) {
            Intent result = new Intent();
            result.putExtra(COUPON_KEY, (Coupon)object);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }
}
