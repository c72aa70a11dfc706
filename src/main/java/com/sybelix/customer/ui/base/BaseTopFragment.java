/*
 * Adds a top action bar to the fragment's base layout. initBaseViews takes the root built by the
 * parent, inflates the top ViewStub in it, stores the ActionBar in mActionBar, calls the
 * subclass's initTop and returns that root. Public helpers set the title, a left back or logo
 * item, one right text item and one right image item, wrapping this class's listener interfaces in
 * the ActionBar's callbacks. The left item variants that take no listener finish the host
 * activity. Right items are created on the host activity and tracked in mMenuTxt and mMenuImg.
 */
package com.sybelix.customer.ui.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;

import com.sybelix.customer.R;
import com.torbeno.android.actionbar.widget.ActionBar;
import com.torbeno.android.actionbar.widget.Menu;
import com.torbeno.android.actionbar.widget.MenuImg;
import com.torbeno.android.actionbar.widget.MenuTxt;

/**
 * 基础窗口：top标题栏entry
 * 
 */
@SuppressWarnings("deprecation")
public abstract class BaseTopFragment extends BaseScroolFullFragment {
	/**
	 * Assigned in initBaseViews and null before then, so every helper must be called from initTop
	 * or later.
	 */
	protected ActionBar mActionBar;
	/**
	 * Null whenever no right text item is in the action bar; hideRightTxt removes it and clears
	 * this field.
	 */
	private MenuTxt mMenuTxt;
	private MenuImg mMenuImg;

	/* 显示左侧图标监听器 */
	public interface OnLeftListener {
		void onLeft();
	}

	/* 显示右侧图标监听器 */
	public interface OnRightListener {
		void onRight();
	}

	/* 点击title监听器 */
	public interface OnTitleListener {
		void onTitle();
	}

	/*
	 * 初始化BaseViews
	 */
	@Override
	protected View initBaseViews() {
		View view = super.initBaseViews();

		// Searches the returned root because this class's inherited findViewById looks only inside
		// the content FrameLayout.
		ViewStub topStub = (ViewStub) view.findViewById(R.id.base_id_top);
		topStub.inflate();
		mActionBar = (ActionBar) view.findViewById(R.id.base_top_id_actionbar);
		// initTop runs after mActionBar is set, so subclasses can call the show methods from
		// inside it.
		initTop();

		return view;
	}


	/**
	 * 显示标题
	 * 
	 * @param title
	 *            标题
	 */
	public void showTitle(String title) {
		mActionBar.setTitle(title);
	}

	/**
	 * 显示标题
	 * 
	 * @param txtRes
	 *            标题资源id
	 */
	public void showTitle(int txtRes) {
		mActionBar.setTitle(txtRes);
	}
	
	/**
	 * 显示图片标题
	 * 
	 * @param imgRes
	 *            图片资源id
	 */
	public void showImgTitle(int imgRes) {
		mActionBar.setImgTitle(imgRes);
	}

	/**
	 * 显示标题
	 * 
	 * @param title
	 *            标题
	 * @param listener
	 *            回调监听器
	 */
	public void showTitle(String title,final OnTitleListener listener) {
		mActionBar.setTitle(title);
		mActionBar.setOnTitleListener(new ActionBar.OnTitleListener() {

			@Override
			public void onTitle() {
				if (listener != null) {
					listener.onTitle();
				}
			}
		});
	}
	
	/**
	 * 显示标题
	 * 
	 * @param txtRes
	 *            标题资源id
	 * @param listener
	 *            回调监听器
	 */
	public void showTitle(int txtRes,final OnTitleListener listener) {
		mActionBar.setTitle(txtRes);
		mActionBar.setOnTitleListener(new ActionBar.OnTitleListener() {

			@Override
			public void onTitle() {
				if (listener != null) {
					listener.onTitle();
				}
			}
		});
	}

	/**
	 * 隐藏标题
	 */
	public void hideTitle() {
		mActionBar.hideTitle();
	}

	/**
	 * 设置标题回调
	 */
	public void setOnTitleListener(final OnTitleListener listener) {
		// Changes only the click callback and leaves the title text as it is; a null listener
		// makes clicks do nothing.
		mActionBar.setOnTitleListener(new ActionBar.OnTitleListener() {

			@Override
			public void onTitle() {
				if (listener != null) {
					listener.onTitle();
				}
			}
		});
	}

