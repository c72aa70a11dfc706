/*
 * A bottom sheet that sends a batch check request for a set of SKU ids and lists the result. The
 * arguments carry the SKU ids as JSON array text, a country-wide flag and an optional Address.
 * onCreate reads the flag and the address, initViews builds the list and the header, and every
 * onSupportVisible sends the request and passes the result to setData. An empty or failed result
 * shows an empty view with an add-address button. The add-address and finish clicks notify the
 * listener and then dismiss.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melnevik.ec.adapter.ExchangeAddressCheckAdapter;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.request.ExchangeBatchCheckReq;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.List;

import app.api.ApiProvider;
import com.melnevik.ec.R;
import app.util.ListUtil;

public class ExchangeCardAddressCheckDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {


  RecyclerView recyclerView;
  ImageView closeIcon;
  TextView finishButton;
  TextView addAddressView;
  TextView titleView;

  private ExchangeAddressCheckAdapter adapter;

  /**
   * Passed to the adapter's constructor in initViews. It is normally still null there, since the
   * data arrives only after the request completes.
   */
  private List data;

  private OnCheckListener listener;

  private boolean isCountryExchangeCard;

  private Address address;

  /**
   * skus must be JSON array text of strings, because loadData parses it with fastjson. The address
   * is stored with putSerializable.
   */
  public static ExchangeCardAddressCheckDialog newInstance(String skus, boolean isCountryExchange, Address address) {
    Bundle bundle = new Bundle();
    bundle.putString("skuIds", skus);
    bundle.putBoolean("isCountryExchangeCard", isCountryExchange);
    bundle.putSerializable("address", address);
    ExchangeCardAddressCheckDialog fragment = new ExchangeCardAddressCheckDialog();
    fragment.setArguments(bundle);
    return fragment;
  }

  public void setData(List data) {
    // A result that arrives before initViews has created the adapter is dropped.
    if (adapter == null) return;
    this.data = data;
    adapter.setList(data);
    // A list that ListUtil reports as empty replaces the rows with the empty view.
    if (ListUtil.isCollectionEmpty(data)) {
      showEmptyView();
    }
  }


    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
      initViews();
    }

    @Override
    public Object getLayout() {
        return R.layout.dialog_address_check_bottom;
    }

  @Override
  public void onClick(View v) {
    // Dispatches by view id. The empty-view button and the header's add-address link both lead to
    // onAddAddress.
    int vid = v.getId();
    if (vid == R.id.iv_close) {
      dismiss();
    } else if (vid == R.id.btn_empty||vid == R.id.tv_add_address) {
      onAddAddress();
    } else if (vid == R.id.tv_finish_check) {
      onFinishCheck();
    }
  }

  public void setListener(OnCheckListener listener) {
    this.listener = listener;
  }


  private void showEmptyView() {
    // The hasEmptyView check stops repeated empty or failed loads from inflating a second empty
    // view.
    if(adapter == null || adapter.hasEmptyView()) return;
    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null, false);
    ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
    TextView errorMsgTextView = emptyView.findViewById(R.id.tv_error);
    Button addAddressButton = emptyView.findViewById(R.id.btn_empty);
    addAddressButton.setVisibility(View.VISIBLE);
    addAddressButton.setOnClickListener(this);
    errorMsgTextView.setText(R.string.error_no_address_v2);
    addAddressButton.setText(R.string.add_rec_address_v2);
    // Replaces the icon's layout params with wrap-content and a top margin of 30, given in pixels,
    // because setMargins takes pixels.
    LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0,30,0,0);
    ivEmpty.setLayoutParams(layoutParams);
    adapter.setEmptyView(emptyView);
    // The header's add-address link is hidden because the empty view now offers the same action.
    addAddressView.setVisibility(View.GONE);
  }

  private void onAddAddress() {
    if (listener != null) {
      listener.onAddAddress();
    }
    // The listener is notified first; the sheet dismisses whether or not a listener is set.
    dismiss();
  }

  private void onFinishCheck() {
    if (listener != null) {
      listener.onFinishCheck();
    }
    dismiss();
  }

  private void initViews() {
    recyclerView = (RecyclerView) findView(R.id.recycler_view);
    closeIcon = (ImageView) findView(R.id.iv_close);
    finishButton = (TextView) findView(R.id.tv_finish_check);
    addAddressView = (TextView) findView(R.id.tv_add_address);
    titleView = (TextView) findView(R.id.tv_title);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(manager);
    adapter = new ExchangeAddressCheckAdapter(data);
    recyclerView.setAdapter(adapter);
    closeIcon.setOnClickListener(this);
    finishButton.setOnClickListener(this);
    addAddressView.setOnClickListener(this);
    // The header is hidden for country-wide cards and when no address was passed. Otherwise it
    // shows the chosen city with its name coloured.
    if (isCountryExchangeCard) {
      titleView.setVisibility(View.GONE);
    } else if (address != null) {
      String str = String.format("你选择的使用城市为：\n%s你将只能在该城市使用", address.getCityName());
      // The fixed prefix before %s is 11 chars (nine characters, the full-width colon and the
      // newline), so [11, 11 + name length) covers exactly the city name. For example, a 3-char
      // name is coloured over 11..14. Changing the prefix text means changing 11 in both places.
      int end = address.getCityName().length() + 11;
      SpannableString spannableString = new SpannableString(str);
      spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tab_select)), 11, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      titleView.setText(spannableString);
      titleView.setVisibility(View.VISIBLE);
    } else {
      titleView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The flag and the address are read here, before initViews runs, because the header logic
    // depends on them.
    if (getArguments() != null) {
      isCountryExchangeCard = getArguments().getBoolean("isCountryExchangeCard");
      address = (Address) getArguments().getSerializable("address");
    }
  }

  private void loadData() {
      // Assumes the arguments exist, as newInstance sets them.
      String ids = getArguments().getString("skuIds");
      List<String> skuIds = JSON.parseArray(ids,String.class);
      ExchangeBatchCheckReq exchangeBatchCheckReq = new ExchangeBatchCheckReq();
      exchangeBatchCheckReq.setSkuIds(skuIds);
      // The city id is sent only for a city-bound card with a known address.
      if (address != null && !isCountryExchangeCard) {
        exchangeBatchCheckReq.setCityId(address.getCityId());
      }
      // On success, the result is cast and handed to setData. On failure, the empty view is shown.
      request2(ApiProvider.getApi().checkAddresses(exchangeBatchCheckReq), (ISuccess<BaseResult>) this::onDataLoaded, this::onLoadError);
    }

    private void onDataLoaded(BaseResult baseResult) {
      setData((List) baseResult.getData());
    }

    private void onLoadError(Throwable throwable) {
      showEmptyView();
    }

    @Override
    public void onSupportVisible() {
      super.onSupportVisible();
      // The check is sent again each time the sheet becomes visible, so the list is re-fetched
      // rather than cached.
      loadData();
    }

    /**
     * Both methods are invoked just before the sheet dismisses itself.
     */
    public interface OnCheckListener {
        void onAddAddress();
        void onFinishCheck();
    }

}
