/*
 * Builds, signs and submits a payment order through the Alipay SDK. pay assembles the order string
 * with getOrderInfo and signs it with the merchant key. It then URL-encodes the signature and
 * appends it, followed by getSignType. Because PayTask.pay blocks until the payment flow ends, it
 * runs on a new thread. The SDK's result string returns to the caller as a message whose what is
 * SDK_PAY_FLAG. The class is a lazily created singleton that keeps no per-call state.
 */
package com.sybelix.customer.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.sybelix.customer.system.constant.OuerCst;
import com.torbeno.android.agnetty.utils.WeakHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AlipayUtils {
	
	private static AlipayUtils instance = null;
	private static final Object lock = new Object();
	
	/**
	 * Message code the caller's handler checks to recognise a payment result.
	 */
	public static final int SDK_PAY_FLAG = 1000;
	
	public static final String PARTNER = OuerCst.PARTNER;
	// 商户收款帐号
	public static final String SELLER = OuerCst.SELLER;
	// 商户私钥
	public static final String RSA_PRIVATE = OuerCst.RSA_PRIVATE;
	
	public static final String NOTIFY_URL = OuerCst.OUER_ALIPAY_NOTIFY_URL;
	
	private AlipayUtils() {};
	
	/**
	 * Double-checked creation: the lock is taken only while instance is still null.
	 */
	public static AlipayUtils getInstance() {
		if(instance == null) {
			synchronized (lock) {
				if(instance == null) 
					instance = new AlipayUtils();
			}
		}
		return instance;
	}
	
	public void pay(Activity activity, Handler mHandler, String subject, String body, String price, String orderId) {
		// 订单
		String orderInfo = getOrderInfo(subject, body, price, orderId);
		// 用商户私钥对订单进行签名
		String sign = sign(orderInfo);
		String sign1 = sign;
		// If encoding fails, the raw signature is used instead.
		try {
			// 对签名进行URL编码。
			sign1 = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 完整的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign1 + "\"&" + getSignType();
		Log.d("cools", "sign: " + payInfo);
		
		// The blocking SDK call runs here, off the caller's thread; sendMessage carries the result
		// back to the handler's thread.
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(activity);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				
				mHandler.sendMessage(msg);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * Same flow as the Handler overload, but the result is delivered through a WeakHandler.
	 */
	public void pay(Activity activity, WeakHandler mHandler, String subject, String body, String price, String orderId) {
		// 订单
		String orderInfo = getOrderInfo(subject, body, price, orderId);
		// 用商户私钥对订单进行签名
		String sign = sign(orderInfo);
		String sign1 = sign;
		try {
			// 对签名进行URL编码。
			sign1 = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 完整的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign1 + "\"&" + getSignType();
		Log.d("cools", "sign: " + payInfo);
		
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(activity);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				
				mHandler.sendMessage(msg);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	
	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public String getOrderInfo(String subject, String body, String price, String orderId) {
		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		
		orderInfo += "&notify_url=" + "\"" + NOTIFY_URL
				+ "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		// Each value is placed as given between double quotes, and the pairs are joined with &, as
		// in partner="…"&seller_id="…". The later sign and sign_type pairs use the same form.
		return orderInfo;
	}

	/**
	 * get the out_trade_no for an order. 生成商户订单号
	 * 
	 */
	public String getOutTradeNo() {
		// The key is the 10-digit month-to-second timestamp followed by a random int, which may
		// carry a minus sign. It is cut to 15 characters, so only the first 5 characters of the
		// random part remain.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
				Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
		key = key.substring(0, 15);
		return key;
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public String sign(String content) {
		// The whole order string is signed with the merchant private key; pay URL-encodes the
		// result before appending it.
		return SignUtils.sign(content, RSA_PRIVATE);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignType() {
		// Appended last to payInfo, after the signature.
		return "sign_type=\"RSA\"";
	}
	
}
