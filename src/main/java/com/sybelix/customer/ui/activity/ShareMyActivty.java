/*
 * Shows a share screen with a QR code and a share button. initViews half-widths two string
 * resources, colors part of each red, then draws the share URL as a QR code and wires the button
 * to ShareHelper. The static Umeng controller gets SSO login results in onActivityResult.
 * onDestroy releases the helper made in initViews.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.sybelix.customer.R;
import com.sybelix.customer.qrcode.QrCodeUtil;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity3;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

public class ShareMyActivty extends BaseActivity3{

	/**
	 * Static, so every instance shares one controller; here it is read only to look up SSO
	 * handlers for activity results.
	 */
	static final UMSocialService shareController = UMServiceFactory.getUMSocialService("com.umeng.share");
	private ShareHelper shareHelper;
	
	/**
	 * Returns the bare share URL when there is no user or token; otherwise it appends sign, the
	 * MD5 of the token followed by the user id.
	 */
	private String getShareUrl(){
		if(OuerApplication.getInstance().getCurrentUser() == null){
			return AppConfig.SHARE_URL;
		}
		String token = OuerApplication.getInstance().getCurrentUser().getToken();
		if(token == null){
			return AppConfig.SHARE_URL;
		}
		String sign = OuerUtil.getMD5(token+OuerApplication.getInstance().getCurrentUser().get_id());

		String strUrl = AppConfig.SHARE_URL+"?sign="+sign;
		return strUrl;
	}
	
	@Override
	protected void initTitleBar() {
		setBackButton(R.drawable.common_left_arrow_ic);
		setTitleText(R.string.user_share_integral);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_share);
	}

	/**  
	 * 功能描述：把全角字符转换为半角字符  
	 * @param input String.
	 * @return 半角字符串
	 */  
	public String toHalfWidth(String input){
		char c[] = input.toCharArray();  
	    for (int i = 0; i < c.length; i++) {  
	      if (c[i] == '\u3000') {  
	        c[i] = (char) 32;  
	      } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {  
	        c[i] = (char) (c[i] - (char) 65248);  
	      }  
	    }  
	    String returnString = new String(c);  
	    return returnString;  
	}
	
	@Override
	protected void initViews() {
		shareHelper = new ShareHelper(this);
		TextView share_text = (TextView) findViewById(R.id.share_text_zhuyi);
		TextView share_text2 = (TextView) findViewById(R.id.share_text);
		ImageView share_imageView=(ImageView) findViewById(R.id.share_imageView);
		
		String shareZhuyi=getString(R.string.share_qr_code_zhuyi);
		String memo=getString(R.string.share_qr_code);
		
		String share_text_Zhuyi = ShareMyActivty.this.toHalfWidth(shareZhuyi);
		String memoString = ShareMyActivty.this.toHalfWidth(memo);
		
		SpannableStringBuilder style = highlightText(memoString,"便捷购水","还等什么");
		SpannableStringBuilder style2 = highlightText(share_text_Zhuyi,"完成后点击","才能获得积");
		
		// If either marker phrase is missing, the early return also skips the QR code and the
		// share button listener.
		if(style==null || style2==null){
			return;
		}
		
		share_text2.setTextColor(Color.BLACK);
		share_text2.setText(style);
		
		share_text.setTextColor(Color.BLACK);
		share_text.setText(style2);
		
		/**
		 * 生成二维码
		 */
		String str_code = getShareUrl();
		if(str_code == null){
			str_code = "请先登录app！"; 
		}
		try{
			int width = getWindowManager().getDefaultDisplay().getWidth();
			// The QR bitmap is the screen width less 20 pixels, so a 1080-pixel-wide display gives
			// a 1060-pixel code.
			Bitmap bitmap = QrCodeUtil.createQrCode(str_code,width - 20);
			share_imageView.setImageBitmap(bitmap);
		}catch(WriterException e){
			e.printStackTrace();
		}

		TextView shareTextView = (TextView) findViewById(R.id.order_result_id_commit_share);
		shareTextView.setTextColor(Color.WHITE);
		shareTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(shareHelper != null){
					// Shares the bare share URL, without the sign parameter the QR code carries.
					shareHelper.share(AppConfig.SHARE_URL, "轻松时尚订水！自由自在，高效便捷!", "绿洲饮水 ");
				}
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A handler is returned only for request codes the SSO config knows; other results are
		// ignored.
		UMSsoHandler ssoHandler = shareController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(shareHelper != null){
			shareHelper.release();
		}
	}
	
	/**
	 * 富文本
	 */
	private SpannableStringBuilder highlightText(String str,String str1,String str2){
	    int pos_start = str.indexOf(str1);
	    int pos_end = str.indexOf(str2);
	    SpannableStringBuilder style = null;
	    // Returns null when a marker is absent or the first marker does not start at least two
	    // characters before the second.
	    if(pos_start==-1 || pos_end==-1 ||(pos_start + 1) >= pos_end){
	    	return null;
	    }
	    style = new SpannableStringBuilder(str);
	    
	    
	    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
	    // Red starts five characters after the first marker's start and ends where the second
	    // marker begins; with markers at 10 and 20, characters 15 to 19 turn red.
	    pos_start = pos_start + 5;
	    style.setSpan(colorSpan,pos_start,pos_end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
	    return style;
	}
}
