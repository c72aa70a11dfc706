/*
 * Static helpers for clipboard copy, string resource lookup and formatting, span-based price
 * sizing, highlighting and timer text. The clipboard and span methods reach resources through
 * YstCenter's current activity, while the string helpers use the application context.
 */
package com.melnevik.ec.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.melnevik.ec.R;
import com.melnevik.store.core.global.YstCenter;

import java.text.DecimalFormat;
import java.util.Locale;

public class Util {
    /**
     * 复制字符串
     *
     * @param text
     */
    public static void copyString(String text) {
        // Without a current activity there is no context for the clipboard service, so the copy is
        // silently skipped.
        if (YstCenter.getActivity() == null) {
            return;
        }
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) YstCenter.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * 格式化资源字符串
     *
     * @param id   资源ID
     * @param args 替换参数
     * @return
     */
    public static String stringFormat(int id, Object... args) {
        // Locale.CHINA fixes number formatting regardless of the device locale.
        return String.format(Locale.CHINA, YstCenter.getApplicationContext().getString(id), args);
    }

    /**
     * 获取字符串资源
     *
     * @param stringId
     * @return
     */
    public static String getString(int stringId) {
        return YstCenter.getApplicationContext().getString(stringId);
    }

    /**
     * 调整RMB大小
     *
     * @param str 例如：￥5.21
     */
    public static Spannable convertPriceSize(String str, int size) {
        //创建字符串对象
        Spannable span = new SpannableString(str);
        // Text without the rmb string is returned with no span.
        if (!str.contains(YstCenter.getActivity().getResources().getString(R.string.rmb))) {
            return span;
        }
        //从最后一个"￥"到最后一个"."的范围
        int start = str.lastIndexOf(YstCenter.getActivity().getResources().getString(R.string.rmb)) + 1;
        // Example, if rmb is "￥" and decimal_point is ".": for "￥5.21", start is 0+1 = 1 and end
        // is 2, so only "5" is resized. For "￥5" there is no point, so end becomes 2 and
        // everything after the sign is resized. The size is in pixels.
        int end = str.lastIndexOf(YstCenter.getActivity().getResources().getString(R.string.decimal_point));
        if (end == -1) {
            end = str.length();
        }
        span.setSpan(new AbsoluteSizeSpan(size), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 调整小数点后数字大小
     *
     * @param str 例如：5.21
     */
    public static Spannable convertPriceSizeSmall(String str, int size) {
        Spannable span = new SpannableString(str);
        if (!str.contains(YstCenter.getActivity().getResources().getString(R.string.decimal_point))) {
            return span;
        }
        // For "5.21", start is 1+1 = 2 and end is 4, so "21" gets the new size.
        int start = str.lastIndexOf(YstCenter.getActivity().getResources().getString(R.string.decimal_point)) + 1;
        int end = str.length();
        span.setSpan(new AbsoluteSizeSpan(size), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString setPartTextHighlight(String allText, String... moreText) {
        // The default highlight color is red_normal, read from the current activity's resources.
        int partTextColor = YstCenter.getActivity().getResources().getColor(R.color.red_normal);
        return setPartTextHighlight(allText, partTextColor, moreText);
    }


    /**
     * 将一段完整的文字的高亮部分字体颜色处理
     *
     * @param allText
     * @param partTextColor 部分文字的字体颜色
     * @param moreText      将可以高亮的字符串数组
     */
    public static SpannableString setPartTextHighlight(String allText,
                                                       int partTextColor,
                                                       String... moreText) {
        // Null or empty text returns an empty span.
        if (TextUtils.isEmpty(allText)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(allText);
        for (int i = 0; i < moreText.length; i++) {
            String bgTxt = moreText[i];
            if (!TextUtils.isEmpty(bgTxt) && allText.contains(bgTxt)) {
                // indexOf finds only the first occurrence, so each fragment is colored once. Empty
                // fragments and fragments not present are skipped, and overlapping fragments
                // simply stack spans.
                int start = allText.indexOf(bgTxt);
                int end = start + bgTxt.length();
                spannableString.setSpan(new ForegroundColorSpan(partTextColor),
                        start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static String getFormatTimer(Long time,int stringId) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Example: 3725 gives hour 1 and a remainder of 125, then min 2 and second 5, formatted as
        // "01", "02" and "05" into the resource. The "00" pattern pads to at least two digits, so
        // hours above 99 keep all their digits.
        int hour = (int) (time/3600);
        time = time % 3600;
        int min = (int)(time / 60);
        time = time % 60;
        int second = time.intValue();
        return stringFormat(stringId,decimalFormat.format(hour),decimalFormat.format(min),decimalFormat.format(second));
    }
}
