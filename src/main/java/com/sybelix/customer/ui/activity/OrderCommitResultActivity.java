/*
 * Shows the outcome of submitting or paying for an order and lets the user share it. The launching
 * intent supplies a type (0 for submitted, 1 for paid), the amount, the order id and a product
 * list. initViews binds the views and then calls showResult, which also starts a request for the
 * share reward points and fills shareView when the reply arrives. The order row opens
 * OrderDetailActivity and closes this screen. The share row goes through ShareHelper,
 * onActivityResult passes SSO results to the social SDK, and onDestroy releases the helper.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.OrderInfo;
import com.sybelix.customer.data.bean.base.ShareIntegerResp;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

public class OrderCommitResultActivity extends BaseActivity4 implements View.OnClickListener {
	/**
	 * Static, so every instance and onActivityResult use the one service looked up under this
	 * descriptor.
	 */
	final static UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	ShareHelper shareHelper;
	private TextView describeView, descView, moneyView, commitView, shareView, commitShareView;
	private String orderInfo, money, productList, extraPayload;
	private int resultType;

	@Override
	protected void initTitleBar() {
		setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {

			@Override
			public void onBackClick() {
				// This runs only through the title-bar back button, which sets MainTabActivity's
				// static pendingTab before closing.
				MainTabActivity.pendingTab = 2;
				finish();
			}
		});
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_order_result);
	}

	@Override
	protected void initViews() {
		shareHelper = new ShareHelper(this);
		describeView = (TextView) findViewById(R.id.order_result_id_describe);
		descView = (TextView) findViewById(R.id.order_result_id_desc);
		moneyView = (TextView) findViewById(R.id.order_result_id_money);
		commitView = (TextView) findViewById(R.id.order_result_id_commit);
		commitView.setOnClickListener(this);
		shareView = (TextView) findViewById(R.id.order_result_id_share);
		commitShareView = (TextView) findViewById(R.id.order_result_id_commit_share);
		commitShareView.setTextColor(Color.RED);
		commitShareView.setOnClickListener(this);
		// Runs last because showResult and the points callback write into the views bound above.
		showResult();
	}

	private void showResult() {
		// The request starts before the extras are read; its callback touches only shareView, so
		// this order does not affect the text set below.
		loadShareIntegral();
		// Defaults to -1 when the extra is missing, which matches neither branch and leaves the
		// title and describe text unchanged.
		resultType = getIntent().getIntExtra("type", -1);
		money = getIntent().getStringExtra("money");
		orderInfo = getIntent().getStringExtra("order_info");
		productList = getIntent().getStringExtra("list_prd");
		// The amount is formatted with the pattern "0.00" after the currency string, so "12.5"
		// shows as 12.50.
		moneyView.setText(getString(R.string.common_yuan) + OuerUtil.moneyFormat((Object) money, "0.00"));
		if (resultType == 0) {
			setTitleText(R.string.order_commit_result_title);
			describeView.setTextSize(12);
			describeView.setText("提交订单成功，您的订单迫不及待的向您飞来！");
			descView.setText("实付：");
		} else if (resultType == 1) {
			setTitleText(R.string.order_pay_result_title);
			describeView.setTextSize(12);
			describeView.setText("付款成功，您的订单迫不及待的向您飞来！");
			descView.setText("实付：");
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.order_result_id_commit: {
			// The OrderInfo carries only the order id, taken from the "order_info" string extra.
			OrderInfo info = new OrderInfo();
			info.setOrderId(orderInfo);
			Intent intent = new Intent(this, OrderDetailActivity.class);
			intent.putExtra("order_info", info);
			// Finishing first means the back key in the detail screen does not return here.
			finish();
			startActivity(intent);
		}
			break;

		case R.id.order_result_id_commit_share:
			if (shareHelper != null) {
				shareHelper.share(AppConfig.SHARE_URL, "我在蓝溪订水APP上订购了商品，非常便捷，你也赶紧来订吧！", " 蓝溪");
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/** 使用SSO授权必须添加如下代码 */
		super.onActivityResult(requestCode, resultCode, data);
		// The request code selects the SSO handler; when none matches, the result is ignored here.
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public void loadShareIntegral() {
		addFuture(OuerApplication.ouerFuture.shareSuccessIntegral(OuerApplication.getInstance().getCurrentUser().getToken(),
				new OuerFutureListener(this) {
					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
					}

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						ShareIntegerResp attach = (ShareIntegerResp) result.getAttach();
						attach.getData();
						// With data 15 the message reads 分享赚15积分: indexA is 2 and indexB is 5.
						String message = "分享赚" + attach.getData() + "积分";
						int indexA = message.indexOf("赚");
						int indexB = message.indexOf("积");
						if (indexA != -1 && indexB != -1) {
							// Returns when nothing lies between the two marker characters, which
							// would leave an empty span range; in that case shareView keeps its
							// layout text.
							if (indexA + 1 >= indexB) {
								return;
							}

							SpannableStringBuilder style = new SpannableStringBuilder(message);
							ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
							// The span covers from just after the first marker up to the second
							// one; for the example above that is indexes 3 to 5, so the number 15
							// is coloured red.
							style.setSpan(colorSpan, indexA + 1, indexB, 34);
							shareView.setText(style);
						}
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						Exception exception = result.getException();
						// The toast shows a fixed prefix followed by the exception's own message.
						ToastUtil.getInstance(mContext).toast("请求完成异常处理" + exception.getMessage());
					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);
						ToastUtil.getInstance(mContext).toast(R.string.common_net_bad);
					}
				}));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (shareHelper != null) {
			// Null-checked because onDestroy can run even if initViews never created the helper.
			shareHelper.release();
		}
	}
}
