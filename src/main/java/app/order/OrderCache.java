/*
 * Static helpers for order screens. One field keeps the last confirmed order account. Two switches
 * map an order status code to its status text and its background drawable, both resolved against
 * AppContext.getContext().
 */
package app.order;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.melnevik.ec.data.entity.order.OrderConfirmInfo;

import app.core.AppContext;
import app.res.DrawableIds;
import app.res.StringIds;

/**
 * The order account last confirmed, and the status line and background of an order (status 0
 * closed, 10 to pay, 20 to ship, 25 to receive, 30 complete).
 */
public final class OrderCache {

    private static OrderConfirmInfo orderAccount;

    private OrderCache() {
    }

    /**
     * Replaces the previous account; passing null clears it.
     */
    public static void cacheOrderAccount(OrderConfirmInfo info) {
        orderAccount = info;
    }

    public static String getStatusText(int status, String cancelReason) {
        switch (status) {
            case 0:
                // A closed order puts the reason inside the close text, or shows nothing when no
                // reason is given.
                return TextUtils.isEmpty(cancelReason) ? ""
                        : AppContext.getContext().getString(StringIds.order_detail_info_for_close, cancelReason);
            case 10:
                return AppContext.getContext().getString(StringIds.order_action_pay);
            case 20:
                return AppContext.getContext().getString(StringIds.order_detail_info_for_delivered);
            case 25:
                return AppContext.getContext().getString(StringIds.order_detail_info_for_receipt);
            case 30:
                return AppContext.getContext().getString(StringIds.order_detail_info_for_complete);
            // Unknown codes get no text.
            default:
                return "";
        }
    }

    public static Drawable getStatusBackground(int status) {
        int res;
        switch (status) {
            case 10:
                res = DrawableIds.order_img_tobe_paid;
                break;
            case 20:
                res = DrawableIds.order_img_tobe_shipped;
                break;
            case 25:
                res = DrawableIds.order_img_tobe_received;
                break;
            case 30:
                res = DrawableIds.order_img_complete;
                break;
            // Status 0 and every unknown code share the closed image.
            default:
                res = DrawableIds.order_img_close;
                break;
        }
        return ContextCompat.getDrawable(AppContext.getContext(), res);
    }
}
