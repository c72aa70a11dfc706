/*
 * Plays a single video in a data-bound fragment, taking the title, description text and video URL
 * from the arguments that newInstance packs under "title", "content" and "url". initViews
 * configures the player and sets it up lazily with the URL, then initData starts playback. The
 * player is paused and resumed along with the fragment's own onPause and onResume. The status
 * bar's light flag is false while the fragment is visible and true once it leaves view.
 */
package com.melnevik.ec.ui.fragment.content;

import android.os.Bundle;

import app.res.LayoutRes;

import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.databinding.FragmentVideoBinding;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class VideoFragment extends BaseDataBindingFragment<FragmentVideoBinding> {

    /**
     * The three keys written here must match the ones initViews reads back, since initViews reads
     * them with no fallback.
     */
    public static VideoFragment newInstance(String title, String content, String videoUrl) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("url", videoUrl);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused with the fragment so playback does not run in the background.
        binding.player.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.player.onVideoResume();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        setStatusBarLight(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarLight(false);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_video;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // getArguments() is dereferenced with no null check, so the fragment must be built through
        // newInstance.
        String title = getArguments().getString("title");
        String description = getArguments().getString("content");
        String url = getArguments().getString("url");

        GSYVideoType.setShowType(0);

        binding.player.setRotateViewAuto(true);
        binding.player.setLockLand(true);
        binding.player.setPlayTag("fullVideo");
        binding.player.setReleaseWhenLossAudio(false);
        binding.player.setAutoFullWithSize(false);
        binding.player.setShowFullAnimation(true);
        binding.player.setIsTouchWiget(false);
        binding.player.setNeedLockFull(true);
        binding.player.setPlayPosition(1);
        // Only sets the player up with the URL here; playback begins when initData calls
        // startPlayLogic.
        binding.player.setUpLazy(url, true, null, null, null);
        binding.player.setData(title, description);
    }

    @Override
    public void initData() {
        // Depends on setUpLazy in initViews having already given the player its URL.
        binding.player.startPlayLogic();
    }
}
