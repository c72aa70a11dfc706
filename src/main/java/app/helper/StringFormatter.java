/*
 * Static helpers that resolve resources and system services through whatever
 * AppContext.getContext() returns. Formatting goes through format(), which applies the Chinese
 * locale to a resource pattern. Many public methods are plain aliases that forward to one
 * implementation, so changing that implementation changes every alias. The Spannable helpers find
 * their ranges by searching for characters, then add size or colour spans.
 */
package app.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import com.melnevik.ec.constant.SexConst;

import java.text.DecimalFormat;
import java.util.Locale;

import app.core.AppContext;
import app.res.ColorRes;
import app.res.StringIds;

/**
 * String and text helpers shared by the pages: resource strings, formatted strings, price text
 * sizes, highlights, countdowns, the clipboard and dp sizes.
 */
public class StringFormatter {

    /**
     * Called at every use, so each string or service comes from whatever is on top at that moment.
     */
    private static Context context() {
        return AppContext.getContext();
    }

    public static String getString(int stringId) {
        return context().getString(stringId);
    }

    /**
     * Formats a resource string with the given arguments.
     */
    public static String format(int id, Object... args) {
        // Locale.CHINA fixes how numbers are written whatever the device locale is. Too few
        // arguments for the pattern makes String.format throw.
        return String.format(Locale.CHINA, getString(id), args);
    }

    /**
     * formatString, formatResource, getFormattedString and formatWithValue all forward unchanged
     * to format().
     */
    public static String formatString(int id, Object... args) {
        return format(id, args);
    }

    public static String formatResource(int id, Object... args) {
        return format(id, args);
    }

    public static String getFormattedString(int id, Object... args) {
        return format(id, args);
    }

    public static String formatWithValue(int id, Object... args) {
        return format(id, args);
    }

    /**
     * The text put into the resource format, such as the price sign before a price.
     */
    public static String withPrefix(int prefixId, CharSequence text) {
        return format(prefixId, text);
    }

    public static String join(CharSequence delimiter, Iterable<?> elements) {
        // A null list gives an empty string instead of reaching TextUtils.join.
        if (elements == null) {
            return "";
        }
        return TextUtils.join(delimiter, elements);
    }

    public static void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever was on the clipboard with a plain-text clip under a fixed label.
        cm.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    public static void copyText(String text) {
        copyToClipboard(text);
    }

    /**
     * The first item of the clipboard as text, or null when it is empty.
     */
    public static String getClipboardText() {
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        // coerceToText turns a URI or intent item into text as well, so clips that are not text
        // still give a string.
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context());
        return text == null ? null : text.toString();
    }

    /**
     * Clipboard text long enough to be an address and not a link or a plain number.
     */
    public static boolean isAddressText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String trimmed = text.trim();
        return trimmed.length() >= 6 && !trimmed.startsWith("http") && !TextUtils.isDigitsOnly(trimmed);
    }

    public static int dp(float dp) {
        // Adding 0.5 before the cast rounds positive sizes to the nearest pixel. Example: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context().getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }

    /**
     * Seconds as hours, minutes and seconds (two digits each) put into the resource format.
     */
    public static String formatTimer(Long time, int stringId) {
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, written "01", "02", "05". A
        // null time counts as 0, and 100 hours or more prints all its digits.
        DecimalFormat decimalFormat = new DecimalFormat("00");
        long seconds = time == null ? 0 : time;
        long hour = seconds / 3600;
        long min = seconds % 3600 / 60;
        long second = seconds % 60;
        return format(stringId, decimalFormat.format(hour), decimalFormat.format(min), decimalFormat.format(second));
    }

    public static String formatCountdown(Long time, int stringId) {
        return formatTimer(time, stringId);
    }

    public static String formatTime(Long time, int stringId) {
        return formatTimer(time, stringId);
    }

    /**
     * A countdown in seconds as the timer text.
     */
    public static String formatCountdown(Long time) {
        return formatTimer(time, StringIds.timer);
    }

    /**
     * The price sign and the price, with the part from after the sign to the decimal point at the
     * given text size.
     */
    public static Spannable formatPrice(String price, int size) {
        // A null price becomes empty, so the result is the resource text alone.
        return formatWithSize(format(StringIds.price, price == null ? "" : price), size);
    }

    /**
     * The number part of a price text (after the last "¥" up to the last ".") at the given size.
     */
    public static Spannable formatWithSize(String str, int size) {
        Spannable span = new SpannableString(str);
        // lastIndexOf gives -1 when there is no sign, so start becomes 0 and sizing begins at the
        // first character.
        int start = str.lastIndexOf('¥') + 1;
        int end = str.lastIndexOf('.');
        // With no decimal point, or one before the sign, the range runs to the end. Example:
        // "¥12.50" sizes "12", and "¥12" also sizes "12".
        if (end < start) {
            end = str.length();
        }
        // An empty range gets no span. Example: "¥.5" gives start 1 and end 1.
        if (start < end) {
            span.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static Spannable sizeSpan(String str, int size) {
        return formatWithSize(str, size);
    }

    /**
     * The digits after the decimal point at the given size.
     */
    public static Spannable withRoundNumber(String str, int size) {
        Spannable span = new SpannableString(str);
        int start = str.lastIndexOf('.');
        // Example: "12.50" gets its span on "50".
        if (start == -1) {
            return span;
        }
        span.setSpan(new AbsoluteSizeSpan(size), start + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Colours the first occurrence of each part in the text.
     */
    public static SpannableString formatWithColor(String allText, int color, String... parts) {
        if (TextUtils.isEmpty(allText)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(allText);
        // Empty parts and parts not in the text are skipped. Repeating a part adds a second span
        // over the same range.
        for (String part : parts) {
            if (!TextUtils.isEmpty(part) && allText.contains(part)) {
                int start = allText.indexOf(part);
                spannableString.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static SpannableString highlight(String allText, String... parts) {
        // The red colour resource is resolved against the current context.
        return formatWithColor(allText, context().getResources().getColor(ColorRes.red_normal), parts);
    }

    public static SpannableString highlightText(String allText, String... parts) {
        return highlight(allText, parts);
    }

    /**
     * The group's display text with the number of people still missing highlighted.
     */
    public static SpannableString formatGroupDisplay(String displayInfo, Object leaveCount) {
        // A null display text becomes empty, which gives an empty result. The count is matched as
        // its String.valueOf text.
        return highlight(displayInfo == null ? "" : displayInfo, String.valueOf(leaveCount));
    }

    /**
     * An exchange item's name, marked as an exchange.
     */
    public static String formatName(String name) {
        // The exchange label goes in square brackets before the name; a null name leaves only the
        // bracketed label.
        return String.format(Locale.CHINA, "[%s]%s", getString(StringIds.exchange), name == null ? "" : name);
    }

    public static String formatExchangeName(String name) {
        return formatName(name);
    }

    public static String exchangeGoodsName(String name) {
        return formatName(name);
    }

    /**
     * 1 is male, 2 is female, anything else is unset.
     */
    public static String getGenderText(Integer gender) {
        // Null and any unmatched value both fall through to the unset text.
        if (gender != null && gender == SexConst.SEX_MALE) {
            return getString(StringIds.gender_male);
        } else if (gender != null && gender == SexConst.SEX_FEMALE) {
            return getString(StringIds.gender_female);
        }
        return getString(StringIds.gender_none);
    }

    public static String formatGender(Integer gender) {
        return getGenderText(gender);
    }
}
