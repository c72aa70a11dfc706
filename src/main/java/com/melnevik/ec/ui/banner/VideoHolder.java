/*
 * Keeps the player as both the holder's item view and a typed field, so binding code can reach the
 * player without casting from View.
 */
package com.melnevik.ec.ui.banner;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A banner page holding a video player.
 */
public class VideoHolder extends RecyclerView.ViewHolder {
    public final StandardGSYVideoPlayer player;

    public VideoHolder(StandardGSYVideoPlayer player) {
        super(player);
        this.player = player;
    }
}