	/**
	 * 显示返回
	 */
	public void showLeft(int imgRes) {
		mActionBar.setBack(imgRes);
		mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

			@Override
			public void onBack() {
				// Finishes the whole host activity, not just this fragment; getActivity() is
				// dereferenced at click time, so the fragment must still be attached.
				getActivity().finish();
			}
		});
	}

	/**
	 * 显示logo
	 */
	public void showLeft(int imgRes, int txtRes) {
		mActionBar.setLogo(imgRes, txtRes);
		mActionBar.setOnLogoListener(new ActionBar.OnLogoListener() {

			@Override
			public void onLogo() {
				// The logo variant also finishes the host activity on click.
				getActivity().finish();
			}
		});
	}

	/**
	 * 显示logo
	 */

	public void showLeft(int imgRes, String title) {
		mActionBar.setLogo(imgRes, title);
		mActionBar.setOnLogoListener(new ActionBar.OnLogoListener() {

			@Override
			public void onLogo() {
				getActivity().finish();
			}
		});
	}

	/**
	 * 显示左侧
	 */
	public void showLeft(int imgRes,final OnLeftListener listener) {
		// The listener replaces the default finish behaviour; a null listener makes back clicks do
		// nothing.
		mActionBar.setBack(imgRes);
		mActionBar.setOnBackListener(new ActionBar.OnBackListener() {

			@Override
			public void onBack() {
				if(listener != null){
					listener.onLeft();
				}
			}
		});
	}

	/**
	 * 显示logo
	 */
	public void showLeft(int imgRes, int txtRes,final OnLeftListener listener) {
		mActionBar.setLogo(imgRes, txtRes);
		mActionBar.setOnLogoListener(new ActionBar.OnLogoListener() {

			@Override
			public void onLogo() {
				if(listener != null){
					listener.onLeft();
				}
			}
		});
	}
	
	/**
	 * 显示logo
	 */
	public void showLeft(int imgRes, String title,final OnLeftListener listener) {
		mActionBar.setLogo(imgRes, title);
		mActionBar.setOnLogoListener(new ActionBar.OnLogoListener() {

			@Override
			public void onLogo() {
				if(listener != null){
					listener.onLeft();
				}
			}
		});
	}
	
	/* 隐藏左侧 */
	public void hideLeft() {
		mActionBar.hideBack();
	}

	/* 设置监听器 */
	public void setOnLeftListener(final OnLeftListener listener) {
		// Replaces only the back callback; a logo set through showLeft keeps its own callback, and
		// hideLeft hides only the back item.
		mActionBar.setOnBackListener(new ActionBar.OnBackListener() {
			
			@Override
			public void onBack() {
				if (listener != null) {
					listener.onLeft();
				}
			}
		});
	}

	/* 显示右侧文字 */
	public void showRightTxt(int txtRes,final OnRightListener listener) {
		// One MenuTxt, built on the host activity, is created and added on first use or after
		// hideRightTxt. Later calls only update its title and listener.
		if (mMenuTxt == null) {
			mMenuTxt = new MenuTxt(getActivity());
			mActionBar.addMenu(mMenuTxt);
		}
		mMenuTxt.setTitle(txtRes);
		mMenuTxt.setOnMenuListener(new Menu.OnMenuListener() {

			@Override
			public void onItemClick(Menu menu) {
				if(listener != null){
					listener.onRight();
				}
			}
		});
	}

	/* 显示右侧文字 */
	public void showRightTxt(String title,final OnRightListener listener) {
		// Shares mMenuTxt with the resource overload, so switching between the two changes the
		// title of one item instead of adding a second.
		if (mMenuTxt == null) {
			mMenuTxt = new MenuTxt(getActivity());
			mActionBar.addMenu(mMenuTxt);
		}
		mMenuTxt.setTitle(title);
		mMenuTxt.setOnMenuListener(new Menu.OnMenuListener() {

			@Override
			public void onItemClick(Menu menu) {
				if(listener != null){
					listener.onRight();
				}
			}
		});
	}

	/* 隐藏右侧文字 */
	public void hideRightTxt() {
		// Removing the item and clearing the field makes the next showRightTxt create and add a
		// fresh item; nothing happens if none is shown.
		if (mMenuTxt != null) {
			mActionBar.removeMenu(mMenuTxt);
			mMenuTxt = null;
		}
	}

	/* 显示右侧图片 */
	public void showRightImg(int imgRes,final OnRightListener listener) {
		// One MenuImg, built on the host activity, is created and added on first use or after
		// hideRightImg. Later calls only update its image and listener.
		if (mMenuImg == null) {
			mMenuImg = new MenuImg(getActivity());
			mActionBar.addMenu(mMenuImg);
		}
		mMenuImg.setImage(imgRes);
		mMenuImg.setOnMenuListener(new Menu.OnMenuListener() {

			@Override
			public void onItemClick(Menu menu) {
				if(listener != null){
					listener.onRight();
				}
			}
		});
	}
	
	/* 显示右侧图片 */
	public void showRightImg(Drawable drawable,final OnRightListener listener) {
		// Shares mMenuImg with the resource overload; the image and text items are tracked
		// separately, so both can be shown together.
		if (mMenuImg == null) {
			mMenuImg = new MenuImg(getActivity());
			mActionBar.addMenu(mMenuImg);
		}
		mMenuImg.setImage(drawable);
		mMenuImg.setOnMenuListener(new Menu.OnMenuListener() {

			@Override
			public void onItemClick(Menu menu) {
				if(listener != null){
					listener.onRight();
				}
			}
		});
	}

	/* 隐藏右侧图片 */
	public void hideRightImg() {
		// Clearing the field makes the next showRightImg add a new item; nothing happens if no
		// image item is shown.
		if (mMenuImg != null) {
			mActionBar.removeMenu(mMenuImg);
			mMenuImg = null;
		}
	}

	/* 初始化顶部 */
	protected abstract void initTop();

}
