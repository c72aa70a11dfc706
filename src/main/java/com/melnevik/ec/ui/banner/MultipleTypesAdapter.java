/*
 * Serves a banner that mixes video and image pages. getItemViewType uses each entity's own type
 * value, onCreateHolder builds a full-size player or a centre-cropped image view for that type,
 * and onBindView fills each holder according to its class. The player is built with the context
 * given to the constructor, and the image view with the parent's context.
 */
package com.melnevik.ec.ui.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.ui.video.SampleCoverVideo;
import com.melnevik.ec.ui.video.VideoPlayerCreator;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of images and videos: a video entity gets a player with its cover, an image entity
 * an image.
 */
public class MultipleTypesAdapter extends BannerAdapter<BannerEntity, RecyclerView.ViewHolder> {
    private final Context context;

    public MultipleTypesAdapter(Context context, List<BannerEntity> entities) {
        super(entities);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the adapter position back to the data index before reading the type, so the
        // entity's type value becomes the view type.
        return getRealData(getRealPosition(position)).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any type other than BannerEntity.TYPE_VIDEO gets an image holder.
        if (viewType == BannerEntity.TYPE_VIDEO) {
            SampleCoverVideo player = new SampleCoverVideo(context);
            player.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new VideoHolder(player);
        }
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerEntity data, int position, int size) {
        if (holder instanceof VideoHolder) {
            // The cast holds because onCreateHolder always puts a SampleCoverVideo in a
            // VideoHolder. The entity's image URL is passed in as the video's cover.
            VideoPlayerCreator.setVideoPlayer((SampleCoverVideo) ((VideoHolder) holder).player,
                    data.getVideoUrl(), data.getImageUrl(), data.getWidth(), data.getHeight(), position);
        } else {
            ImageAdapter.bindImage(((BannerImageHolder) holder).imageView, data);
        }
    }
}
