/*
 * Builds a centred two-button dialog whose title, message and buttons are chosen by an integer
 * action code from DIALOG_CENTER_TYPE. onCreate uses the action to decide whether an outside touch
 * closes the dialog or the dialog must stay until a button is pressed. It then sizes the window to
 * five sixths of the screen width, and initView fills texts and hides views for that action. A
 * button tap dismisses the dialog first and then calls cancel or sure on the CenterListener.
 */
package com.sybelix.customer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sybelix.customer.R;

public class CenterDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	/**
	 * Holds one of the DIALOG_CENTER_TYPE codes. The one-argument constructor leaves it at 0,
	 * which matches no case, so the layout's default texts show and an outside touch closes the
	 * dialog.
	 */
	private int mAction;
	private Button btn1, btn2;
	private TextView title, desc, desc2 ;
	/**
	 * Only ACTION_GET_ORDER reads this, as its message text.
	 */
	private String mInfo ;
	
	public CenterListener mListener ;
	
	public CenterDialog(Context context) {
		super(context);
		mContext = context;
	}
	
	public CenterDialog(Context context, int theme, int action) {
		super(context, theme);
		this.mContext = context;
		this.mAction = action;
	}
	
	public CenterDialog(Context context, int theme, int action, String info) {
		super(context, theme);
		this.mContext = context;
		this.mAction = action;
		this.mInfo = info ;
	}
	
	public void setListener(CenterListener l){
		mListener = l;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Actions in this list make the dialog non-cancelable, so neither back nor an outside
		// touch closes it and a button must be pressed. Every other value, 0 included, closes on
		// an outside touch.
		if(mAction != DIALOG_CENTER_TYPE.ACTION_NO_PRODUCT 
				&& mAction != DIALOG_CENTER_TYPE.ACTION_CLEAR_SHOPCAR
				&& mAction != DIALOG_CENTER_TYPE.ACTION_DELETE_SHOPPINGCAR
				&& mAction != DIALOG_CENTER_TYPE.ACTION_DIRECT_UNEQUAL
				&& mAction != DIALOG_CENTER_TYPE.ACTION_GET_ORDER
				&& mAction != DIALOG_CENTER_TYPE.ACTION_ORDER_COMMIT
				&& mAction != DIALOG_CENTER_TYPE.ACTION_RECEIVER_NOT_NULL
				&& mAction != DIALOG_CENTER_TYPE.ACTION_RECEIVER_NULL
				&& mAction != DIALOG_CENTER_TYPE.ACTION_ADDRESSID_UNEQUAL
				&& mAction != DIALOG_CENTER_TYPE.ACTION_RECEIVER_PAY
				&& mAction != DIALOG_CENTER_TYPE.ACTION_RECEIVER_FREE
				&& mAction != DIALOG_CENTER_TYPE.ACTION_RECEIVER_TELPHONE
				&& mAction != DIALOG_CENTER_TYPE.ACTION_REGITST_AGAIN){
			setCanceledOnTouchOutside(true);
		}else{
			setCancelable(false);
			setCanceledOnTouchOutside(false);	
		}		
		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		// The content view must be set before initView, whose findViewById calls look up views in
		// this layout.
		this.setContentView(R.layout.dialog_center_view);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The context is cast to Activity, so the dialog needs an Activity context. For example, a
		// 1080-pixel-wide display gives 1080 * 5 / 6 = 900, and integer division rounds down.
		int width = ((Activity)mContext).getWindowManager().getDefaultDisplay().getWidth();
		lp.width = width * 5 / 6 ;
		dialogWindow.setAttributes(lp);
		initView();
	}
	
	private void initView(){
		btn1 =(Button) findViewById(R.id.cancelBtn);
		btn1.setOnClickListener(this);
		btn2 =(Button) findViewById(R.id.sureBtn);
		btn2.setOnClickListener(this);
		
		title = (TextView) findViewById(R.id.title);
		desc = (TextView) findViewById(R.id.desc);
		// The message colour is set for every action, before the switch.
		desc.setTextColor(Color.parseColor("#333333"));
		desc2 = (TextView) findViewById(R.id.desc2);
		
		// Each case changes only what it names, and untouched views keep their layout defaults.
		// For example, ACTION_CLEAR_SHOPCAR keeps the title and both buttons as laid out.
		switch (mAction) {
		case DIALOG_CENTER_TYPE.ACTION_ATTENTION_CHOOSE_GOODS:
			title.setVisibility(View.GONE);
			desc.setText("您未选中要购买的商品");
			break;
		case DIALOG_CENTER_TYPE.ACTION_DEL_ADDRESS:
			title.setVisibility(View.GONE);
			desc.setText("确认删除地址？");
			break;
		case DIALOG_CENTER_TYPE.ACTION_ADD_ADDRESS:
			desc.setText("添加收货地址");
			break;
		case DIALOG_CENTER_TYPE.ACTION_SURE_SHOUH:
			title.setVisibility(View.GONE);
			desc.setText("确认收货？");
			break;	
		case DIALOG_CENTER_TYPE.ACTION_CANCEL_DD:
			title.setVisibility(View.GONE);
			desc.setText("确认取消订单？");
			break;	
		case DIALOG_CENTER_TYPE.ACTION_CHANGE_ADDRESS:
			title.setVisibility(View.VISIBLE);
			title.setTextSize(18);
			title.setText(R.string.order_commit_same_title);
			desc.setText(R.string.order_commit_keep_address_same);
			break;
		// Cases that hide btn1 leave only the sure button, so the listener can then receive only
		// sure().
		case DIALOG_CENTER_TYPE.ACTION_NO_PRODUCT:
			title.setVisibility(View.GONE);
			btn1.setVisibility(View.GONE);
			desc.setText("抱歉，所选地区无商品信息，请修改收货地址。");
			break;	
		case DIALOG_CENTER_TYPE.ACTION_EXIT_ACCOUNT:
			title.setVisibility(View.GONE);
			desc.setText("确认是否退出？");
			break;
		case DIALOG_CENTER_TYPE.ACTION_DELETE_SHOPPINGCAR:
			title.setVisibility(View.GONE);
			desc.setText("确认要删除这个商品吗？");
			btn1.setText("取消");
			btn2.setText("确认");
			break;
		case DIALOG_CENTER_TYPE.ACTION_DIRECT_UNEQUAL:
			title.setVisibility(View.GONE);
			desc.setText("您更换省市区信息后购物车内\n     商品将被清空，是否继续？");
			btn1.setText("否");
			btn2.setText("是");
			break;
		case DIALOG_CENTER_TYPE.ACTION_CLEAR_SHOPCAR:
			desc.setText("重新选择省市区会清空现有购物车的商品，是否继续？");
			break;
			
		case DIALOG_CENTER_TYPE.ACTION_GET_ORDER:
			title.setVisibility(View.GONE);
			// The text comes from the four-argument constructor; when another constructor was
			// used, mInfo is null.
			desc.setText(mInfo);
			btn1.setText("关闭");
			btn2.setText("查看订单");
			break;
		case DIALOG_CENTER_TYPE.ACTION_ORDER_COMMIT:
			title.setVisibility(View.GONE);
			desc.setText("确认提交订单？");
			break;	
		// ACTION_RECEIVER_NOT_NULL and ACTION_RECEIVER_NULL set identical text and buttons.
		case DIALOG_CENTER_TYPE.ACTION_RECEIVER_NOT_NULL:
			title.setVisibility(View.GONE);
			desc.setText("请添加收货人、收货电话");
			btn2.setText("好的");
			btn1.setVisibility(View.GONE);
			break;
		case DIALOG_CENTER_TYPE.ACTION_RECEIVER_NULL:
			title.setVisibility(View.GONE);
			desc.setText("请添加收货人、收货电话");
			btn2.setText("好的");
			btn1.setVisibility(View.GONE);
			break;
		case DIALOG_CENTER_TYPE.ACTION_ADDRESSID_UNEQUAL:
			title.setText("无法提交订单");
			desc.setText("您的商品地址和您的收获地址不在同一个地区");
			btn2.setText("知道了");
			btn1.setVisibility(View.GONE);
			break;
		case DIALOG_CENTER_TYPE.ACTION_RECEIVER_PAY:
			title.setVisibility(View.GONE);
			btn1.setVisibility(View.GONE);
			desc.setText("商品中存在水票,请使用支付宝支付或现金支付");
			btn2.setText("知道了");
			break;
		case DIALOG_CENTER_TYPE.ACTION_RECEIVER_FREE:
			title.setText("订单中存在赠品");
			btn1.setVisibility(View.GONE);
			desc.setText("本机已经领取过赠品啦，不能再次领取！");
			btn2.setText("知道了");
			break;	
		case DIALOG_CENTER_TYPE.ACTION_RECEIVER_TELPHONE:
			title.setVisibility(View.GONE);
			desc.setText("是否确认拨打客服电话？");
			btn1.setText("取消");
			btn2.setText("确定");
			break;	
		case  DIALOG_CENTER_TYPE.ACTION_REGITST_AGAIN:
			title.setVisibility(View.GONE);
			desc.setText("今日发券名额已满，是否继续注册？");
			btn1.setText("否");
			btn2.setText("是");
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the callback runs, so the listener is called with it
		// already closed.
		dismiss();
		switch (v.getId()) {
		case R.id.cancelBtn:
			// mListener is used without a null check, so setListener must be called before the
			// user can tap either button.
			mListener.cancel();
			break;
		case R.id.sureBtn:
			mListener.sure();
			break;
		default:
			break;
		}
	}
	
	public interface CenterListener {
		void cancel();
		void sure();
	}
	
	/**
	 * These are the codes passed to the constructors. They are not in numeric order and there is
	 * no 1, so only the listed values select a case in initView.
	 */
	public class DIALOG_CENTER_TYPE{
		public static final int ACTION_DEL_ADDRESS = 2;
		public static final int ACTION_ADD_ADDRESS = 6;
		public static final int ACTION_CLEAR_SHOPCAR = 3;
		public static final int ACTION_CANCEL_DD = 4;
		public static final int ACTION_SURE_SHOUH = 5;
		public static final int ACTION_CHANGE_ADDRESS = 7;
		public static final int ACTION_NO_PRODUCT = 8;
		public static final int ACTION_EXIT_ACCOUNT = 9;
		public static final int ACTION_DELETE_SHOPPINGCAR = 10;
		public static final int ACTION_DIRECT_UNEQUAL = 11;
		public static final int ACTION_ATTENTION_CHOOSE_GOODS = 12;
		public static final int ACTION_GET_ORDER = 13;
		public static final int ACTION_ORDER_COMMIT = 14;
		public static final int ACTION_RECEIVER_NULL = 16;
		public static final int ACTION_RECEIVER_NOT_NULL = 15;
		public static final int ACTION_ADDRESSID_UNEQUAL = 17;
		public static final int ACTION_RECEIVER_PAY = 18;
		public static final int ACTION_RECEIVER_FREE = 19;
		public static final int ACTION_RECEIVER_TELPHONE = 20;
		public static final int ACTION_REGITST_AGAIN = 21;
	}
}
