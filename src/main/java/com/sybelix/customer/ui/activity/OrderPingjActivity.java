/*
 * Shows the rating screen for one order and sends the customer's rating to the server. onCreate
 * reads the OrderInfo extra and, only when it has an order id, requests the rating options; the
 * reply fills two grids, one for delivery time and one for service, with the first option of each
 * preselected. Taps in a grid update a selected dictionary type id per grid, and the commit button
 * sends both ids with the typed text. The text watcher keeps that text under a length limit. On a
 * successful submit the screen closes and signals the order list fragments and the order detail
 * screen.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.OrderInfo;
import com.sybelix.customer.data.bean.base.ValutateOrderResult.Appraise;
import com.sybelix.customer.data.bean.base.ValutateOrderResult.AppraiseWrap;
import com.sybelix.customer.data.bean.resp.GetevaluateOrderResp;
import com.sybelix.customer.data.bean.resp.OrderEvaluateResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.OrderPjTimeAdapter;
import com.sybelix.customer.ui.adapter.OrderPjServiceAdapter;
import com.sybelix.customer.ui.base.BaseActivity3;
import com.sybelix.customer.ui.fragment.OrderReceivedFragment;
import com.sybelix.customer.ui.fragment.OrderAllFragment;
import com.sybelix.customer.ui.widget.ZdyGridView;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价界面
 */
public class OrderPingjActivity extends BaseActivity3 implements AdapterView.OnItemClickListener {
    private OrderInfo orderInfo;
    private ZdyGridView timeGrid;// 送达时间评分
    private ZdyGridView serviceGrid;// 服务评分
    /**
     * Request for the rating options; onDestroy cancels it so a late reply does not touch this
     * finished screen.
     */
    private AgnettyFuture evaluateFuture;
    private TextView firstTitle;// 送达时间评分标题
    private TextView secondTitle;// 服务评分标题
    private EditText contentEdit;// 评价内容
    /**
     * Submit request; like the load request it is registered through addFuture.
     */
    private AgnettyFuture submitFuture;

