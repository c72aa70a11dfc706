/*
 * A RecyclerView with only the code and XML constructors; it adds no behaviour, so it scrolls
 * exactly as a plain RecyclerView does.
 */
package com.melnevik.ec.ui.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A goods list inside the home page's last floor, scrolled within its ParentRecyclerView.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ChildRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
