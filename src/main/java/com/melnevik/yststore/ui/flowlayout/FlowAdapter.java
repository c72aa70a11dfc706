/*
 * Base class for adapters that feed FlowLayout: subclasses build one view per position, while this
 * class holds the item list and a single listener that notifyDataChanged calls.
 */
package com.melnevik.yststore.ui.flowlayout;

import android.view.View;

import java.util.List;

public abstract class FlowAdapter {

    private List items;
    private OnDataChangedListener listener;

    public abstract View getView(FlowLayout parent, int position);

    public int getCount() {
        // A null list counts as empty, so a rebuild adds no children.
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public void setItems(List items) {
        // Replacing the list does not notify anyone; call notifyDataChanged afterwards to rebuild
        // the layout.
        this.items = items;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
