/*
 * Static helpers that bind values to views: Glide image loading, visibility and selection, click
 * listeners, toolbar, banner, rounded backgrounds and quantity pickers. The two picker binders
 * show the current amount and attach a NumberChangeListener. Its result goes through
 * updateCommodityAmount or updateGoodsAmount, which report to the optional callback and write
 * non-zero amounts back to the picker. Several methods read AppContext.getCurrentActivity() for
 * its fragment manager, resources or back press, so they need a current activity to exist.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.melnevik.ec.data.entity.VideoDetailEntity;
import com.melnevik.ec.data.entity.shoppingCart.CommodityInfoBean;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.yststore.ui.tag.TagTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;

import java.util.List;

import com.melnevik.ec.ui.banner.BannerCreator;
import app.core.AppContext;
import app.picker.AmountCallback;
import listener.NumberChangeListener;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.util.ClickUtils;
import app.util.ListUtil;

public abstract class ViewBindings {
    /**
     * Built once and shared by every loadImage call. The same portrait drawable is passed to both
     * placeholder and error.
     */
    private static final RequestOptions placeholderOptions = new RequestOptions().placeholder(DrawableIds.personal_inf_default_portrait).error(DrawableIds.personal_inf_default_portrait).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * Every load uses the shared options. The image is circle-cropped and is neither read from nor
     * written to Glide's disk cache.
     */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).apply(placeholderOptions).into(view);
    }

    /**
     * Hidden means GONE rather than INVISIBLE, so the view also gives up its layout space.
     */
    public static void setViewHidden(View view, boolean hidden) {
        if (hidden) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The callback hears every amount, zero included. A zero amount is not written back, so the
     * picker keeps the number it showed before. The amount must be non-null, since the comparison
     * unboxes it.
     */
    private static void updateGoodsAmount(AmountCallback callback, NumberPicker numberPicker, Integer amount) {
        if (callback != null) {
            callback.onAmountChanged(amount);
        }

        if (amount == 0) {
            return;
        }

        numberPicker.setText(amount);
    }

    /**
     * Behaves the same as updateGoodsAmount and serves the commodity binder.
     */
    private static void updateCommodityAmount(AmountCallback callback, NumberPicker numberPicker, Integer amount) {
        if (callback != null) {
            callback.onAmountChanged(amount);
        }

        if (amount == 0) {
            return;
        }

        numberPicker.setText(amount);
    }

    /**
     * The click is passed to ViewClickInjector before the current activity handles the back press.
     */
    private static void goBack(View view) {
        ViewClickInjector.viewOnClick(null, view);
        AppContext.getCurrentActivity().onBackPressed();
    }

    /**
     * The listener gets the starting amount, shop stock count, internal buy limit and a fixed
     * over-limit message. The cart binder uses the commodity buy limit instead and passes no
     * message. The listener's result is cast to Integer.
     */
    public static void bindCommodityAmount(NumberPicker picker, CommodityInfoBean bean, AmountCallback callback) {
        picker.setText(bean.getAmount());
        picker.setOnNumberChangedListener(new NumberChangeListener(bean.getAmount(), bean.getShopStockCnt(), bean.getInternalBuyLimit(), true, "已超过活动限购，不能再加啦～", AppContext.getCurrentActivity().getSupportFragmentManager(), r -> updateCommodityAmount(callback, picker, (Integer) r)));
    }

    public static void bindCartGoodsAmount(NumberPicker picker, ShoppingCartGoods goods, AmountCallback callback) {
        picker.setText(goods.getAmount());
        picker.setOnNumberChangedListener(new NumberChangeListener(goods.getAmount(), goods.getShopStockCnt(), goods.getCommodityBuyLimit(), true, AppContext.getCurrentActivity().getSupportFragmentManager(), r -> updateGoodsAmount(callback, picker, (Integer) r)));
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        ClickUtils.setClickListener(view, listener);
    }

    public static void setTagContent(TagTextView textView, String content, List tag) {
        textView.setContentAndTag(content, tag);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * When ListUtil reports the list empty, the banner is left untouched.
     */
    public static void bindBanner(Banner banner, VideoDetailEntity entity, List bannerData) {
        if (ListUtil.isCollectionEmpty(bannerData)) {
            return;
        }

        BannerCreator.createVideoAndImageBanner(banner, banner.getContext(), entity, bannerData);
    }

    /**
     * Resources come from the current activity, not the view's context, and the drawable is
     * resolved without a theme.
     */
    public static void loadDrawable(ImageView view, int resId) {
        Context context = AppContext.getCurrentActivity();
        Glide.with(view).load(context.getResources().getDrawable(resId)).into(view);
    }

    public static void setupToolbar(MyToolbar toolbar, String title, int backStyle) {
        // Only backStyle 1 switches to the gray background; any other value keeps the default. The
        // title and back listener are set in every case.
        if (backStyle == 1) {
            toolbar.setGrayBackground();
        }

        toolbar.setTitle(title);
        toolbar.setBackListener(ViewBindings::goBack);
    }

    /**
     * No options are applied, so there is no placeholder, no crop and default caching.
     */
    public static void loadImageNoPlaceholder(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * A new drawable replaces the background on each call. The radius is converted from dp, but
     * the stroke width is used as raw pixels. A strokeWidth of 0 draws no border.
     */
    public static void setRoundedBackground(View view, int radiusDp, int bgColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(QMUIDisplayHelper.dp2px(view.getContext(), radiusDp));
        drawable.setColor(bgColor);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }

        view.setBackground(drawable);
    }
}
