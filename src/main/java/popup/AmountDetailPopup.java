/*
 * Inflates the breakdown layout once, on the first show, and keeps the window and its text views
 * for later shows. setOrderAmount does nothing before that first show, so show the popup before
 * passing an amount.
 */
package popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnevik.ec.data.entity.order.OrderAmount;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * The cart's amount breakdown above the checkout bar: goods discount, coupon discount and the
 * total. A zero discount hides its row.
 */
public class AmountDetailPopup {

    private PopupWindow window;
    private TextView discountView;
    private TextView discountDescView;
    private TextView couponView;
    private TextView couponDescView;
    private TextView totalView;

    public void show(View anchor) {
        if (window == null) {
            // Inflated without a parent, because the PopupWindow becomes its container.
            View content = LayoutInflater.from(anchor.getContext()).inflate(LayoutRes.view_amount_detail, null, false);
            content.findViewById(ResourceIds.iv_close).setOnClickListener(v -> dismiss());
            discountView = content.findViewById(ResourceIds.tv_discount);
            discountDescView = content.findViewById(ResourceIds.tv_discount_desc);
            couponView = content.findViewById(ResourceIds.tv_coupon);
            couponDescView = content.findViewById(ResourceIds.tv_coupon_desc);
            totalView = content.findViewById(ResourceIds.tv_all);
            window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        // Pinned to the bottom of the window and raised by the anchor's height, so it sits above
        // an anchor that runs along the screen bottom.
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }

    public void setOrderAmount(OrderAmount amount) {
        // A null amount leaves the previous figures in place.
        if (window == null || amount == null) {
            return;
        }
        setRow(discountView, discountDescView, amount.getCommodityDiscount());
        setRow(couponView, couponDescView, amount.getCouponDiscount());
        totalView.setText(money(amount.getTotalMoney()));
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    private static void setRow(TextView value, TextView label, double money) {
        // Only an exact 0 hides the row; 0.001 still shows, formatted as ¥0.00.
        int visibility = money == 0 ? View.GONE : View.VISIBLE;
        value.setVisibility(visibility);
        label.setVisibility(visibility);
        value.setText(money(money));
    }

    private static String money(double value) {
        // The fixed locale keeps a dot as the decimal mark; 12.5 becomes "¥12.50", and values are
        // rounded to two places.
        return String.format(java.util.Locale.CHINA, "¥%.2f", value);
    }
}
