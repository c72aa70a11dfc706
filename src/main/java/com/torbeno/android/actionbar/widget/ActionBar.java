/*
 * A horizontal bar widget that inflates one layout holding a content row (back icon, logo, title
 * and a right-hand menu area) and a tab strip. Show-setters with valid arguments make their part
 * and the content row visible. The hide and remove methods call updateVisibility, which collapses
 * the row once nothing in it is left. For tabs, currentTab records the selected child index, or -1
 * for none, and is shifted on every insert and removal. setCurrentTab fires select, reselect or
 * unselect on the MenuTab and its listener. Back, logo and title clicks go through onClick to
 * optional listeners.
 */
package com.torbeno.android.actionbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbeno.android.actionbar.R;

public class ActionBar extends LinearLayout implements View.OnClickListener {

	private LinearLayout rootView;
	private RelativeLayout contentRoot;
	
	private ImageView backIcon;
	private TextView logoView;
	private TextView titleView;
	
	private LinearLayout menuContainer;
	
	private LinearLayout tabContainer;
	/**
	 * Index of the selected child in tabContainer, or -1 when no tab is selected.
	 */
	private int currentTab;

	private OnBackListener backListener;
	private OnLogoListener logoListener;
	private OnTitleListener titleListener;
	
	public ActionBar(Context context) {
		this(context, null);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The layout is inflated without a parent, so its root gets no layout params of its own;
		// the next line adds it at full width and content height.
		this.rootView = (LinearLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.abb_layout_actionbar, null);
		this.addView(this.rootView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		this.contentRoot = (RelativeLayout) this.rootView.findViewById(R.id.abb_actionbar_id_root);
		this.tabContainer = (LinearLayout) this.rootView.findViewById(R.id.abb_actionbar_tab_id_root);
		
		this.backIcon = (ImageView) this.rootView.findViewById(R.id.abb_actionbar_id_back);
		this.logoView = (TextView) this.rootView.findViewById(R.id.abb_actionbar_id_logo);
		this.titleView = (TextView) this.rootView.findViewById(R.id.abb_actionbar_id_title);
		this.menuContainer = (LinearLayout) this.rootView.findViewById(R.id.abb_actionbar_id_right);
		
		this.backIcon.setOnClickListener(this);
		this.logoView.setOnClickListener(this);
		this.titleView.setOnClickListener(this);
		
		// -1 means no tab is selected; addTab relies on it to select the first tab automatically.
		this.currentTab = -1;
	}
	
	/**
	 * on click
	 * */
	@Override
	public void onClick(View view) {
		// Only the back, logo and title views register this class as click listener, so other ids
		// fall through without effect.
		int id = view.getId();
		if(id == R.id.abb_actionbar_id_back) {
			fireBack();
		} else if(id == R.id.abb_actionbar_id_logo) {
			fireLogo();
		} else if(id == R.id.abb_actionbar_id_title) {
			fireTitle();
		}
	}
	
	/**
	 * back
	 * */
	public void setBack(int resId) {
		// A non-positive id is ignored, leaving the icon and its visibility as they were.
		if(resId > 0) {
			this.backIcon.setVisibility(View.VISIBLE);
			this.backIcon.setImageResource(resId);
			this.contentRoot.setVisibility(View.VISIBLE);
		}
	}
	
	public void hideBack() {
		this.backIcon.setVisibility(View.GONE);
		// The hide methods re-check all parts so the content row collapses when this was the last
		// visible one.
		updateVisibility();
	}
	
	/**
	 * logo
	 * */
	public void setLogo(int iconResId, int titleId) {
		// Both ids must be positive, otherwise the call does nothing.
		if(iconResId > 0 && titleId > 0) {
			this.logoView.setVisibility(View.VISIBLE);
			this.logoView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
			this.logoView.setText(titleId);
			this.contentRoot.setVisibility(View.VISIBLE);
		}
	}
	
	public void setLogo(int iconResId, String title) {
		// Only the icon id is checked; the title is set as given, even if null.
		if(iconResId > 0) {
			this.logoView.setVisibility(View.VISIBLE);
			this.logoView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
			this.logoView.setText(title);
			this.contentRoot.setVisibility(View.VISIBLE);
		}
	}
	
	public void hideLogo() {
		this.logoView.setVisibility(View.GONE);
		updateVisibility();
	}
	
	/**
	 * title
	 * */
	public void setTitle(int resId) {
		if(resId > 0) {
			this.titleView.setVisibility(View.VISIBLE);
			this.titleView.setText(resId);
			this.contentRoot.setVisibility(View.VISIBLE);
		}
	}
	
	public void setImgTitle(int resId) {
		if(resId > 0) {
			this.titleView.setVisibility(View.VISIBLE);
			this.titleView.setBackgroundResource(resId);
			this.contentRoot.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Unlike the int overload, there is no guard, so the title view is shown whatever the text.
	 */
	public void setTitle(String title) {
		this.titleView.setVisibility(View.VISIBLE);
		this.titleView.setText(title);
		this.contentRoot.setVisibility(View.VISIBLE);
	}
	
	public void hideTitle() {
		this.titleView.setVisibility(View.GONE);
		updateVisibility();
	}
	
	/**
	 * listener
	 * */
	public void setOnBackListener(OnBackListener listener) {
		this.backListener = listener;
	}
	
	public void setOnLogoListener(OnLogoListener listener) {
		this.logoListener = listener;
	}
	
	public void setOnTitleListener(OnTitleListener listener) {
		this.titleListener = listener;
	}
	
	/**
	 * menu
	 * */
	public int getMenuCount() {
		return menuContainer.getChildCount();
	}
	
	public void addMenu(Menu menuItem) {
		if(menuItem != null) {
			addMenu(menuItem, getMenuCount());
		}
	}
	
	public void addMenu(final Menu menuItem, int index) {
		// An index equal to the count appends; a null item or an out-of-range index is ignored.
		if(menuItem != null && index >= 0 && index <= getMenuCount()) {
			View view = menuItem.getView();
			view.setTag(menuItem);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so a listener set after the menu was
					// added still receives clicks.
					Menu.OnMenuListener listener = menuItem.getOnMenuListener();
					if(listener != null) {
						listener.onItemClick(menuItem);
					}
				}
			});
			menuContainer.addView(view, index, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			
			this.contentRoot.setVisibility(View.VISIBLE);
		}
	}
	
	public void removeMenu(Menu menuItem) {
		if(menuItem != null) {
			menuContainer.removeView(menuItem.getView());
			updateVisibility();
		}
	}
	
	public void removeMenu(int index) {
		if(index >= 0 && index < getMenuCount()) {
			menuContainer.removeViewAt(index);
			updateVisibility();
		}
	}
	
	public void clearMenu() {
		menuContainer.removeAllViews();
		updateVisibility();
	}
	
	/**
	 * tab
	 * */
	public int getTabCount() {
		return tabContainer.getChildCount();
	}
	
	public void addTab(MenuTab tab) {
		addTab(tab, getTabCount(), false);
	}
	
	public void addTab(MenuTab tab, int index) {
		addTab(tab, index, false);
	}
	
	public void addTab(MenuTab tab, boolean attach) {
		addTab(tab, getTabCount(), attach);
	}
	
	/**
	 * The tab view's tag holds the MenuTab. setCurrentTab reads it back from there, so tabs must
	 * be added through this method.
	 */
	public void addTab(MenuTab tab, final int index, boolean isSelected) {
		if(tab != null && index >= 0 && index <= getTabCount()) {
			View view = tab.getView();
			view.setTag(tab);
			// The click selects by the tab's current position in the strip.
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentTab(tabContainer.indexOfChild(v));
				}
			});
			
