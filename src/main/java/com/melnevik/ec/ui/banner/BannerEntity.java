/*
 * Holds one carousel item and builds item lists for BannerCreator. An item is either an image,
 * given by URL or drawable id, or a video with its size; the type field tells adapters which
 * fields to read.
 */
package com.melnevik.ec.ui.banner;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.CollectionUtils;
import com.melnevik.ec.data.entity.VideoDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class BannerEntity {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private String imageUrl;
    @DrawableRes
    private int imageResId;

    /**
     * The URL and video factories set this to TYPE_IMAGE or TYPE_VIDEO; createBannerListByResId
     * leaves it at its default of 0.
     */
    private int type;

    private String videoUrl;

    private int width;//视频宽
    private int height;// 视频高


    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    /**
     * drawable res id 创建Banner List
     */
    public static List<BannerEntity> createBannerListByResId(List<Integer> imageResIds) {
        // Creates one entity per id, in input order; only imageResId is filled.
        List<BannerEntity> bannerEntityList = new ArrayList<>();
        for (int imageResId : imageResIds) {
            BannerEntity bannerEntity = new BannerEntity();
            bannerEntity.setImageResId(imageResId);
            bannerEntityList.add(bannerEntity);
        }
        return bannerEntityList;
    }

    /**
     * 网络url 创建Banner List
     */
    public static List<BannerEntity> createBannerListByUrl(List<String> imageUrls) {
        // Creates one TYPE_IMAGE entity per URL, in input order.
        List<BannerEntity> bannerEntityList = new ArrayList<>();
        for (String imageUrl : imageUrls) {
            BannerEntity bannerEntity = new BannerEntity();
            bannerEntity.setImageUrl(imageUrl);
            bannerEntity.setType(TYPE_IMAGE);
            bannerEntityList.add(bannerEntity);
        }
        return bannerEntityList;
    }

    /**
     * 视频和图片 创建Banner List
     */
    public static List<BannerEntity> createVideoAndImageBannerList(VideoDetailEntity videoDetailEntity, List<String> imagesList) {
        List<BannerEntity> bannerEntityList = new ArrayList<>();
        // When there is a video, one TYPE_VIDEO entity comes first, carrying the transcoded URL
        // and the width and height from videoDetailEntity; without a video the list holds the
        // images only.
        if (videoDetailEntity != null) {
            BannerEntity bannerEntity = new BannerEntity();
            //视频赋值
            bannerEntity.setVideoUrl(videoDetailEntity.getTranscodeUrl());
            bannerEntity.setType(TYPE_VIDEO);
            bannerEntity.setWidth(videoDetailEntity.getWidth());
            bannerEntity.setHeight(videoDetailEntity.getHeight());
            // The video entry also takes the first image URL when images exist. That image is
            // still added again below, so a video with 3 images gives 4 entries: the video, then
            // images 0, 1 and 2.
            if (!CollectionUtils.isEmpty(imagesList)) {
                bannerEntity.setImageUrl(imagesList.get(0));
            }
            bannerEntityList.add(bannerEntity);
        }
        for (String imageUrl : imagesList) {
            BannerEntity bannerEntity = new BannerEntity();
            bannerEntity.setImageUrl(imageUrl);
            bannerEntity.setType(TYPE_IMAGE);
            bannerEntityList.add(bannerEntity);
        }
        return bannerEntityList;

    }


}
