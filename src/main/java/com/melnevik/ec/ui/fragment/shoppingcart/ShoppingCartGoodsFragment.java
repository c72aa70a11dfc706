/*
 * Adds a checkout bar, select-all, delete, discount details and a spend-and-get gift prompt to the
 * cart goods list inherited from BaseShoppingCartGoodsFragment. Totals arrive as
 * ShoppingCartAccountEvent on the default EventBus, which is registered in onBindView and
 * unregistered in onDestroyView. Each event updates the bottom bar and, if the discount popup is
 * showing, its data. refreshActivity receives the cart, shows or hides the top gift banner and
 * stores the activity id in ShoppingCartManager. Manage mode replaces the checkout area with the
 * delete button.
 */
package com.melnevik.ec.ui.fragment.shoppingcart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnevik.ec.R;
import com.melnevik.ec.entity.shoppingCart.ShoppingCart;
import com.melnevik.ec.event.ShoppingCartAccountEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.manager.ShoppingCartManager;
import com.melnevik.ec.manager.UMManager;
import com.melnevik.ec.popupwindow.ShoppingCartDiscountPopView;
import com.melnevik.ec.util.DialogUtil;
import com.melnevik.ec.util.Util;

import java.util.Locale;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 购物车主页面xml
 */
public class ShoppingCartGoodsFragment extends BaseShoppingCartGoodsFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private LinearLayout mLLAccount;
    private TextView mTvDelete;
    private TextView mTvAccount;
    private TextView mTvCountMoney;
    private TextView mTvDiscountMoney;
    private LinearLayout mLlDiscount;
    private CheckBox mCbSelectAll;
    //满返提示
    private LinearLayout mllGiftsForShopping;
    private TextView mTvGiftsForShoppingDesc;
    private TextView mTvGoShopping;
    private View mViewLine;
    /**
     * Set only by refreshActivity; while null, tapping the top banner does nothing.
     */
    private ShoppingCart mShoppingCart;

    /**
     * Copied from every event, ticket-goods events included; it decides whether the gift prompt
     * sends the user to tab 0.
     */
    private boolean mActivityQualified;

    private ShoppingCartDiscountPopView mPopView;
    /**
     * Last event that was not for ticket goods; the discount popup does not open until one has
     * arrived.
     */
    private ShoppingCartAccountEvent mEvent;

    public static ShoppingCartGoodsFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingCartGoodsFragment fragment = new ShoppingCartGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        super.onBindView(savedInstanceState, view);
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        initGiftsForShopping();
    }

    private void initGiftsForShopping() {
        mLlTop.setOnClickListener(this);
        //点击商品的活动信息，显示满返详情
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mGoodsAdapter.getItem(position) == null) return;
            String activityId = mGoodsAdapter.getItem(position).getActivityId();
            showGiftsForShoppingDialog(activityId);
        });
    }

    @Override
    void initBottomView() {
        //底部view
        View investment = LayoutInflater.from(activity).inflate(R.layout.fragment_shopping_cart_account, mLlBottomContent, true);
        //删除按钮
        mTvDelete = investment.findViewById(R.id.tv_delete);
        //結算按钮
        mTvAccount = investment.findViewById(R.id.tv_account);
        //总金额
        mTvCountMoney = investment.findViewById(R.id.tv_count_money);
        //优惠金额
        mTvDiscountMoney = investment.findViewById(R.id.tv_discount);
        //优惠明细
        mLlDiscount = investment.findViewById(R.id.ll_discount);
        mLlDiscount.setOnClickListener(this);
        //結算
        mLLAccount = investment.findViewById(R.id.ll_account);
        //全选按钮
        mCbSelectAll = investment.findViewById(R.id.checkbox);
        //包含全选的布局
        LinearLayout llSelectAll = investment.findViewById(R.id.ll_select_all);
        llSelectAll.setOnClickListener(this);

        mTvAccount.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        // Every checked change goes to selectAll, whether it comes from a tap, the select-all row,
        // or the reset when the count reaches zero.
        mCbSelectAll.setOnCheckedChangeListener(this);
        mllGiftsForShopping = investment.findViewById(R.id.ll_gifts_for_shopping);
        mViewLine = investment.findViewById(R.id.view_line);
        mllGiftsForShopping.setOnClickListener(this);
        mTvGiftsForShoppingDesc = investment.findViewById(R.id.tv_gift_for_shopping_desc);
        mTvGoShopping = investment.findViewById(R.id.tv_go_shopping);
    }

    @Override
    public void onManageClick() {
        mTvDelete.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the checkout area's space in the layout, while the delete button uses
        // GONE when manage mode ends.
        mLLAccount.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFinishClick() {
        mTvDelete.setVisibility(View.GONE);
        mLLAccount.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_delete) {
            showDeleteConfirmDialog();
        } else if (id == R.id.tv_account) {
            //上报购物车点击結算事件
            UMManager.getInstance().event("PCA", 3, "btn");
            //結算
            commit();
        } else if (id == R.id.ll_select_all) {
            //上报购物车全选事件
            UMManager.getInstance().event("PCA", 0, "option");
            //全选
            mCbSelectAll.setChecked(!mCbSelectAll.isChecked());
        } else if (id == R.id.ll_top) {
            if (null == mShoppingCart) return;
            showGiftsForShoppingDialog(mShoppingCart.getActivityId());
        } else if (id == R.id.ll_gifts_for_shopping) {
            //满返提示
            if (!mActivityQualified) EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
        } else if (id == R.id.ll_discount) {

            if (null == mEvent) return;

            // The popup is created once and reused; it is shown first and then filled with the
            // stored totals.
            if (null == mPopView) {
                mPopView = new ShoppingCartDiscountPopView();
            }
            mPopView.show(mLLAccount);
            mPopView.setData(mEvent);
        }
    }

    private void showGiftsForShoppingDialog(String activityId) {
        if (TextUtils.isEmpty(activityId)) return;
        DialogUtil.showGiftsForShoppingDialog(getChildFragmentManager(), activityId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShoppingCartAccountEvent event) {
        // Ticket-goods events do not replace mEvent, so the discount popup keeps the last
        // non-ticket totals.
        if (!event.isTicketGoods) {
            this.mEvent = event;
        }
        refreshDisCountData();
        refreshBottomView(event);
    }

    private void refreshDisCountData() {
        if (null != mEvent && null != mPopView && mPopView.isShowing()) {
            mPopView.setData(mEvent);
        }
    }

    private void refreshBottomView(ShoppingCartAccountEvent event) {
        mActivityQualified = event.activityQualified;
        // For ticket-goods events only mActivityQualified changes; the bottom bar keeps its
        // current contents.
        if (event.isTicketGoods) return;

        if (event.hasActivity) {
            mllGiftsForShopping.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            if (event.activityQualified) {
                // 已满足
                mTvGoShopping.setVisibility(View.GONE);
                mTvGiftsForShoppingDesc.setText(getString(R.string.gifts_for_shopping_desc_v2));
            } else {
                // 不满足
                mTvGoShopping.setVisibility(View.VISIBLE);
                // The message includes the amount still missing, e.g. lackingMoney 20 fills 20
                // into the template.
                mTvGiftsForShoppingDesc.setText(Util.stringFormat(R.string.gifts_for_shopping_desc, String.valueOf(event.lackingMoney)));
            }
        } else {
            mllGiftsForShopping.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }

        // Two decimal places with a yuan sign, e.g. 12.5 shows as ¥12.50.
        mTvCountMoney.setText(String.format(Locale.CHINA, "¥%.2f", event.salesTotalMoney));

        // The discount row is hidden only when the discount total is exactly zero.
        if (event.markingTotalMoney == 0.00) {
            mLlDiscount.setVisibility(View.GONE);

        } else {
            mLlDiscount.setVisibility(View.VISIBLE);
            mTvDiscountMoney.setText(String.format(Locale.CHINA, getString(R.string.preferential_offer), event.markingTotalMoney));
        }
        // Stores the selected count in the inherited mTotalAmount.
        mTotalAmount = event.selectedCount;

        // Counts above 9999, e.g. 10000, show the account_max text instead of the number.
        if (event.selectedCount > 9999) {
            mTvAccount.setText(R.string.account_max);
        } else {
            mTvAccount.setText(String.format(Locale.CHINA, getString(R.string.account_num), event.selectedCount));
            if (event.selectedCount == 0) {
                // Unchecking here fires onCheckedChanged, and so selectAll(false), only if the box
                // was checked.
                mCbSelectAll.setChecked(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        selectAll(isChecked);
    }

    public void refreshActivity(ShoppingCart shoppingCart) {
        this.mShoppingCart = shoppingCart;
        if (null == shoppingCart) {
            // A null cart clears the stored activity id but leaves the banner's visibility
            // unchanged.
            ShoppingCartManager.getInstance().setActivityId(null);
        } else {
            if (TextUtils.isEmpty(shoppingCart.getActivityId())) {
                mLlTop.setVisibility(View.GONE);
            } else {
                mLlTop.setVisibility(View.VISIBLE);
                mTvGiftDesc.setText(mShoppingCart.getActivityTitle());
                ShoppingCartManager.getInstance().setActivityId(mShoppingCart.getActivityId());
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (null == mPopView) return;
        // The discount popup is closed when the fragment becomes invisible, so it does not stay
        // over another page.
        mPopView.dismiss();
    }

}
