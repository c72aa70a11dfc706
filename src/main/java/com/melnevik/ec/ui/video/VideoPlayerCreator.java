/*
 * Configures a GSY cover-image video player for use in a list: it sets the cover and source, hides
 * the built-in title and back button, routes the fullscreen button to its own handler, and
 * attaches a callback that ties audio to display mode. GSYVideoManager is a process-wide
 * singleton, so the mute flag set in the callback applies to whichever player is playing. The
 * effect is that inline playback stays silent and fullscreen playback is audible.
 */
package com.melnevik.ec.ui.video;

import android.view.View;

import com.melnevik.ec.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayerCreator {

    public static void setVideoPlayer(SampleCoverVideo player, String videoUrl, String coverUrl, int w, int h, int pos) {
        /**
         * 设置视频地址和封面地址
         */
        player.loadCoverImage(coverUrl, R.drawable.img_default_coupon, w, h);
        // setUpLazy stores the URL without preparing the source, so many list rows can be
        // configured cheaply. The true flag asks the library to cache while playing, and no cache
        // path, headers or title are given.
        player.setUpLazy(videoUrl, true, null, null, null);
        //隐藏标题
        player.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回按钮
        player.getBackButton().setVisibility(View.GONE);
        // The library's own fullscreen handling is replaced, so every tap on this button goes
        // through resolveFullBtn.
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(player);
            }
        });

        player.setRotateViewAuto(true);//自动横竖屏

        /**
         * 锁定屏幕
         */
        player.setLockLand(true);
        /**
         * 设置Tag
         */
        player.setPlayTag("homeVideo");
        /**
         * 设置是否要在失去AudioFocus时暂停视频
         */
        player.setReleaseWhenLossAudio(false);
        /**
         * 是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
         */
        player.setAutoFullWithSize(true);
        /**
         * 显示全屏动画
         */
        player.setShowFullAnimation(true);
        /**
         * 设置是否启用触摸手势
         */
        player.setIsTouchWiget(false);
        /**
         * 全屏时显示锁屏按钮
         */
        player.setNeedLockFull(true);

        // The row position, together with the "homeVideo" play tag, is how the library matches
        // this player to its list item when the list scrolls.
        player.setPlayPosition(pos);
        player.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //非正全屏状态下静音
                if (!player.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    // Playback that starts inline is muted through the shared manager.
                    GSYVideoManager.instance().setNeedMute(true);
                }

                // When preparation finishes in fullscreen, this list player is registered as the
                // manager's last listener.
                if (player.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setLastListener(player);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Leaving fullscreen mutes again, so playback that continues in the list is
                // silent.
                GSYVideoManager.instance().setNeedMute(true);//设置静音
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                // Fullscreen is unmuted. The title is then read from the first extra callback
                // object, which must be present and be a String for the cast to succeed.
                super.onEnterFullscreen(url, objects);
                //全屏不静音
                GSYVideoManager.instance().setNeedMute(false);

                //设置标题
                player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }
        });
    }

    /**
     * 进入全屏
     */
    private static void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Opens the library's fullscreen window from this player's own context. The two flags are
        // the hide-action-bar and hide-status-bar options, passed as false and true.
        standardGSYVideoPlayer.startWindowFullscreen(standardGSYVideoPlayer.getContext(), false, true);
    }

}
