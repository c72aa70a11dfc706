/*
 * Static helpers with no state of their own. The order-state constants are read by both
 * initOrderStatus and caclBtnStatue, so an order's status text and its buttons follow the same
 * state numbers. The animation helpers work as a pair: createAnimLayout adds a full-window layer
 * to the decor view, and addViewToAnimLayout positions a view inside that layer through its
 * margins.
 */
package com.sybelix.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sybelix.customer.data.bean.base.OrderInfo;
import com.torbeno.android.agnetty.utils.BaseUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the pages: sizes, money and date text, spans, MD5, the order status
 * text and buttons, and the fly-to-cart animation layer.
 */
public class OuerUtil {

    /**
     * Order states as the backend sends them and the order detail page reads them: new (unpaid
     * while payStatus is 0), paid, on the way (2, 3), delivered (receipt confirmed when
     * confirmProduct is 1), done, cancelled.
     */
    public static final int ORDER_NEW = 0;
    public static final int ORDER_PAID = 1;
    public static final int ORDER_DISPATCHING = 3;
    public static final int ORDER_DELIVERED = 4;
    public static final int ORDER_DONE = 5;
    public static final int ORDER_CANCELLED = 6;

    /** Customer service number dialled by startCall. */
    public static final String SERVICE_PHONE = "4000000000";

    private OuerUtil() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 1.5 is 15.0,
        // which gives 15; 3 dp at 1.5 is 4.5, which becomes 5.0 and gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Units in one package of a cart goods; a blank package size counts as 1. */
    public static int packageSize(String packageSize) {
        // Text that isn't a whole number, such as "1.5", throws NumberFormatException.
        return Integer.parseInt(StringUtil.isNotBlank(packageSize) ? packageSize : "1");
    }

    /** Formats a number (or numeric text) with the DecimalFormat pattern; blank for null. */
    public static String moneyFormat(Object value, String pattern) {
        if (value == null) {
            return "";
        }
        // A Number is used as it is; anything else is parsed from its text, so non-numeric text
        // throws. Example: 12.5 with the pattern "0.00" gives "12.50".
        double d = value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
        return new DecimalFormat(pattern).format(d);
    }

    /** Parses date text with the pattern; null if it doesn't parse. */
    public static Date format(String date, String pattern) {
        try {
            // A new SimpleDateFormat is made on each call because the class keeps state and isn't
            // thread-safe. A null date also ends in the catch and returns null.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text struck through (old price). */
    public static SpannableString spanDel(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** Joins the texts, each in the colour at the same index. */
    public static SpannableStringBuilder spanTextColor(String[] texts, int[] colors) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            int start = sb.length();
            // A null text adds nothing but still uses its colour slot, so texts and colors stay
            // paired by index.
            sb.append(texts[i] == null ? "" : texts[i]);
            // Texts past the end of colors keep the default colour, and extra colours are ignored.
            // Example: three texts with two colours leaves the third text uncoloured.
            if (i < colors.length) {
                sb.setSpan(new ForegroundColorSpan(colors[i]), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    /** MD5 (hex) of a file when the text is the path of one, else of the text itself. */
    public static String getMD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null text is not a file, so the four characters "null" are hashed instead.
            File file = text == null ? null : new File(text);
            if (file != null && file.isFile()) {
                InputStream in = new FileInputStream(file);
                // Reads in 8 KB blocks, so a large file is never held in memory whole.
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    md.update(buf, 0, n);
                }
                in.close();
            } else {
                md.update(String.valueOf(text).getBytes("UTF-8"));
            }
            // Any failure, such as an unreadable file, returns null instead of throwing.
            return BaseUtil.bytesToHexString(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the dialler with the service number. */
    public static void startCall(Activity activity) {
        // ACTION_DIAL only fills in the dialler; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
        activity.startActivity(intent);
    }

    /** Posts a refresh message (what 1, the order page's reload of its counts) to the handler, if there is one. */
    public static void sendMsg(Handler handler) {
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    /** Display text of an order state. */
    public static String initOrderStatus(int orderStatus, Object confirmProduct, Object payType, Object payStatus) {
        // States 0 and 1 show the awaiting-payment text only when payStatus reads "0" and payType
        // reads "3" together; otherwise they show the awaiting-delivery text. The arguments are
        // compared as text, so Integer 0 and String "0" both match, and null reads as "null".
        // Unknown states give an empty string.
        switch (orderStatus) {
            case ORDER_NEW:
            case ORDER_PAID:
                return "0".equals(String.valueOf(payStatus)) && "3".equals(String.valueOf(payType)) ? "待付款" : "待配送";
            // State 2 has no constant but shows the same text as state 3.
            case 2:
            case ORDER_DISPATCHING:
                return "配送中";
            case ORDER_DELIVERED:
                // A delivered order shows the signed-for text once confirmProduct reads "1", and
                // the delivered text before that.
                return "1".equals(String.valueOf(confirmProduct)) ? "已签收" : "已送达";
            case ORDER_DONE:
                return "已完成";
            case ORDER_CANCELLED:
                return "已取消";
            default:
                return "";
        }
    }

    /** Sets which action buttons an order shows, by the rules of the order detail page. */
    public static void caclBtnStatue(OrderInfo info) {
        int status = info.getOrderStatus();
        // An order counts as unpaid only in state 0 or 1 with payStatus 0. Pay is offered only
        // when payType is also 3, while cancel is offered for any unpaid order. Example: state 1,
        // payStatus 0, payType 1 shows cancel but not pay.
        boolean unpaid = (status == ORDER_NEW || status == ORDER_PAID) && info.getPayStatus() == 0;
        info.setbPay(unpaid && info.getPayType() == 3);
        info.setbCancel(unpaid);
        // Tracking shows for states 2 through 9 except 6, so delivered and done orders still show
        // it; states 0, 1 and anything above 9 don't.
        info.setbDispatch(status >= 2 && status <= 9 && status != ORDER_CANCELLED);
        info.setbConfirm(status == ORDER_DELIVERED && info.getConfirmProduct() == 0);
        // Evaluation is offered to delivered-and-confirmed or done orders that haven't been
        // evaluated yet.
        info.setbEva(((status == ORDER_DELIVERED && info.getConfirmProduct() == 1) || status == ORDER_DONE)
                && !info.isHaveEvaluated());
    }

    /** A full-window transparent layer on the activity for the fly-to-cart animation. */
    public static ViewGroup createAnimLayout(Activity activity) {
        // Each call adds one more layer to the decor view, over all of the activity's content;
        // nothing here removes it.
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(activity);
        animLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /** Places the view, already added to the layer, at the given window position and returns it. */
    public static View addViewToAnimLayout(ViewGroup parent, View view, int[] location) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // location[0] and location[1] become the left and top margins, which offset the view's
        // top-left corner from the layer's.
        lp.leftMargin = location[0];
        lp.topMargin = location[1];
        view.setLayoutParams(lp);
        return view;
    }
}
