/*
 * Adds a gift-activity header to the cart group row. The title shows the activity tip, and the
 * action button either switches tabs or fetches the activity and shows its gift dialog. convert
 * casts to CommodityGroup and calls bindGroup, which runs the parent binding before the header. A
 * tap on see goes through openActivity to requestActivity, and the request's success callback
 * shows the dialog with the result data.
 */
package app.ui.provider;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.order.ActivityBaseInfo;
import com.melnevik.ec.data.entity.order.ActivityInfo;
import com.melnevik.ec.data.entity.shoppingCart.CommodityGroup;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.helper.DialogHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class ShoppingGiftProvider extends CartGroupProvider {
    public ShoppingGiftProvider(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.adapter_shopping_cart_gift;
    }


    /**
     * v is not used; only the activity id is needed for the request.
     */
    private void openActivity(ActivityBaseInfo activityInfo, View v) {
        requestActivity(activityInfo.getActivityId());

    }

    private void showActivityDialog(BaseResult<ActivityInfo> result) {
        DialogHelper.showGiftsForShoppingDialog(fragment.getFragmentManager(), result.getData());

    }

    private void requestActivity(Integer activityId) {
        // Only a success callback is registered, so the dialog appears only when the request
        // succeeds.
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getTradeActivity(activityId))
                .success(this::showActivityDialog)
                .request();
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindGroup(helper, (CommodityGroup) item);
    }

    @Override
    public void bindGroup(BaseViewHolder helper, CommodityGroup group) {
        // The parent binding runs first and fills the normal group content; a null activity leaves
        // the row with only that content.
        super.bindGroup(helper, group);
        ActivityBaseInfo activityInfo = group.getActivityInfo();
        if (activityInfo == null) {
            return;
        }
        helper.setText(ResourceIds.tv_title, activityInfo.getActivityTip());
        TextView textView = helper.getView(ResourceIds.tv_collect);
        // Meet type 1 sets the collect label and switches to tab 1. Any other value sets the see
        // label, fetches the activity and shows its dialog.
        if (activityInfo.getMeetActivityType() == 1) {
            textView.setText(StringIds.to_collect);
            textView.setOnClickListener((View v) -> {
                ViewClickInjector.viewOnClick(null, v);
                // The event bus is scoped to the current top activity, so only subscribers in that
                // activity get the tab switch.
                EventBusActivityScope.getDefault(AppContext.getTopActivity())
                        .post(new TabSelectedEvent(1));
            });
        } else {
            textView.setText(StringIds.to_see);
            textView.setOnClickListener((View v) -> {
                ViewClickInjector.viewOnClick(null, v);
                openActivity(activityInfo, v);
                Logger.d("[GenerateDynamicMethod]", "lambda$convert$1$GIO0");
            });
        }
    }

    @Override
    RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getResources().getDrawable(DrawableIds.bg_divider_gray_l12_r12));
        return decoration;
    }
}
