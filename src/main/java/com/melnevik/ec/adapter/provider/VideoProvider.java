/*
 * Binds a floor's first video to the row's player. When the spaces, first video, its open
 * parameter and that parameter's URL are all present, VideoPlayerCreator gets the URL, cover
 * image, reported size and row position. The row is then sized to the screen width by half that
 * width. Otherwise the row gets 0 by 0 layout params, so it takes no space.
 */
package com.melnevik.ec.adapter.provider;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.R;
import com.melnevik.ec.data.entity.VideoData;
import com.melnevik.ec.entity.home.FloorData;
import com.melnevik.ec.ui.video.SampleCoverVideo;
import com.melnevik.ec.ui.video.VideoPlayerCreator;
import com.blankj.utilcode.util.CollectionUtils;

public class VideoProvider extends BaseItemProvider<FloorData> {
    @Override
    public int getLayoutId() {
        return R.layout.banner_video;
    }

    @Override
    public void convert(BaseViewHolder helper, FloorData data) {
        SampleCoverVideo player = helper.getView(R.id.player);
        if (data.getSpaces() != null && !CollectionUtils.isEmpty(data.getSpaces().getVideoList())
                && data.getSpaces().getVideoList().get(0) != null
                && data.getSpaces().getVideoList().get(0).getOpenParam() != null
                && !TextUtils.isEmpty(data.getSpaces().getVideoList().get(0).getOpenParam().getUrl())) {
            VideoData videoData = data.getSpaces().getVideoList().get(0);
            VideoPlayerCreator.setVideoPlayer(player, videoData.getOpenParam().getUrl(), videoData.getImgUrl(),
                    videoData.getWidth(), videoData.getHeight(), helper.getLayoutPosition());
            setVideoWidthAndHeight(helper);
        } else {
            helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        }
    }

    private void setVideoWidthAndHeight(BaseViewHolder helper) {
        ViewGroup.LayoutParams layoutParams = new
                ViewGroup.LayoutParams(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenWidth() / 2);
        helper.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType() {
        // Type 5 routes video floors to this provider.
        return 5;
    }
}
