/*
 * The constructor builds an input prefilled with the given text beside a search button and sizes
 * the popup to full width. The button dismisses the popup, then passes the trimmed input and the
 * city fixed at construction to the callback. Showing the popup is left to the caller.
 */
package com.sybelix.customer.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A search box over the map: the typed address and the city go to the callback on search.
 */
public class SearchPopup extends PopupWindow {

    public interface SearchCallback {
        void onSearch(String address, String city);
    }

    public SearchPopup(Activity activity, final SearchCallback callback, final String city, String text) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        final EditText input = new EditText(activity);
        input.setText(text);
        Button search = new Button(activity);
        search.setText(android.R.string.search_go);
        // Width 0 with weight 1 lets the input take all the width the button leaves.
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With a null callback the button only closes the popup.
                if (callback != null) {
                    callback.onSearch(input.getText().toString().trim(), city);
                }
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A PopupWindow is not focusable by default; without this the EditText would not get
        // keyboard input.
        setFocusable(true);
    }
}
