/*
 * Binds one MenuData entry to a banner page: initView looks up the menu image and title views
 * once, and updateUI fills them for each item it is shown.
 */
package com.melnevik.ec.ui.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.melnevik.ec.R;
import com.melnevik.ec.data.entity.home.MenuData;

public class BannerHolder extends Holder<MenuData> {

    private ImageView icon;

    private TextView tvTitle;

    public BannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        icon = itemView.findViewById(R.id.iv_menu);
        tvTitle = itemView.findViewById(R.id.tv_menu);
    }

    @Override
    public void updateUI(MenuData data) {
        // Loading into the same ImageView replaces any earlier Glide request for it, so a reused
        // page shows the latest URL.
        Glide.with(icon).load(data.getImgUrl()).into(icon);
        tvTitle.setText(data.getTitle());
    }
}
