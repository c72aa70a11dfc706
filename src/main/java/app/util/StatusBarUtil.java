/*
 * Colours the system status bar and adjusts layouts for its height. applyStatusBar is the shared
 * path. From Lollipop on, it sets the window's status bar colour and lets content draw under the
 * bar; on older versions, it makes the bar translucent and adds a coloured View of status bar
 * height to the decor view. Colours always pass through blendColorAlpha first, and
 * setStatusBarDefault reads the static colour and alpha, which stay 0 until assigned.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

abstract public class StatusBarUtil {

    /**
     * With both defaults left at 0, setStatusBarDefault produces a fully transparent colour.
     */
    public static float statusBarAlpha;
    public static int statusBarColor;

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback when the platform dimension is not found: 24 dp converted with the system
            // display metrics.
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }

    public static void setStatusBarDefault(Activity activity) {
        setStatusBar(activity, statusBarColor, statusBarAlpha);
    }

    public static void setStatusBar(Activity activity, int statusColor, float alpha) {
        applyStatusBar(activity.getWindow(), statusColor, alpha);
    }

    public static void applyStatusBar(Window window, int statusColor, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //取消半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //更改状态栏为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(blendColorAlpha(statusColor, alpha));

            //让布局延伸到状态栏下方，并保持布局稳定
            int uiOption = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            //先获取原有属性，然后添加新属性
            window.getDecorView().setSystemUiVisibility(uiOption);

        } else {
            // Pre-Lollipop windows cannot set the bar colour directly, so the colour comes from
            // the overlay view added below.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentView = (ViewGroup) window.getDecorView();
            addStatusBarView(contentView, statusColor, alpha);
        }
    }

    // 颜色不带透明度时按 255 计算，再乘以 alpha
    public static int blendColorAlpha(int color, float alpha)
    {
        // A colour with a zero alpha byte is treated as opaque. 0x336699 with alpha 0.5 becomes
        // 127 (truncated from 127.5), giving 0x7F336699, while 0x80FF0000 with alpha 0.5 gives
        // 0x40FF0000.
        int newAlpha = (color & 0xFF000000) == 0 ? 255 : color >>> 24;
        newAlpha = (int) ((newAlpha * 1.0f) * alpha);

        return (color & 0xFFFFFF) | (newAlpha << 24);
    }

    public static void applyStatusBarPadding(Context context, View view){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams != null &&
                layoutParams.height > 0){
            // Only fixed heights grow by the bar height; MATCH_PARENT and WRAP_CONTENT are
            // negative and are left alone. Each call adds the height again, so calling it twice on
            // one view doubles the offset.
            layoutParams.height += getStatusBarHeight(context);
        }

        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
    }

    public static void addStatusBarView(ViewGroup contentView, int statusColor, float alpha) {
        int color = blendColorAlpha(statusColor, alpha);

        // The overlay is found by the android.R.id.custom id, so repeated calls recolour the same
        // view instead of adding another.
        View v = contentView.findViewById(android.R.id.custom);
        // No view is created for a fully transparent result, but an existing one is still
        // recoloured, even to transparent.
        if (v == null && color != 0) {
            v = new View(contentView.getContext());
            v.setId(android.R.id.custom);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(contentView.getContext()));
            contentView.addView(v, layoutParams);
        }
        if (v != null) {
            v.setBackgroundColor(color);
        }
    }
}
