/*
 * Shows an order evaluation screen whose commit button sends an evaluation request through the
 * application-wide future and closes the screen once the server reports success. The request
 * starts only when a user is logged in. Its listener shows a waiting dialog when the request
 * starts and cancels it on completion, on exception and when the network is unavailable. The
 * returned future is handed to addFuture on the base activity.
 */
package com.sybelix.customer.ui.activity;

import android.view.View;

import com.sybelix.customer.R;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.resp.OrderEvaluateResp;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity3;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.LogUtil;

public class EvaluateActivity extends BaseActivity3 implements View.OnClickListener {
	/**
	 * Holds the latest evaluation request; each commit click that passes the login check replaces
	 * it.
	 */
	private AgnettyFuture evaluateFuture;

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
		setContentView(R.layout.activity_evaluate);
		findViewById(R.id.evaluate_id_commit).setOnClickListener(this);
	}

	@Override
	protected void initViews() {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.evaluate_id_commit:
			submitEvaluate("", 1, 1, "呵呵");
			break;
		}
	}

	/**
	 * 提交评论
	 */
	private void submitEvaluate(final String orderId, final int score,
			final int isNoanamous, final String conten) {
		// Without a logged-in user there is no token to send, so no request is made and only a
		// toast is shown.
		if (OuerApplication.user == null) {
			ToastUtil.getInstance(this).toast(R.string.order_not_login);
		} else {
			final WaitingDialog dialog = new WaitingDialog(this,
					R.string.evaluate_ing);
			evaluateFuture = OuerApplication.ouerFuture.evaluateOrder(
					OuerApplication.user.getToken(), orderId, score, isNoanamous, conten,
					new OuerFutureListener(this) {
						// Assigned from the result's attachment in both onComplete and
						// onException, so it holds whichever response arrived last.
						OrderEvaluateResp orderResp;

						@Override
						public void onStart(AgnettyResult result) {
							super.onStart(result);
							dialog.show();
						}

						@Override
						public void onComplete(AgnettyResult result) {
							super.onComplete(result);
							dialog.cancel();
							orderResp = (OrderEvaluateResp) result.getAttach();
							// Only a successful response closes the screen. Otherwise the dialog
							// is already gone and the screen stays open, and the data is logged in
							// both cases.
							if (orderResp.isSuccess()) {
								ToastUtil.getInstance(EvaluateActivity.this).toast(
										R.string.evaluate_sucess);
								finish();
							}
							LogUtil.d("结果：" + orderResp.getData());
						}

						@Override
						public void onException(AgnettyResult result) {
							super.onException(result);
							dialog.cancel();
							orderResp = (OrderEvaluateResp) result
									.getAttach();
							// The error toast needs an attached response flagged unsuccessful. An
							// exception with no attachment just dismisses the dialog without any
							// message.
							if (orderResp != null && !orderResp.isSuccess()) {
								ToastUtil.getInstance(EvaluateActivity.this).toast(
										orderResp.getErrorMsg());
							}
						}

						@Override
						public void onNetUnavaiable(AgnettyResult result) {
							super.onNetUnavaiable(result);
							// Only the dialog is dismissed here; no network message is shown.
							dialog.cancel();
						}
					});
			addFuture(evaluateFuture);
		}
	}
}
