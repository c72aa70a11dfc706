/*
 * Shows one content item by id: a header bound to the ContentDetail, the detail's module list as
 * rows, and a footer, with pull-to-refresh reloading the whole detail. initViews reads the id and
 * wires the adapter and the refresh listener. initData and each swipe call loadDetail, which asks
 * ContentApi for the detail through RxHttpCenter.
 */
package com.melnevik.ec.ui.fragment.content;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.api.ContentApi;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;

import com.melnevik.ec.adapter.ContentDetailAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.content.ContentDetail;
import com.melnevik.ec.databinding.FragmentContentDetailBinding;
import com.melnevik.ec.databinding.HeadContentDetailBinding;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import io.reactivex.Observable;

/**
 * 内容详情
 */
public class ContentDetailFragment extends BaseDataBindingFragment<FragmentContentDetailBinding> {

    private ContentDetailAdapter adapter;
    private String contentId;

    public static ContentDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        ContentDetailFragment fragment = new ContentDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadDetail() {
        RxHttpCenter.getInstance()
                .observable(ContentApi.class, this::requestDetail)
                .form(this)
                .success(this::onDetailLoaded)
                .error(this::onDetailError)
                .request();
    }

    /**
     * Headers and footers are cleared on every response so that repeated refreshes don't stack
     * them. Without data, for example a null result, the page keeps its previous rows with no
     * header.
     */
    private void onDetailLoaded(BaseResult result) {
        binding.mSwipeLayout.setRefreshing(false);
        adapter.removeAllHeaderView();
        adapter.removeAllFooterView();

        if (result != null && result.getData() != null) {
            // Once a detail has arrived, an empty module list shows a tip view with a 404 image
            // instead of the initial empty layout.
            adapter.setEmptyView(createTipView(getString(StringIds.content_empty_msg),
                    DrawableIds.img_default_404));
            ContentDetail detail = (ContentDetail) result.getData();
            // This local header binding shadows the fragment's binding field.
            HeadContentDetailBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                    LayoutRes.head_content_detail, null, false);
            binding.setDetail(detail);
            adapter.addHeaderView(binding.getRoot());
            adapter.addFooterView(inflateLayout(LayoutRes.item_view_12));
            adapter.setNewInstance(detail.getContentModuleList());
        }
    }

    /**
     * RxHttpCenter calls this with a ContentApi instance; it reads contentId at request time.
     */
    private Observable<BaseResult<ContentDetail>> requestDetail(ContentApi contentProvider) {
        return contentProvider.getContentDetail(contentId);
    }

    private void onDetailError(Throwable throwable) {
        // The current rows are kept; only the spinner stops.
        binding.mSwipeLayout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_content_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        contentId = getArgumentString("id");
        adapter = new ContentDetailAdapter(this);
        // Placeholder shown until the first response.
        adapter.setEmptyView(inflateLayout(LayoutRes.view_empty_content_detail));
        binding.setAdapter(adapter);
        binding.mSwipeLayout.setOnRefreshListener(this::loadDetail);
    }

    @Override
    public void initData() {
        loadDetail();
    }
}
