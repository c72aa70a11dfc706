/*
 * Horizontal strip of picked photos that lets the user add pictures from the camera or album until
 * a maximum is reached. Pickers are launched through PicHelper against a host BaseFragment, and
 * the host must forward its activity results to onActivityResult. Each result is compressed and
 * the compressed files are appended to PicAdapter. A trailing add tile (the footer) belongs only
 * while the count is below mMaxSelectable; notifyFooterView re-checks this after every add or
 * removal. Tapping an item's close view removes that photo.
 */
package com.melnevik.yststore.ui.pic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.util.FileUtil;
import com.melnevik.yststore.ui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

public class PicView extends RecyclerView {

    /**
     * These codes tag the album and camera requests so onActivityResult can tell the two results
     * apart.
     */
    private static final int REQUEST_CODE_PHOTO_SELECT = 0x5;
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x6;

    private int mMaxSelectable = 3;
    private BaseFragment mBaseFragment;
    /**
     * Target file of the latest camera launch; refreshByCamera compresses whatever is at this
     * path, so takePhoto must set it before a camera result arrives.
     */
    private File mCurrentCameraPhoto;

    private PicAdapter mAdapter;

    private View.OnClickListener mOnClickListener;

    public PicView(Context context) {
        super(context);
        initView();
    }

    public PicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        mAdapter = new PicAdapter();
        // Only img_close is registered as a child-click view, so this runs on the close tap; the
        // removal may drop the count below the limit and bring the add tile back.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            adapter.remove(position);
            notifyFooterView();
        });
        // The tile is added at start without checking the limit; the limit is first applied when
        // notifyFooterView runs.
        mAdapter.addFooterView(getFooterView());
        setAdapter(mAdapter);
    }

    public void setOnAddClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void selectFromCamera(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;
        takePhoto();
    }

    public void selectFromAlbum(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;
        toAlbum();
    }

    /**
     * Results with any other request code are ignored.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_PHOTO_SELECT) {
            refreshMyAlbum(Matisse.obtainResult(data));
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            refreshByCamera();
        }
    }

    /**
     * Takes effect on the next footer check or album launch; the current tile is not re-evaluated
     * here.
     */
    public void setMaxSelectable(int maxSelectable) {
        this.mMaxSelectable = maxSelectable;
    }

    private void refreshByCamera() {
        PicHelper.compressPhoto(mBaseFragment, mCurrentCameraPhoto, files -> {
            mAdapter.addData(files);
            notifyFooterView();
        });
    }

    private void refreshMyAlbum(List<Uri> photos) {
        PicHelper.compressPhoto(mBaseFragment, photos, files -> {
            mAdapter.addData(files);
            notifyFooterView();
        });
    }

    /**
     * With mMaxSelectable 3, reaching 3 photos removes the tile. Deleting one leaves 2, and since
     * no footer remains, a new tile is appended (index -1) in horizontal orientation. The
     * footer-count check keeps a second tile from being added.
     */
    private void notifyFooterView() {
        if (mAdapter.getData().size() >= mMaxSelectable) {
            mAdapter.removeAllFooterView();
        } else if (mAdapter.getFooterLayoutCount() == 0) {
            mAdapter.addFooterView(getFooterView(), -1, LinearLayout.HORIZONTAL);
        }
    }

    private View getFooterView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_add_photo, null, false);
        // Fixed 90 dp square tile, converted to pixels for this context's density.
        view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(getContext(), 90), QMUIDisplayHelper.dp2px(getContext(), 90)));
        // A listener set through setOnAddClickListener replaces the default action of opening the
        // camera.
        view.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            } else {
                takePhoto();
            }
        });
        return view;
    }

    private void toAlbum() {
        // Asks only for the free slots: a limit of 3 with 1 photo added allows 2 more, and 0 makes
        // PicHelper skip the picker.
        PicHelper.selectPhotoForResult(mBaseFragment, mMaxSelectable - mAdapter.getData().size(), REQUEST_CODE_PHOTO_SELECT);
    }

    private void takePhoto() {
        // If no host was given through selectFromCamera or selectFromAlbum, e.g. when the add tile
        // is tapped first, the current activity's top fragment is used and cast to BaseFragment.
        if (mBaseFragment == null) {
            mBaseFragment = (BaseFragment) YstCenter.getActivity().getTopFragment();
        }
        // A millisecond timestamp gives each shot its own name; the raw shot lands in
        // CAMERA_PHOTO_DIR, while the compressed copy goes to CAMERA_PHOTO_YST_DIR.
        String fileName = System.currentTimeMillis() + ".jpg";
        mCurrentCameraPhoto = new File(FileUtil.CAMERA_PHOTO_DIR, fileName);
        PicHelper.takePhotoForResult(mBaseFragment, mCurrentCameraPhoto, REQUEST_CODE_TAKE_PHOTO);
    }
}
