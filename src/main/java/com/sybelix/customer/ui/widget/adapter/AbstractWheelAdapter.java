/*
 * Holds the DataSetObserver list that views register with. Subclasses implement the item methods
 * and call notifyDataChangedEvent after changing their data.
 */
package com.sybelix.customer.ui.widget.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the wheel's data observers; the subclass supplies the items.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {

    /**
     * Created on first registration and null until then, which every method checks.
     */
    private List<DataSetObserver> mObservers;

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Default of no view for an empty slot.
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (mObservers == null) {
            mObservers = new LinkedList<DataSetObserver>();
        }
        // An observer registered twice is notified twice.
        mObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (mObservers != null) {
            mObservers.remove(observer);
        }
    }

    protected void notifyDataChangedEvent() {
        if (mObservers != null) {
            for (DataSetObserver observer : mObservers) {
                observer.onChanged();
            }
        }
    }
}
