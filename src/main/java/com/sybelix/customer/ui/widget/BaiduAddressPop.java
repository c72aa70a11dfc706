/*
 * Shows a full-screen address search popup in which text typed into the keyword box drives Baidu
 * suggestion requests, the filtered results fill a list, and the confirm button hands the address
 * back through ItemgetName. The TextWatcher starts each request, onGetSuggestionResult rebuilds
 * the shared suggestion list and adapter, and the row click fixes the chosen text in the box. All
 * three paths share two flags. itemChecked stops new searches after a row is picked, until the box
 * is emptied. isHeader records whether the list header is attached, so it is never added twice.
 */
package com.sybelix.customer.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.sybelix.customer.R;
import com.sybelix.customer.ui.adapter.BaiduAdapter;
import com.sybelix.customer.utils.ToastUtil;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 百度地址组件
 */
public class BaiduAddressPop extends PopupWindow implements OnGetSuggestionResultListener,View.OnClickListener { 
	private Context context ;
	private EditText keyWorldsView = null; // 搜索关键字输入框
	private SuggestionSearch mSuggestionSearch = null; // 搜索模块，也可去掉地图模块独立使用
	private   BaiduAdapter adpter ;
	private RelativeLayout viewBackView ;
	/**
	 * Set by a row click and cleared only when the box becomes empty; while it is true, text
	 * changes send no search request.
	 */
	private boolean itemChecked = false  ; //用于进行判断
	private ListView mListView ;
	private TextView tvStringTextView ;
	private View listtopView ;//头部
	/**
	 * Backing list shared with every BaiduAdapter created here, so clearing it and calling
	 * notifyDataSetChanged empties the visible list.
	 */
	private List<SuggestionInfo> adrSuggestionInfos = new ArrayList<SuggestionInfo>();
	/**
	 * District text of the picked row, sent as the second argument of onItemClicked; it stays null
	 * until a row is picked and is reset to null when the box is emptied.
	 */
	private String conString = null ;
	private InputMethodManager imm ;
	/**
	 * True once the header has been added or results have been shown; it is checked before adding
	 * or removing the header.
	 */
	private boolean isHeader = false ;
	private String itemCheckedString ;//地址选择item之后，此变量跟adpter中的List<> 对应，并且adpter 中int index = -1 ;
	                                   //地址选择完之后，悬浮框点击‘取消’之前，此变量不会发生变化
	                                  
	public interface 	ItemgetName{
		/**
		 * Receives the trimmed box text and the picked district, which is null if no row was
		 * picked.
		 */
		public void  onItemClicked(String itemText ,String itemdile);
	}
	private ItemgetName listener;
	/**
	 * When it is non-empty, its first two characters are sent as the search city, and results are
	 * kept only if it contains their city; when it is empty, no request is sent.
	 */
	private String itemString ;//传进来，获取当前市，区用于后面做判断
	private String itemDetilAdrString ;//传进来，获取详细地址信息
	/**
	 * Both strings are stored before init runs, because init may prefill the box and start a
	 * search that reads itemString.
	 */
	public BaiduAddressPop(Context context,ItemgetName listener,String itemString,String itemDetilAdrString) {
		super();
		this.context = context;
		this.listener = listener ;
		this.itemString = itemString ;
		this.itemDetilAdrString = itemDetilAdrString ;
		init();
	}
	
