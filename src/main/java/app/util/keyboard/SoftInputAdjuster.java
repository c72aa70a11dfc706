/*
 * Resizes the first child of the activity's content FrameLayout so it follows the soft keyboard. A
 * global layout listener compares the visible window frame with the root view height on each
 * layout pass and sets the child's layout height whenever the visible height changes. assist must
 * run after the content view is set, so that a first child exists. The instance is kept alive only
 * by the listener it registers.
 */
package app.util.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;

public class SoftInputAdjuster {

    private final View contentView;
    /**
     * Starts at 0, so the first layout pass always adjusts the height.
     */
    private int previousVisibleHeight;

    private final FrameLayout.LayoutParams contentParams;

    private SoftInputAdjuster(Activity activity) {
        final FrameLayout contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        // 基于content的ViewGroup的第一个View
        this.contentView = contentLayout.getChildAt(0);

        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight(activity);
            }
        });

        // The listener only fires on a later layout pass, so these params are already set by the
        // time adjustContentHeight reads them. The cast relies on the parent being the content
        // FrameLayout.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void assist(Activity activity) {
        new SoftInputAdjuster(activity);
    }

    // 获得contentView中可见部分的实际高度
    private int getVisibleHeight() {
        final Rect rect = new Rect();
        // contentView可见部分的尺寸
        contentView.getWindowVisibleDisplayFrame(rect);
        // The visible frame shrinks by the keyboard's height while the keyboard is shown.
        return rect.bottom - rect.top;
    }

    // 若contentView可见部分的高度有变，则动态调整显示内容的高度
    private void adjustContentHeight(Activity activity) {
        // contentView可见部分的高度
        final int visibleHeight = getVisibleHeight();

        int hasNavigationBar = 0;
        // Zero unless the navigation bar is visible. It is subtracted only when the keyboard is hidden.
        if (BarUtils.isNavBarVisible(activity)) {
            hasNavigationBar = BarUtils.getNavBarHeight();
        }

        // 仅在可见高度变化时调整
        if (visibleHeight != previousVisibleHeight) {
            // 根视图的高度
            final int contentHeight = contentView.getRootView().getHeight();

            // For example, root 2000 and visible 1200 give 800, which is above 2000/4 = 500, so
            // the height becomes 2000 − 800 + 56 = 1256. Visible 1900 gives 100, which is treated
            // as hidden, so the height becomes 2000 minus the navigation bar height.
            final int keyboardHeight = contentHeight - visibleHeight;
            if (keyboardHeight > contentHeight / 4) {
                // 键盘弹出，contentView高度 = 显示高度 - 键盘高度
                contentParams.height = contentHeight - keyboardHeight + 56;
            } else {
                // 键盘收缩
                // contentView高度 = 显示高度 - 虚拟键盘高
                contentParams.height = contentHeight - hasNavigationBar ;
            }
            contentView.requestLayout();
            // Stored so that later layout passes, including the one this requestLayout triggers,
            // do nothing until the visible height changes again.
            previousVisibleHeight = visibleHeight;
        }
    }
}