			// Width 0 with weight 1 splits the strip equally among all tabs.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			tabContainer.addView(view, index, layoutParams);
			// This keeps the same tab selected after an insert. For example, with the current tab
			// at 1, inserting at 0 moves it to 2, while inserting at 2 or later leaves it at 1.
			if(currentTab != -1 && index <= currentTab) {
				currentTab++;
			}
			
			if(currentTab == -1) { // 没有标签页, 则添加并设置(第一个)为焦点
				tabContainer.setVisibility(View.VISIBLE);
				setCurrentTab(0);
			} else {
				if(isSelected) {
					setCurrentTab(index);
				}
			}
		}
	}
	
	public void setCurrentTab(int index) {
		if(index >= 0 && index < getTabCount()) {
			// Coming from no selection, only select and onTabSelected fire, because there is no
			// previous tab to unselect.
			if(currentTab == -1) { // 0 -> index
				MenuTab selectTab = (MenuTab) tabContainer.getChildAt(index).getTag();
				MenuTab.OnTabListener selectListener = selectTab.getOnTabListener();
				
				currentTab = index;
				selectTab.select();
				if(selectListener != null) {
					selectListener.onTabSelected(selectTab);
				}
			} else {
				// Choosing the already selected tab calls reselect and onTabReselected, and
				// currentTab stays unchanged.
				if(index == currentTab) { // index -> index
					MenuTab selectTab = (MenuTab) tabContainer.getChildAt(index).getTag();
					MenuTab.OnTabListener selectListener = selectTab.getOnTabListener();
					
					selectTab.reselect();
					if(selectListener != null) {
						selectListener.onTabReselected(selectTab);
					}
				} else { // currentTab -> index
					MenuTab selectTab = (MenuTab) tabContainer.getChildAt(index).getTag();
					MenuTab.OnTabListener selectListener = selectTab.getOnTabListener();
					
					MenuTab unSelectTab = (MenuTab) tabContainer.getChildAt(currentTab).getTag();
					MenuTab.OnTabListener unSelectListener = unSelectTab.getOnTabListener();
					
					// The new tab is selected before the old one is unselected, and the listeners
					// are called in the same order.
					currentTab = index;
					selectTab.select();
					unSelectTab.unselect();
					
					if(selectListener != null) {
						selectListener.onTabSelected(selectTab);
					}
					if(unSelectListener != null) {
						unSelectListener.onTabUnselected(unSelectTab);
					}
				}
			}
		}
	}
	
	public int getCurrentTabIndex() {
		return currentTab;
	}
	
	public void removeTab(MenuTab tab) {
		if(tab != null) {
			// indexOfChild returns -1 for a view not in the strip, and onTabRemoved then skips any
			// index shift.
			int index = tabContainer.indexOfChild(tab.getView());
			tabContainer.removeView(tab.getView());
			// When the last tab goes the selection is reset to -1 and the strip hidden.
			onTabRemoved(index);
		}
	}
	
	public void removeTab(int index) {
		if(index >= 0 && index < getTabCount()) {
			tabContainer.removeViewAt(index);
			onTabRemoved(index);
		}
	}
	
	private void onTabRemoved(int index) {
		if(getTabCount() == 0) {
			currentTab = -1;
			tabContainer.setVisibility(View.GONE);
		} else if(index >= 0) {
			// Removing a tab before the selected one moves the selection down by one to follow it.
			if(index < currentTab) {
				currentTab--;
			} else if(index == currentTab) {
				// Example: with tabs A, B, C and C (2) selected, removing 2 leaves two tabs, so
				// min(2, 1) selects B. Because of the reset to -1, no unselect fires for the
				// removed tab.
				currentTab = -1;
				setCurrentTab(Math.min(index, getTabCount() - 1));
			}
		}
	}
	
	public void clearTabs() {
		currentTab = -1;
		// Unlike removeTab, no select or unselect callbacks fire here.
		tabContainer.removeAllViews();
		tabContainer.setVisibility(View.GONE);
	}
	
	private void fireBack() {
		if(backListener != null) {
			backListener.onBack();
		}
	}
	
	private void fireLogo() {
		if(logoListener != null) {
			logoListener.onLogo();
		}
	}
	
	private void fireTitle() {
		if(titleListener != null) {
			titleListener.onTitle();
		}
	}
	
	private void updateVisibility() {
		// The row stays visible while the back icon, logo or title is visible or any menu item
		// exists.
		if(backIcon.getVisibility() != View.VISIBLE
				&& logoView.getVisibility() != View.VISIBLE
				&& titleView.getVisibility() != View.VISIBLE
				&& getMenuCount() == 0) {
			contentRoot.setVisibility(View.GONE);
		} else {
			contentRoot.setVisibility(View.VISIBLE);
		}
	}
	
	public interface OnLogoListener {
		public void onLogo();
	}
	
	public interface OnTitleListener {
		public void onTitle();
	}
	
	public interface OnBackListener { 
		public void onBack();
	}
}
