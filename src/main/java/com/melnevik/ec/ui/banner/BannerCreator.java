/*
 * Configures a youth Banner carousel from image URLs, drawable resource ids, or a video followed
 * by images. Each builder turns its input into BannerEntity items through the matching
 * BannerEntity factory, attaches an adapter and a NumIndicator, and can forward page changes to a
 * ViewPager-style listener. The video variant keeps its video player in a static field that all
 * banners share. That field is filled lazily on the first page selection and cleared on every new
 * build and whenever the banner leaves the window, so only the most recently built video banner is
 * tracked.
 */
package com.melnevik.ec.ui.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.melnevik.ec.data.entity.VideoDetailEntity;
import app.core.AppContext;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class BannerCreator {

    /**
     * 单图轮播
     */
    public static void createDefault(Banner banner, LifecycleOwner lifecycleOwner, List<String> imageUrls, OnBannerListener listener, ViewPager.OnPageChangeListener onPageChangeListener) {
        // Same as the URL variant of create, with auto-looping switched on.
        create(banner, lifecycleOwner, imageUrls, listener, onPageChangeListener,true);
    }

    /**
     * 单图轮播
     */
    public static void create(Banner banner, LifecycleOwner lifecycleOwner, List<String> imageUrls, OnBannerListener listener, ViewPager.OnPageChangeListener onPageChangeListener,boolean loopPlay) {
        // A null or empty list returns before the banner is touched, so any adapter or listener
        // set on it earlier stays in place.
        if (CollectionUtils.isEmpty(imageUrls)) {
            return;
        }
        List<BannerEntity> bannerEntityList = BannerEntity.createBannerListByUrl(imageUrls);
        // The lifecycle observer ties the banner to lifecycleOwner; the indicator gets its context
        // from AppContext because no Context parameter is passed in.
        banner.setAdapter(new ImageAdapter(bannerEntityList))
                .addBannerLifecycleObserver(lifecycleOwner)
                .setIndicator(new NumIndicator(AppContext.getContext()))
                .setIndicatorGravity(2)
                .isAutoLoop(loopPlay)
                .setOnBannerListener(listener);
        // The page listener is optional; when one is given it is wrapped, because Banner takes its
        // own OnPageChangeListener type rather than the ViewPager one.
        if (onPageChangeListener != null) {
            banner.addOnPageChangeListener(wrapPageChangeListener(onPageChangeListener));
        }
    }

    /**
     * Adapts a ViewPager listener to the banner library's interface by forwarding all three
     * callbacks with their arguments unchanged.
     */
    private static OnPageChangeListener wrapPageChangeListener(final ViewPager.OnPageChangeListener l) {
        return new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                l.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                l.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                l.onPageScrollStateChanged(state);
            }
        };
    }


    /**
     * 单图轮播
     */
    public static void create(Banner banner, LifecycleOwner lifecycleOwner, List<Integer> imageResIds, OnBannerListener listener, ViewPager.OnPageChangeListener onPageChangeListener) {
        // Same early return as the URL variant; apart from the input type, this variant differs
        // only in that auto-looping is always off.
        if (CollectionUtils.isEmpty(imageResIds)) {
            return;
        }
        List<BannerEntity> bannerEntityList = BannerEntity.createBannerListByResId(imageResIds);
        banner.setAdapter(new ImageAdapter(bannerEntityList))
                .addBannerLifecycleObserver(lifecycleOwner)
                .setIndicator(new NumIndicator(AppContext.getContext()))
                .setIndicatorGravity(2)
                .isAutoLoop(false)
                .setOnBannerListener(listener);
        if (onPageChangeListener != null) {
            banner.addOnPageChangeListener(wrapPageChangeListener(onPageChangeListener));
        }
    }


    /**
     * 视频显示在第一个的轮播显示
     */
    private static StandardGSYVideoPlayer player = null;

    /**
     * Builds a carousel with no auto-loop whose first page is the video when videoDetailEntity is
     * non-null, followed by all the images. Setting player to null first drops any player captured
     * by an earlier build, so the listener below has to find the new one.
     */
    public static void createVideoAndImageBanner(final Banner banner, Context context, VideoDetailEntity videoDetailEntity, List<String> imagesUrl) {
        player = null;
        List<BannerEntity> bannersEntityList = BannerEntity.createVideoAndImageBannerList(videoDetailEntity, imagesUrl);
        MultipleTypesAdapter multipleTypesAdapter = new MultipleTypesAdapter(context, bannersEntityList);
        banner.setAdapter(multipleTypesAdapter)
                // 指示器
                .setIndicator(new NumIndicator(context))
                .setIndicatorGravity(2)
                .isAutoLoop(false)

                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.e("--", "position:" + position);
                        // The first selection after a reset only captures the player from the
                        // adapter's current view holder, and only if that holder is a VideoHolder;
                        // that selection does not reset the video. After that, selecting any page
                        // other than 0, where the video sits, calls onVideoReset, so the video is
                        // reset when the user swipes to an image.
                        if (player == null) {
                            RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();
                            if (viewHolder instanceof VideoHolder) {
                                player = ((VideoHolder) viewHolder).player;
                            }
                        } else {
                            if (position != 0) {
                                player.onVideoReset();
                            }
                        }


                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clearing on detach means the static field no longer holds the player once this
                // banner is off the window.
                player = null;
            }
        });
    }

}
