/*
 * Shows location search results, each with its address and name. The first occurrence of the
 * current keyword in the name is coloured. setKeyword does not refresh the list, so only rows
 * bound afterwards use the new keyword.
 */
package com.melnevik.ec.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds;

public class PoiInfoAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    private String keyword ;

    public PoiInfoAdapter() {
        super(LayoutRes.adapter_lbs_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiInfo item) {
        holder.setText(ResourceIds.tv_address,item.address);
        String name = item.name;
        // The index is -1 when the keyword is empty or absent. For example, name "Central Park"
        // with keyword "Park" gives index 8 and end 12, so the colour covers characters 8 to 11.
        int index = TextUtils.isEmpty(keyword) ? -1 : item.name.indexOf(keyword);
        //对keyword文字变色
        if (index >=0 && !TextUtils.isEmpty(keyword)) {
            int end = index + keyword.length();
            SpannableString spannableString = new SpannableString(item.name);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(ColorRes.bg_timer_text));
            spannableString.setSpan(colorSpan,index,end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(ResourceIds.tv_name,spannableString);
        } else {
            holder.setText(ResourceIds.tv_name,name);
        }
        
    }
    
    public void setKeyword(String key) {
        this.keyword = key;
    }
}