	private void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_baidu, null);
		SDKInitializer.initialize(context.getApplicationContext());
		viewBackView = (RelativeLayout)view.findViewById(R.id.baiduopoview);
		viewBackView.setOnClickListener(this);
		keyWorldsView  = (EditText)view.findViewById(R.id.searchkey);
		keyWorldsView.setFocusable(true);//获取焦点
		addListViewTop();
        mListView = (ListView)view.findViewById(R.id.scoreLv);
		view.findViewById(R.id.back).setOnClickListener(this);
		view.findViewById(R.id.commitok).setOnClickListener(this);
		// 设置PopupWindow的View
		this.setContentView(view);
		// 设置PopupWindow弹出窗体的动画效果
		this.setAnimationStyle(R.style.popwin_anim_style);
		// 设置PopupWindow弹出窗体的宽度
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体的高度
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为白色
		ColorDrawable dw = new ColorDrawable(R.color.common_white);
		this.setBackgroundDrawable(dw);
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		// 初始化搜索模块，注册事件监听
		mSuggestionSearch = SuggestionSearch.newInstance();
		mSuggestionSearch.setOnGetSuggestionResultListener(this);
		// The adapter must exist before the watcher is attached, since the watcher calls
		// resetIndex on it; itemCheckedString is still null at this point.
		adpter = new BaiduAdapter(context, adrSuggestionInfos,itemCheckedString);
		keyWorldsView.addTextChangedListener(mTextWatcher);
		// The watcher is already attached here, so a passed detail address fires onTextChanged at
		// once and starts a search for it.
		if (StringUtil.isNotEmpty(itemDetilAdrString)) {
			keyWorldsView.setText(itemDetilAdrString);
			keyWorldsView.setSelection(keyWorldsView.getText().length());
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressLint("ResourceAsColor")
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {    
				// This is set before either setText call so that the watcher sends no request for
				// the placeholder space or for the chosen name.
				itemChecked = true ;
				keyWorldsView.setText(" ");//这个地方由于禁止选择之后悬浮框发生变化，所以设置了空格
				addlistTop(tvStringTextView);
				itemChecked = true ;
				TextView tView = (TextView)arg1.findViewById(R.id.name);
				itemCheckedString = tView.getText().toString().trim();
				tView.setFocusable(true);
				TextView contTextView = (TextView)arg1.findViewById(R.id.dist);
				conString = contTextView.getText().toString().trim();
				keyWorldsView.setText(tView.getText().toString());
				keyWorldsView.setSelection(keyWorldsView.getText().length());//添加焦点
				// List position 0 is the header, so the adapter index is one less; for example,
				// the row at position 3 is marked as index 2.
				adpter.resetIndex(arg2-1,true);
				// 得到InputMethodManager的实例
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				// 未开启时切换软键盘
				if (!imm.isActive()) {
					 imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});
	}
	
	@SuppressLint("ResourceAsColor")
	@Override
	public void onGetSuggestionResult(SuggestionResult res) {
        // Results that arrive after the box was emptied are dropped, so a late response cannot
        // refill a cleared list.
        if (keyWorldsView.getText().toString().trim().length()>0 ) {
		if(res == null || res.getAllSuggestions() == null) {
			if (ListUtil.isNotEmpty(adrSuggestionInfos)) {
				adrSuggestionInfos.clear();
				adpter.notifyDataSetChanged();
			}
			return;
			}
		if (ListUtil.isNotEmpty(adrSuggestionInfos)) {
			adrSuggestionInfos.clear();
			adpter.notifyDataSetChanged();
		}
		for (int i=0;i<res.getAllSuggestions().size();i++) {
			SuggestionInfo info = res.getAllSuggestions().get(i) ;
			// Entries lacking any of key, city or district are skipped, and the city filter below
			// relies on city being present.
			if (StringUtil.isEmpty(info.key)||StringUtil.isEmpty(info.city)||StringUtil.isEmpty(info.district)) {
				continue;
				}
				String keyCodebus = "公交";
				String keyCode = "地铁";
				String keyCodeString = "自行车";
			// Keys containing any of the three transit words (bus, subway, bicycle) are left out.
			if (!(info.key.contains(keyCodeString))&&!(info.key.contains(keyCode))&&!(info.key.contains(keyCodebus))) {
				if (StringUtil.isEmpty(itemString)) {
					// Only city, district and key are copied into a new entry, so the list does
					// not keep any other field of the response.
					SuggestionInfo suggestionInfo = new  SuggestionInfo();
					suggestionInfo.city = info.city; suggestionInfo.district = info.district ;
					suggestionInfo.key = info.key ;
					adrSuggestionInfos.add(suggestionInfo);
				}else {
					// A result is kept only when the passed city text contains the result's city
					// name.
					if (itemString.contains(info.city)) {//判断当前市
						SuggestionInfo suggestionInfo = new SuggestionInfo();
						suggestionInfo.city = info.city; suggestionInfo.district = info.district ;
						suggestionInfo.key = info.key ;
						adrSuggestionInfos.add(suggestionInfo);
					}
				}
			}
		    }
		      // A new adapter is built over the same list with the current text, replacing the one
		      // from init.
		      itemCheckedString = keyWorldsView.getText().toString().trim();
		      adpter = new BaiduAdapter(context, adrSuggestionInfos,itemCheckedString);
		      mListView.setAdapter(adpter);
		      isHeader = true ;
		      mListView.setBackgroundResource(R.color.baidu_listview_background);
	    }
	}
	
	/** 
	 * @Description:输入框文本监听
	 */  
	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override 
		public void onTextChanged(CharSequence s,  int start, int before, int count) {
				// When the box is emptied, the pick is undone, the header is detached if present
				// and the results are cleared, returning to the starting state.
				if(s.length() <=0){
					adpter.resetIndex(-1,false);
					itemChecked =false ;
					conString = null ;
					if (isHeader) {//由于添加两次header出现异常，所以在使用的时候进行判断
						mListView.removeHeaderView(listtopView);
					}
					if (ListUtil.isNotEmpty(adrSuggestionInfos)) {
						adrSuggestionInfos.clear();
						adpter.notifyDataSetChanged();
					}
					isHeader = false ;
				}else{
					// While a row is picked, edits change only the text and send no request.
					if (!itemChecked) {//判断是否选中了地址
						adpter.resetIndex(-1,false);
						if (!isHeader) {//由于添加两次header出现异常，所以在使用的时候进行判断
							// The header is added only once, and the adapter is then cleared until
							// results arrive.
							mListView.addHeaderView(listtopView, null, false);
							mListView.setAdapter(null);
							isHeader = true ;
						}
						
						if (StringUtil.isNotEmpty(itemString)) {	
						// A value of length 5 sends its first two characters; a value of length 2
						// or less is sent whole.
						String s1 = itemString.length()>2?itemString.substring(0, 2):itemString;//进行截取前两位
						 mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
				                .keyword(s.toString()).city(s1));
						 itemCheckedString = keyWorldsView.getText().toString().trim();
						}else {
							// Without a city no request is made; only a toast is shown.
							ToastUtil.getInstance(context).toastCustomView("未获取相关地址信息");
						}	
					}
				}
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	

	/**
	 * 添加地址选择listview头部
	 */
	private void addListViewTop() {
		// The header is inflated once here and the same view is reused each time it is added or
		// removed.
		listtopView = LayoutInflater.from(context).inflate(R.layout.layout_pop_baidu_view, null);
		tvStringTextView = (TextView)listtopView.findViewById(R.id.textView1);
	}
	

	private void addlistTop(TextView tv ) {
		// Moves the header text 5 px left and back, 50 ms per pass, played six times (once plus
		// five reversing repeats), as a short shake when a row is picked.
		TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 00);  
	    animation.setInterpolator(new OvershootInterpolator());  
	    animation.setDuration(50);  
	    animation.setRepeatCount(5);
	    animation.setRepeatMode(Animation.REVERSE);  
	    tv.startAnimation(animation);  
	}
	
	@Override
	public void onClick(View v) {
		// All three buttons dismiss the popup and empty the shared list, and only commitok reports
		// a result.
		switch (v.getId()) {
		case R.id.back:
			if (this.isShowing()) {
				this.dismiss();
				if (ListUtil.isNotEmpty(adrSuggestionInfos)) {
					adrSuggestionInfos.clear();
					adpter.notifyDataSetChanged();
				}
			}
			break;
		case R.id.commitok:
			if (this.isShowing()) {
				this.dismiss();
				// The listener is called after dismiss, with conString still null if the user
				// typed an address without picking a row.
				listener.onItemClicked(keyWorldsView.getText().toString().trim(), conString);
				if (ListUtil.isNotEmpty(adrSuggestionInfos)) {
					adrSuggestionInfos.clear();
					adpter.notifyDataSetChanged();
				}
			}
			break;
		case R.id.baiduopoview:
			if (this.isShowing()) {
				this.dismiss();
				if (ListUtil.isNotEmpty(adrSuggestionInfos)) {
					adrSuggestionInfos.clear();
					adpter.notifyDataSetChanged();
				}
			}
			break;
		default:
			break;
		}
	}

}
