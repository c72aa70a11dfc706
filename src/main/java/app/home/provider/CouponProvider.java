/*
 * Binds a home-feed floor of the buy type to the coupon layout. The adapter routes rows whose view
 * type matches getItemViewType here, and convert casts each row to FloorData for renderCoupon.
 * renderCoupon fills the activity tips, a fixed caption and a vertical list of the floor's
 * coupons.
 */
package app.home.provider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.OrderCouponAdapter;
import com.melnevik.ec.data.entity.CouponDialogData;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class CouponProvider extends BaseItemProvider {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object bean) {
        renderCoupon(baseViewHolder, (FloorData) bean);
    }

    @Override
    public int getItemViewType() {
        return FloorItemType.FLOOR_ITEM_TYPE_BUY;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_coupon;
    }

    public void renderCoupon(BaseViewHolder helper, FloorData item) {
        // A floor with no spaces, or spaces with no coupon data, returns before any view is
        // written, so the reused holder keeps what it last showed.
        if (item.getSpaces() == null) {
            return;
        }
        CouponDialogData couponDialogData = item.getSpaces().getCoupon();
        if (couponDialogData == null) {
            return;
        }
        helper.setText(ResourceIds.tv_activity_name, couponDialogData.getTips());
        //thêm vào text dưới coupon
        helper.setText(ResourceIds.tv_coupon_toast, StringIds.coupon_automatic_input);
        RecyclerView recyclerView = helper.getView(ResourceIds.recycler_view_coupon);
        // A fresh layout manager and OrderCouponAdapter are set on every bind, so a recycled
        // RecyclerView always shows the coupons of the current floor.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderCouponAdapter couponAdapter = new OrderCouponAdapter(couponDialogData.getCoupons());
        recyclerView.setAdapter(couponAdapter);

    }
}
