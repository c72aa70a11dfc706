/*
 * Adapts search history entries to a flow layout: getView inflates one tag view per entry, shows
 * its name and wires tap, long-press and delete-icon taps to the listeners stored through the
 * setters. Tap and delete events first report to the tracking SDK, then forward the position to
 * the listener. selectedPosition decides which tags show their delete icon, and callers change it
 * through the setter.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.LayoutRes;
import app.res.ResourceIds;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.search.SearchHistoryEntity;
import com.melnevik.yststore.ui.flowlayout.FlowAdapter;
import com.melnevik.yststore.ui.flowlayout.FlowLayout;

import java.util.List;

public class SearchHistoryAdapter extends FlowAdapter {

    private final LayoutInflater inflater;

    /**
     * -1 hides every delete icon, -2 shows all of them, and any other value shows the icon only on
     * that index; for example, 3 shows it on the fourth tag alone.
     */
    private int selectedPosition = -1;

    private OnDeleteClickListener deleteListener;
    private OnTagClickListener clickTagListener;
    private OnLongClickTagListener longClickTagListener;

    public SearchHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public interface OnLongClickTagListener {
        void onLongClick(int position);
    }


    private void notifyDelete(int position, View v) {
        // The listener is called with no null check, so it must be set before any delete icon can
        // be tapped; the same holds for the tag and long-press listeners.
        deleteListener.onDelete(position);
    }

    // Reports the click to the tracking SDK before handling it
    private static void dispatchDeleteClick(SearchHistoryAdapter adapter, int position, View v) {
        ViewClickInjector.viewOnClick(null, v);
        adapter.notifyDelete(position, v);
        Logger.d("[GenerateDynamicMethod]", "");
    }

    private void notifyTagClick(int position, View v) {
        clickTagListener.onTagClick(position);
    }

    // Reports the click to the tracking SDK before handling it
    private static void dispatchTagClick(SearchHistoryAdapter adapter, int position, View v) {
        ViewClickInjector.viewOnClick(null, v);
        adapter.notifyTagClick(position, v);
        Logger.d("[GenerateDynamicMethod]", "");
    }

    private boolean notifyLongClick(int position, View v) {
        longClickTagListener.onLongClick(position);
        // Returning true consumes the long press, so the tag click does not also fire.
        return true;
    }

    @Override
    public View getView(FlowLayout parent, int position) {
        // Each item must be a SearchHistoryEntity, or the cast throws.
        final SearchHistoryEntity item = (SearchHistoryEntity) getItem(position);
        // A fresh view is inflated on every call; no view is reused.
        View view = inflater.inflate(LayoutRes.item_search_history, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.nameView.setText(item.getName());
        SearchHistoryAdapter adapter = this;
        // Each lambda captures the position the view was built with, so events report that index
        // even if the list changes later without a rebind.
        viewHolder.deleteView.setOnClickListener((v -> dispatchDeleteClick(adapter, position, v)));
        view.setOnClickListener((v -> dispatchTagClick(adapter, position, v)));
        view.setOnLongClickListener((v -> adapter.notifyLongClick(position, v)));
        // Visibility is read only here, so after setSelectedPosition the views must be rebuilt for
        // the icons to change.
        viewHolder.deleteView.setVisibility(selectedPosition == position || selectedPosition == -2 ? View.VISIBLE : View.GONE);
        return view;
    }

    static class ViewHolder {
        TextView nameView;
        ImageView deleteView;

        ViewHolder(View view) {
            nameView = view.findViewById(ResourceIds.tv_search_name);
            deleteView = view.findViewById(ResourceIds.iv_delete_history);
        }
    }

    @Override
    public void setItems(List list) {
        // Only delegates to FlowAdapter; selectedPosition is not reset when the list changes.
        super.setItems(list);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnClickDeleteViewListener(OnDeleteClickListener listener) {
        deleteListener = listener;
    }

    public void setOnClickTagListener(OnTagClickListener tagListener) {
        clickTagListener = tagListener;
    }

    public void setOnLongClickTagListener(OnLongClickTagListener tagListener) {
        longClickTagListener = tagListener;
    }
}
