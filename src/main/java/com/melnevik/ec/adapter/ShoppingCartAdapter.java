/*
 * Binds each cart row's name with tags, spec, stock notice, image, gift activity, prices, checkbox
 * and quantity picker. Quantity changes are checked against stock, the buy limit and a 9999
 * ceiling, then refreshItem updates the item, marks it checked, asks for a partial rebind and
 * passes the item to ShoppingCartManager both locally and for the server. A partial rebind redraws
 * only the checkbox and count. Dropping below one opens a confirm dialog and hands the item to the
 * delete listener, which does the removal. Dialogs require the adapter's context to be a
 * FragmentActivity.
 */
package com.melnevik.ec.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.R;
import com.melnevik.ec.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.listener.OnConfirmListener;
import com.melnevik.ec.listener.OnDialogClickListener;
import com.melnevik.ec.listener.OnNumberChangedListener;
import com.melnevik.ec.manager.ShoppingCartManager;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.ec.util.DialogUtil;
import com.melnevik.store.core.util.CollectionUtil;
import com.melnevik.yststore.ui.tag.TagTextView;

import java.util.List;
import java.util.Locale;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartGoods, BaseViewHolder> {
    /**
     * Shared by every row: the product placeholder on load error, no fade animation, and no disk
     * caching of the fetched images.
     */
    private static final RequestOptions OPTIONS =
            new RequestOptions()
                    .error(R.drawable.home_bitmap_product)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * May stay null; subtract checks it, so confirming a delete with no listener does nothing.
     */
    private OnConfirmListener<ShoppingCartGoods> mDeleteClickListener;

    public ShoppingCartAdapter() {
        super(R.layout.adapter_shopping_cart);
        // Registering the gift row lets BaseQuickAdapter route its taps to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.ll_gifts_for_shopping);
    }

    public void setOnDeleteClickListener(OnConfirmListener<ShoppingCartGoods> deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (CollectionUtil.isEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            CheckBox checkbox = holder.getView(R.id.checkbox);
            checkbox.setChecked(getData().get(position).isChecked());
            NumberPicker numberPicker = holder.getView(R.id.number_picker);
            numberPicker.setText(getData().get(position).getAmount());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShoppingCartGoods item) {
        //商品名称
        TagTextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        tvGoodsName.setContentAndTag(item.getCommodityName(), item.getTags());
        //规格
        holder.setText(R.id.tv_norms, String.format(Locale.CHINA,"%s：%s", "规格", item.getSpecCode()));
        //显示库存不足。。。不可购买
        if (TextUtils.isEmpty(item.getStockTip())) {
            // TextUtils.isEmpty treats null as empty, so a missing tip also hides the notice.
            holder.setGone(R.id.tv_toast, true);
        } else {
            holder.setGone(R.id.tv_toast, false);
            holder.setText(R.id.tv_toast, item.getStockTip());
        }
        //图片
        Glide.with(holder.itemView).load(item.getCommodityMainImg())
                .apply(OPTIONS).into((ImageView) holder.getView(R.id.iv_goods_pic));
        //满赠活动
        initGiftsForShopping(holder, item);
        //初始化价格
        initPrice(holder, item);
        //初始化多选框
        initCheckbox(holder, item);
        //初始化输入框
        initNumberPicker(holder, item);
    }

    //满赠活动
    private void initGiftsForShopping(BaseViewHolder helper, ShoppingCartGoods item) {
        // An item with no activity id hides the whole gift row; otherwise the activity title fills
        // it.
        if (TextUtils.isEmpty(item.getActivityId())) {
            helper.setGone(R.id.ll_gifts_for_shopping, true);
        } else {
            helper.setGone(R.id.ll_gifts_for_shopping, false);
            helper.setText(R.id.tv_gift_for_shopping_desc, item.getActivityTitle());
        }
    }

    //初始化价格
    private void initPrice(BaseViewHolder helper, ShoppingCartGoods item) {
        //现价
        helper.setText(R.id.tv_sale_price, String.format(Locale.CHINA,"¥%s", item.getSalePrice()));
        //原价
        if (item.getMarkingPrice() != null) {
            // A marking price of 99 gives "¥99", and the span from 0 to its full length strikes
            // through the symbol as well as the digits.
            SpannableString spannableString = new SpannableString(String.format(Locale.CHINA,"¥%s",item.getMarkingPrice()));
            StrikethroughSpan span = new StrikethroughSpan();
            spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            helper.setText(R.id.tv_marking_price, spannableString);
            helper.setVisible(R.id.tv_marking_price, true);
        } else {
            // setVisible hides with INVISIBLE, keeping the price's space, unlike the setGone calls
            // used elsewhere.
            helper.setVisible(R.id.tv_marking_price, false);
        }
    }

    //初始化多选框
    private void initCheckbox(BaseViewHolder helper, ShoppingCartGoods item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setChecked(item.isChecked());
        // The tap target is the surrounding row, not the box itself. The box is set to the
        // negation of the current item state before the item is flipped, so both end equal: a
        // checked item becomes unchecked and is removed from the manager by its package code.
        helper.getView(R.id.ll_checkbox).setOnClickListener(v -> {
            checkBox.setChecked(!item.isChecked());
            item.setChecked(!item.isChecked());
            if (item.isChecked()) {
                ShoppingCartManager.getInstance().modifyGoods(item);
            } else {
                ShoppingCartManager.getInstance().removeGoods(item.getPackageCommodityCode());
            }
        });
    }

    private void initNumberPicker(BaseViewHolder helper, ShoppingCartGoods item) {
        NumberPicker numberPicker = helper.getView(R.id.number_picker);
        numberPicker.setText(item.getAmount());
        numberPicker.setOnNumberChangedListener(new OnNumberChangedListener() {
            @Override
            public void add() {
                int originNum = item.getAmount();
                int increaseNum = originNum + 1;
                // A stock of 0 or less always refuses; otherwise with amount 5 and stock 5 the new
                // count 6 is refused.
                if (increaseNum > item.getShopStockCnt() || item.getShopStockCnt() <= 0) {
                    ToastUtils.showShort(R.string.stock_empty);
                } else {
                    // 检查是否限购
                    if (item.getCommodityBuyLimit() > 0 && increaseNum > item.getCommodityBuyLimit()) {
                        ToastUtils.showShort(R.string.limit_buy_info);
                    } else if (increaseNum > 9999) {
                        ToastUtils.showShort(R.string.out_single_number);
                    } else {
                        refreshItem(helper, item, increaseNum);
                    }
                }
            }

            @Override
            public void subtract() {
                int originNum = item.getAmount();
                int decreaseNum = originNum - 1;
                // With amount 1 the new count is 0, so instead of storing it the user is asked to
                // confirm deleting the item.
                if (decreaseNum > 0) {
                    refreshItem(helper, item, decreaseNum);
                } else {
                    showDeleteConfirmDialog(() -> {
                        if (mDeleteClickListener != null) {
                            mDeleteClickListener.confirm(item);
                        }
                    });
                }
            }

            @Override
            public void input() {
                // The entered number is clamped in order: with stock 20 and limit 10, an entry of
                // 50 becomes 20, then 10, with a toast at each step; zero stock rejects the entry
                // and leaves the item unchanged.
                showInputGoodsNumDialog(item, number -> {
                    if (item.getShopStockCnt() <= 0) {
                        ToastUtils.showShort(R.string.stock_empty);
                        return;
                    }
                    if (number > item.getShopStockCnt()) {
                        ToastUtils.showShort(R.string.stock_empty);
                        number = item.getShopStockCnt();
                    }
                    if (item.getCommodityBuyLimit() > 0 && number > item.getCommodityBuyLimit()) {
                        ToastUtils.showShort(R.string.limit_buy_info);
                        number = item.getCommodityBuyLimit();
                    }
                    refreshItem(helper, item, number);
                });
            }
        });
    }

    /**
     * The item is updated before notifyItemChanged so the partial rebind reads the new amount; any
     * quantity change also selects the item, and the manager is told after the row is redrawn.
     */
    private void refreshItem(BaseViewHolder helper, ShoppingCartGoods item, int number) {
        item.setAmount(number);
        item.setChecked(true);
        notifyItemChanged(helper.getLayoutPosition(), "notify");
        //修改购物车
        ShoppingCartManager.getInstance().modifyGoods(item);
        //修改服务器
        ShoppingCartManager.getInstance().startUpdateService(item);
    }

    //删除商品
    private void showDeleteConfirmDialog(OnDialogClickListener listener) {
        // The context is cast to FragmentActivity to reach its fragment manager, so hosting the
        // list elsewhere throws ClassCastException.
        DialogUtil.showAlertDialog(((FragmentActivity) getContext()).getSupportFragmentManager(),
                getContext().getString(R.string.confirm_delete_goods),
                getContext().getString(R.string.delete),
                listener);
    }

    //输入购买数量
    private void showInputGoodsNumDialog(ShoppingCartGoods item, OnConfirmListener<Integer> listener) {
        // The dialog opens with the item's current amount as its starting value.
        DialogUtil.showInputDialog(((FragmentActivity) getContext()).getSupportFragmentManager(),
                listener,
                item.getAmount());
    }
}
