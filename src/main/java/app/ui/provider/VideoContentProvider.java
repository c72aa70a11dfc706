/*
 * Shows a video module of a content detail page in a player as wide as the screen and half as
 * tall. Each bind asks for the network-state permission and starts playback on Wi-Fi. convert
 * casts the item to ContentDetail.Module and calls bindVideo. Unlike the home video banner it
 * keeps no flag, so every bind can start playback again.
 */
package app.ui.provider;

import android.Manifest;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.content.ContentDetail;
import com.melnevik.ec.ui.video.SampleCoverVideo;
import com.melnevik.store.core.net.callback.ISuccess;

import com.melnevik.ec.ui.video.VideoPlayerCreator;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.util.PermissionHelper;

public class VideoContentProvider extends BaseItemProvider {


    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_content_detail_video;
    }


    public void bindVideo(BaseViewHolder helper, ContentDetail.Module module) {

        SampleCoverVideo videoPlayer = helper.getView(ResourceIds.player);

        // Passes -1 for both size arguments, because this module gives no video width or height.
        VideoPlayerCreator.setVideoPlayer(videoPlayer, module.getElementUrl(), module.getElementImg(), -1, -1, helper.getLayoutPosition());


        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() / 2);
        helper.itemView.setLayoutParams(layoutParams);

        // Playback starts only after the permission callback returns true and Wi-Fi is connected.
        PermissionHelper.requestPermission(Manifest.permission.ACCESS_NETWORK_STATE, (ISuccess<Boolean>) result -> {
            if (result && NetworkUtils.isWifiConnected()) {
                videoPlayer.startPlayLogic();
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindVideo(helper, (ContentDetail.Module) item);
    }

}
