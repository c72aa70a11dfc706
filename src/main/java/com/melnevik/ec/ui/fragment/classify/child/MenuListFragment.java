/*
 * Shows the classify page's commodity groups as a vertical list and keeps one of them selected.
 * onBindView reads the group list and a starting group id from the arguments that newInstance
 * packs, fills the adapter, and selects the matching row, or the first row when the id is absent
 * or unknown. Every selection goes through select, whether it comes from a tap, from selectGroup
 * or from start-up. select records selectedPosition, repaints the rows and hands the chosen
 * ClassifyInfo to the parent ShopFragment. The adapter's convert reads selectedPosition to colour
 * each row.
 */
package com.melnevik.ec.ui.fragment.classify.child;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.base.BaseECFragment;
import com.melnevik.ec.data.entity.goodsClassify.ClassifyInfo;
import com.melnevik.ec.ui.fragment.classify.ShopFragment;

import java.util.ArrayList;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * 分类菜单: the commodity groups down the left of the classify page. Choosing one shows its
 * goods in the page's content child.
 */
public class MenuListFragment extends BaseECFragment {

    private static final String ARG_LIST = "classify_list";
    private static final String ARG_GROUP_ID = "group_id";

    RecyclerView mRvMenu;
    private MenuAdapter adapter;
    /**
     * -1 means nothing is selected yet, so the first call to select is never skipped as a repeat.
     */
    private int selectedPosition = -1;

    public static MenuListFragment newInstance(ArrayList<ClassifyInfo> list, int groupId) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST, list);
        args.putInt(ARG_GROUP_ID, groupId);
        MenuListFragment fragment = new MenuListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_menu_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        ArrayList<ClassifyInfo> list = getArguments().getParcelableArrayList(ARG_LIST);
        mRvMenu = findView(ResourceIds.recy);
        mRvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MenuAdapter(list);
        adapter.setOnItemClickListener((a, view, position) -> select(position));
        mRvMenu.setAdapter(adapter);
        // For example, an id held by the third group gives 2 and selects that row; a missing id
        // reads as -1 and becomes 0.
        int position = indexOf(getArguments().getInt(ARG_GROUP_ID, -1));
        select(position < 0 ? 0 : position);
    }

    /**
     * Selects the group with this id; an id not in the menu changes nothing.
     */
    public void selectGroup(int commodityGroupId) {
        // This needs the adapter built in onBindView, because indexOf reads its data.
        int position = indexOf(commodityGroupId);
        if (position >= 0) {
            select(position);
        }
    }

    /**
     * A linear scan that returns the first row whose group id matches, or -1 when none does.
     */
    private int indexOf(int commodityGroupId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getCommodityGroupId() == commodityGroupId) {
                return i;
            }
        }
        return -1;
    }

    private void select(int position) {
        // A repeat of the current row is ignored, so the parent is not told again. With an empty
        // list even position 0 fails the size test, so nothing is selected and no content is
        // shown.
        if (position == selectedPosition || position >= adapter.getData().size()) {
            return;
        }
        selectedPosition = position;
        // Rebinds every row so that both the old and the new selected row repaint with the new
        // colours.
        adapter.notifyDataSetChanged();
        mRvMenu.scrollToPosition(position);
        ((ShopFragment) getParentFragment()).showContent(adapter.getData().get(position));
    }

    private class MenuAdapter extends BaseQuickAdapter<ClassifyInfo, BaseViewHolder> {

        MenuAdapter(ArrayList<ClassifyInfo> data) {
            super(LayoutRes.item_menu_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ClassifyInfo item) {
            boolean selected = holder.getAdapterPosition() == selectedPosition;
            holder.setText(ResourceIds.tv_name, item.getGroupName());
            holder.setTextColor(ResourceIds.tv_name, selected ? Color.parseColor("#E53935") : Color.parseColor("#333333"));
            holder.itemView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        }
    }
}
