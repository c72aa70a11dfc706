/*
 * Builds a search bar whose query field reports its own edits back to this view, which registers
 * itself as the field's TextWatcher. After each edit the bar switches between a centred empty
 * state and a start-aligned typing state with a visible cancel label. Callers read the query
 * through getEditText and supply cancel behaviour through setCancelClickListener, since the view
 * attaches no cancel action itself.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class AddressSearchView extends LinearLayout implements TextWatcher {

    private EditText editQuery;
    private TextView cancelView;
    private ImageView searchIcon;
    private LinearLayout searchLayout;

    /**
     * Because inflate is called with attachToRoot true, it returns this view itself, so the
     * lookups search the merged children; every constructor runs this before any text event can
     * arrive.
     */
    private void initView() {
        View layout = LayoutInflater.from(getContext()).inflate(LayoutRes.view_search, this, true);
        searchLayout = layout.findViewById(ResourceIds.ll_search);
        editQuery = layout.findViewById(ResourceIds.edit_query);
        editQuery.addTextChangedListener(this);
        cancelView = layout.findViewById(ResourceIds.tv_cancel);
        searchIcon = layout.findViewById(ResourceIds.iv_search);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing the first character shows the cancel label, moves the row's content to the start
        // and gives the icon a 16 dp left pad; deleting the last one hides the label and recentres
        // the row.
        if (s.length() > 0) {
            cancelView.setVisibility(VISIBLE);
            searchLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            searchIcon.setPadding(QMUIDisplayHelper.dpToPx(16), 0, 0, 0);
        } else {
            cancelView.setVisibility(GONE);
            searchLayout.setGravity(Gravity.CENTER);
        }
    }

    public AddressSearchView(Context context) {
        super(context);
        initView();
    }

    public AddressSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddressSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public EditText getEditText() {
        return editQuery;
    }

    public void setCancelClickListener(OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }
}
