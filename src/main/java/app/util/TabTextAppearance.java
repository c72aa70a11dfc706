/*
 * Changes the text style of a TabLayout tab by reaching the tab view's inner text view through
 * ViewTagFinder.getField with the name "textView".
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import app.core.AppContext;

// Helper to set text appearance on a TabLayout.Tab's inner TextView

abstract public class TabTextAppearance {

    /**
     * Sets the text appearance for the tab's TextView.
     *
     * @param tab        the tab to apply text appearance to
     * @param resourceId resource id of the text appearance style
     */
    public static void setTabTextAppearance(TabLayout.Tab tab, int resourceId) {
        if (tab == null) return;
        View customView = tab.view;
        TextView tabTextView = (TextView) ViewTagFinder.getField(customView, "textView");
        // Nothing happens if the tab is null or the lookup yields no view; a result that is not a
        // TextView fails the cast above.
        if (tabTextView == null) return;
        // The style is applied with the application context.
        tabTextView.setTextAppearance(AppContext.getContext(), resourceId);
    }
}
