/*
 * Shows the first video of a home floor in a player that is half as tall as the screen is wide.
 * Playback starts only on the first bind, and only on Wi-Fi with the network-state permission
 * granted. convert casts to FloorData and calls bindVideo. Every bind on this provider instance
 * shares the autoPlay flag. checkNetworkAndPlay runs before the flag is cleared, so later binds
 * set up the player but do not start it.
 */
package app.ui.provider;

import android.Manifest;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.VideoData;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;
import com.melnevik.ec.ui.video.SampleCoverVideo;
import com.melnevik.store.core.net.callback.ISuccess;

import com.melnevik.ec.ui.video.VideoPlayerCreator;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.util.ListUtil;
import app.util.PermissionHelper;

public class VideoBannerProvider extends BaseItemProvider {
    /**
     * Starts as true and is cleared after the first bind that gets past the checks; nothing sets
     * it back.
     */
    private boolean autoPlay = true;

    @Override
    public int getItemViewType() {
        return FloorItemType.FLOOR_ITEM_TYPE_VIDEO;
    }

    private void checkNetworkAndPlay(SampleCoverVideo videoView) {
        if (!autoPlay) {
            return;
        }
        PermissionHelper.requestPermission(Manifest.permission.ACCESS_NETWORK_STATE, (ISuccess<Boolean>) result -> {
            // Playback starts only when the permission result is true and Wi-Fi is connected; on
            // any other network the video is not started.
            if (result && NetworkUtils.isWifiConnected()) {

                videoView.startPlayLogic();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.banner_video;
    }

    public void bindVideo(BaseViewHolder helper, FloorData floorData) {

        SampleCoverVideo videoPlayer = helper.getView(ResourceIds.player);

        // A missing piece shrinks the row to 0x0 and returns before autoPlay changes. The pieces
        // are spaces, a non-empty list, a non-null first video, its open param and a non-empty
        // URL. A later valid bind restores the size through setCoverSize.
        if ((floorData.getSpaces() == null || ListUtil.isCollectionEmpty(floorData.getSpaces().getVideoList())) ||
                (floorData.getSpaces().getVideoList().get(0) == null) ||
                (floorData.getSpaces().getVideoList().get(0).getOpenParam() == null) ||
                TextUtils.isEmpty(floorData.getSpaces().getVideoList().get(0).getOpenParam().getUrl())) {
            helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            return;
        }

        VideoData videoData = floorData.getSpaces().getVideoList().get(0);
        VideoPlayerCreator.setVideoPlayer(videoPlayer, videoData.getOpenParam().getUrl(), videoData.getImgUrl(), videoData.getWidth(), videoData.getHeight(), helper.getLayoutPosition());

        setCoverSize(helper);

        checkNetworkAndPlay(videoPlayer);
        autoPlay = false;
    }

    private void setCoverSize(BaseViewHolder helper) {
        // The height is half the width; for example, a screen 1080px wide gives 1080x540.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() / 2);
        helper.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindVideo(helper, (FloorData) item);
    }
}