    @Override
    protected void initTitleBar() {
        setTitleText(R.string.evaluate_title);
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_pingjia);
    }

    private OrderPjTimeAdapter timeAdapter;
    private OrderPjServiceAdapter serviceAdapter;
    private int screenWidth;
    /**
     * These lists are replaced by the lists from the reply and also given to the adapters.
     * onItemClick clears the click flags by walking these same objects, so they must stay the
     * adapters' lists.
     */
    private List<Appraise> timeAppraises = new ArrayList<Appraise>();
    private List<Appraise> serviceAppraises = new ArrayList<Appraise>();
    private AppraiseWrap timeWrap;
    private AppraiseWrap serviceWrap;
    /**
     * Starting ids, sent as they are if the reply has no options or the user submits before it
     * arrives; the first option's id replaces each one on load.
     */
    private int selectedTimeId = 4;
    private int selectedServiceId = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard from opening when the window gains focus, even though the screen
        // contains an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        // Without an order id no request starts, so the grids never get adapters; onClick checks
        // again before submitting.
        if (null == orderInfo || TextUtils.isEmpty(orderInfo.getOrderId())) {
            return;
        }

        timeAdapter = new OrderPjTimeAdapter(this);
        serviceAdapter = new OrderPjServiceAdapter(this);

        // The options request takes only the user token, not the order, so the same option set
        // serves every order.
        loadEvaluateOrder(OuerApplication.user.getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != evaluateFuture) {
            evaluateFuture.cancel();
        }
    }

    /**
     * Column count and spacing produced by computeGridLayout.
     */
    class GridLayoutInfo {
        public int horizontalSpacing = 0;
        public int numColumns = 0;
    }

    /**
     * Fits cells of about baseSpacing pixels into width, then subtracts temp-sized gaps. With
     * width 1080, baseSpacing 324 and temp 6, the remainder 108 is under half of 324, so the else
     * branch gives 4 columns and spacing 324 - 108/4 = 297, then 297 - (6*5)/4 = 290.
     */
    private GridLayoutInfo computeGridLayout(int width, int baseSpacing, int temp) {
        GridLayoutInfo layoutInfo = new GridLayoutInfo();
        int remainderPixel = width % baseSpacing;
        int numColunms = 0;
        int spacing = 0;
        if (remainderPixel == 0) {
            numColunms = width / baseSpacing;
            spacing = baseSpacing;
        } else if (remainderPixel >= (baseSpacing / 2)) {
            numColunms = width / baseSpacing;
            int addperValue = (baseSpacing - remainderPixel) / numColunms;
            spacing = baseSpacing + addperValue;
        } else {
            int sub_value = remainderPixel / (width / baseSpacing + 1);
            spacing = baseSpacing - sub_value;
            numColunms = width / baseSpacing + 1;
        }
        layoutInfo.numColumns = numColunms;
        // numColumns + 1 gaps of temp pixels are shared among the columns, using integer division.
        layoutInfo.horizontalSpacing = spacing - (temp * (numColunms + 1)) / numColunms;
        return layoutInfo;
    }

    @Override
    protected void initViews() {
        screenWidth = OuerApplication.getInstance().screenWidth;

        timeGrid = (ZdyGridView) findViewById(R.id.timeGv);
        // Cells are based on 108dp with 2dp gaps; only the column count is applied to the grid.
        GridLayoutInfo gridViewLayoutInfo = computeGridLayout(screenWidth, OuerUtil.dip2px(this, 108), OuerUtil.dip2px(this, 2));
        timeGrid.setNumColumns(gridViewLayoutInfo.numColumns);
        // A transparent cache hint and selector mean no default press highlight is drawn; the
        // Appraise click flags mark the choice.
        timeGrid.setCacheColorHint(Color.parseColor("#00000000"));
        timeGrid.setSelector(android.R.color.transparent);
        timeGrid.setOnItemClickListener(this);

        serviceGrid = (ZdyGridView) findViewById(R.id.serviceGv);
        GridLayoutInfo serviceGridViewLayoutInfo = computeGridLayout(screenWidth, OuerUtil.dip2px(this, 108), OuerUtil.dip2px(this, 2));
        serviceGrid.setNumColumns(serviceGridViewLayoutInfo.numColumns);
        serviceGrid.setCacheColorHint(Color.parseColor("#00000000"));
        serviceGrid.setSelector(android.R.color.transparent);
        serviceGrid.setOnItemClickListener(this);

        firstTitle = (TextView) findViewById(R.id.title1);
        secondTitle = (TextView) findViewById(R.id.title2);
        contentEdit = (EditText) findViewById(R.id.pingjContent);

        contentEdit.addTextChangedListener(contentWatcher);
        // Passing this routes the commit button to onClick below.
        findViewById(R.id.commitBtn).setOnClickListener(this);
    }

    /**
     * Reads both wraps, so it runs only after onComplete has assigned them.
     */
    private void refreshWrapTitles() {
        firstTitle.setText(timeWrap.getAppraiseName());
        secondTitle.setText(serviceWrap.getAppraiseName());
    }

    private void loadEvaluateOrder(String token) {
        evaluateFuture = OuerApplication.ouerFuture.getevaluateOrder(token, new OuerFutureListener(OrderPingjActivity.this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                GetevaluateOrderResp resp = (GetevaluateOrderResp) result.getAttach();
                if (null != resp && null != resp.getData()) {
                    timeWrap = resp.getData().getOnTime();
                    if (null != timeWrap) {
                        // If the reply has no wrap, the previous list (empty at first) stays in
                        // use.
                        timeAppraises = timeWrap.getAppraiseContentList();
                    }

                    // Marks the first option so the default id matches the shown highlight.
                    if (!ListUtil.isEmpty(timeAppraises)) {
                        selectedTimeId = timeAppraises.get(0).getDictTypeId();
                        timeAppraises.get(0).setClick(true);
                    }
                    // setList takes an ArrayList, so the list from the reply must be one.
                    timeAdapter.setList((ArrayList<Appraise>) timeAppraises);
                    timeGrid.setAdapter(timeAdapter);

                    serviceWrap = resp.getData().getService();
                    if (null != serviceWrap) {
                        serviceAppraises = serviceWrap.getAppraiseContentList();
                    }

                    if (!ListUtil.isEmpty(serviceAppraises)) {
                        selectedServiceId = serviceAppraises.get(0).getDictTypeId();
                        serviceAppraises.get(0).setClick(true);
                    }
                    serviceAdapter.setList((ArrayList<Appraise>) serviceAppraises);
                    serviceGrid.setAdapter(serviceAdapter);

                    refreshWrapTitles();
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                Exception e = result.getException();
                // An OuerException carries a message that is shown to the user; any other
                // exception shows a generic server error text.
                if (e instanceof OuerException) {
                    com.sybelix.customer.utils.ToastUtil.getInstance(OrderPingjActivity.this).toast(e.getMessage());
                } else {
                    com.sybelix.customer.utils.ToastUtil.getInstance(OrderPingjActivity.this).toast(R.string.common_server_bug);
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                com.sybelix.customer.utils.ToastUtil.getInstance(mContext).toast(R.string.common_net_bad);
            }
        });

        addFuture(evaluateFuture);
    }


    /**
     * The parameter order is service score before on-time score, matching the call in onClick.
     */
    private void submitEvaluate(String token, String orderId, int serviceScore, int onTimeScore, String content) {
        submitFuture = OuerApplication.ouerFuture.evaluateOrder(token, orderId, serviceScore, onTimeScore, content, new OuerFutureListener(this) {

            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                OrderEvaluateResp resp = (OrderEvaluateResp) result.getAttach();
                boolean success = resp.isSuccess();
                // Only a success flag closes the screen; a false flag shows nothing here.
                if (success) {
                    finish();
                    com.sybelix.customer.utils.ToastUtil.getInstance(OrderPingjActivity.this).toast("评价提交成功");

                    // Sends a message to each order list fragment's static handler, and message 2
                    // to the detail screen's handler if one is set, so they can react to the new
                    // rating.
                    OuerUtil.sendMsg(OrderReceivedFragment.mHandler);
                    OuerUtil.sendMsg(OrderAllFragment.mHandler);
                    if (null != OrderDetailActivity.payResultHandler) {
                        OrderDetailActivity.payResultHandler.obtainMessage(2).sendToTarget();
                    }
                }

            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);

                Exception e = result.getException();
                if (e instanceof OuerException) {
                    com.sybelix.customer.utils.ToastUtil.getInstance(OrderPingjActivity.this).toast(e.getMessage());
                } else {
                    com.sybelix.customer.utils.ToastUtil.getInstance(OrderPingjActivity.this).toast(R.string.common_server_bug);
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                com.sybelix.customer.utils.ToastUtil.getInstance(mContext).toast(R.string.common_net_bad);

            }
        });

        addFuture(submitFuture);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.commitBtn:
                if (null == orderInfo || TextUtils.isEmpty(orderInfo.getOrderId())) {
                    break;
                }
                String content = contentEdit.getText().toString();
                // Sends whatever ids are selected now, so the starting values go out if no option
                // was ever loaded.
                submitEvaluate(OuerApplication.user.getToken(), orderInfo.getOrderId(), selectedServiceId, selectedTimeId, content);

                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.timeGv:
                Appraise timeAppraise = (Appraise) parent.getAdapter().getItem(position);
                selectedTimeId = timeAppraise.getDictTypeId();
                for (Appraise appraise : timeAppraises) {
                    appraise.setClick(false);
                }
                timeAppraise.setClick(true);
                timeAdapter.notifyDataSetChanged();
                break;
            case R.id.serviceGv:
                Appraise serviceAppraise = (Appraise) parent.getAdapter().getItem(position);
                selectedServiceId = serviceAppraise.getDictTypeId();
                for (Appraise appraise : serviceAppraises) {
                    appraise.setClick(false);
                }
                serviceAppraise.setClick(true);
                serviceAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    /**
     * Set when the loop below removes characters; it is reset after the toast so the next edit
     * starts clean.
     */
    boolean overLimit = false;

    private TextWatcher contentWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = contentEdit.getSelectionStart();
            selectionEnd = contentEdit.getSelectionEnd();

            // 内容长度达到限制时，从光标处向前逐个删除字符
            contentEdit.removeTextChangedListener(contentWatcher);
            // Deletes one character before the cursor until calculateLength is below 61, so at
            // most 60 counted units remain. With the cursor at 10, the range 9..10 goes and the
            // cursor moves to 9, so text typed mid-string is trimmed where it was inserted.
            while (com.sybelix.customer.util.ActivityUtil.calculateLength(s.toString()) >= 61) {
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
                overLimit = true;
            }
            if (overLimit) {
                ToastUtil.getInstance(OrderPingjActivity.this).toast("评价内容长度超出限制");
                overLimit = false;
            }
            contentEdit.addTextChangedListener(contentWatcher);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

}
