/*
 * Builds a vertical tab in code from an icon and a title. setSelected is overridden so that every
 * selection change also recolours the title and fades or restores the icon.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the bottom bar: an icon over its title, red while selected.
 */
public class BottomBarTab extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#E53935");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final ImageView icon;
    private final TextView title;

    public BottomBarTab(Context context, int iconRes, String titleText) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        // 24dp converted to pixels, for example 48 at density 2.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        icon.setImageResource(iconRes);
        addView(icon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setText(titleText);
        // The value is taken as sp, TextView's default unit.
        title.setTextSize(11);
        addView(title);
        // Applies the unselected look at once; the override touches both icon and title, so it can
        // run only after both exist.
        setSelected(false);
    }

    public String getTitle() {
        return title.getText().toString();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        // Unselected icons draw at half opacity.
        icon.setAlpha(selected ? 1f : 0.5f);
    }
}
