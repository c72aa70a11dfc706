/*
 * Builds one tag view per search-history entry for a flow layout, showing the entry's name and
 * reporting taps, long presses and delete-icon taps to three listeners as the entry's position.
 * Whether a tag shows its delete icon depends on mDisplayDeletePosition: it matches one position,
 * equals ALL_TIME for every tag, or equals any other value such as NONE_TIME for none. Each
 * listener must be set before the user can touch a tag, because the handlers call it directly.
 */
package com.melnevik.ec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevik.ec.R;
import com.melnevik.ec.data.entity.search.SearchHistoryEntity;
import com.melnevik.yststore.ui.flowlayout.FlowAdapter;
import com.melnevik.yststore.ui.flowlayout.FlowLayout;

import java.util.List;

public class SearchAdapter extends FlowAdapter<SearchHistoryEntity> {
    /**
     * Positions start at 0, so both negative markers can never match a real tag; NONE_TIME hides
     * every icon by matching nothing.
     */
    public static final int NONE_TIME = -1;
    public static final int ALL_TIME = -2;

    private LayoutInflater mInflater;
    /**
     * Starts at -1, the same value as NONE_TIME, so no delete icon shows until a position or
     * ALL_TIME is set.
     */
    private int mDisplayDeletePosition = -1;
    private OnClickTagListener mOnClickTagListener;
    private OnLongClickTagListener mOnLongClickTagListener;
    private OnClickDeleteViewListener mOnClickDeleteViewListener;

    public SearchAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the value; tag views already built keep their icon state until getView runs for
     * them again.
     */
    public void setDisplayDeletePosition(int position) {
        this.mDisplayDeletePosition = position;
    }

    public int getDisplayDeletePosition() {
        return mDisplayDeletePosition;
    }

    public void setOnClickTagListener(OnClickTagListener onClickTagListener) {
        this.mOnClickTagListener = onClickTagListener;
    }

    public void setOnLongClickTagListener(OnLongClickTagListener onLongClickTagListener) {
        this.mOnLongClickTagListener = onLongClickTagListener;
    }

    public void setOnClickDeleteViewListener(OnClickDeleteViewListener onClickDeleteViewListener) {
        this.mOnClickDeleteViewListener = onClickDeleteViewListener;
    }

    @Override
    public void setData(@Nullable List<SearchHistoryEntity> data) {
        super.setData(data);
    }

    @NonNull
    @Override
    public View getView(@NonNull FlowLayout parent, int position) {
        SearchHistoryEntity item = getItem(position);
        // Passing the parent with attachToRoot false resolves layout params against it while
        // leaving the FlowLayout to add the view.
        View view = mInflater.inflate(R.layout.item_search_history, parent, false);
        ViewHolder holder = new ViewHolder(view);
        //搜索名称
        holder.tvSearchName.setText(item.getName());
        //删除图标
        holder.ivDelete.setOnClickListener(view1 -> mOnClickDeleteViewListener.onClickDeleteView(position));
        //TagView点击事件
        view.setOnClickListener(view1 -> mOnClickTagListener.onClickTag(position));
        //TagView长按事件
        view.setOnLongClickListener(view12 -> {
            mOnLongClickTagListener.onLongClickTag(position);
            // Returning true consumes the long press, so the plain click listener does not also
            // fire when the finger lifts.
            return true;
        });
        //是否展示删除按钮
        int visibility;
        // With mDisplayDeletePosition 2, only the tag at position 2 shows its icon; with ALL_TIME
        // (-2) every tag does; with -1 none does.
        if (mDisplayDeletePosition == position || mDisplayDeletePosition == ALL_TIME) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        // GONE rather than INVISIBLE drops the icon's space, so a tag without the icon is narrower
        // in the flow.
        holder.ivDelete.setVisibility(visibility);
        return view;
    }

    public interface OnClickTagListener {
        void onClickTag(int position);
    }

    public interface OnLongClickTagListener {
        void onLongClickTag(int position);
    }

    public interface OnClickDeleteViewListener {
        void onClickDeleteView(int position);
    }

    /**
     * Created per inflated view and not stored on it; it only groups the two lookups.
     */
    static class ViewHolder {
        TextView tvSearchName;
        ImageView ivDelete;

        ViewHolder(@NonNull View itemView) {
            tvSearchName = itemView.findViewById(R.id.tv_search_name);
            ivDelete = itemView.findViewById(R.id.iv_delete_history);
        }
    }
}
