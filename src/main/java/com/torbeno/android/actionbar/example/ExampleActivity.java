/*
 * Hosts an example screen: onCreate sets the layout and adds an ExampleFragment into the root
 * container. initActionBar fills the ActionBar found by id with a back icon, logo, title, a text
 * menu, an image menu and two tabs. Every listener on the back button, logo, title and both menus
 * finishes the activity, while the tab listeners do nothing.
 */
package com.torbeno.android.actionbar.example;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.torbeno.android.actionbar.R;
import com.torbeno.android.actionbar.widget.ActionBar;
import com.torbeno.android.actionbar.widget.ActionBar.OnBackListener;
import com.torbeno.android.actionbar.widget.ActionBar.OnLogoListener;
import com.torbeno.android.actionbar.widget.ActionBar.OnTitleListener;
import com.torbeno.android.actionbar.widget.Menu;
import com.torbeno.android.actionbar.widget.Menu.OnMenuListener;
import com.torbeno.android.actionbar.widget.MenuImg;
import com.torbeno.android.actionbar.widget.MenuTab;
import com.torbeno.android.actionbar.widget.MenuTab.OnTabListener;
import com.torbeno.android.actionbar.widget.MenuTxt;

public class ExampleActivity extends FragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before any findViewById on this activity, or the lookups find
		// nothing.
		setContentView(R.layout.abb_activity_example);
		initFragment(savedInstanceState);
	}
	
	private void initActionBar(){
		// The cast assumes the view with this id is the library ActionBar widget.
		ActionBar actionBar = (ActionBar) this.findViewById(R.id.example_id_actionbar);
		
		actionBar.setBack(R.drawable.abb_back_ic);
		actionBar.setOnBackListener(new OnBackListener(){

			@Override
			public void onBack() {
				finish();
				
			}

		});
		
		// The logo takes both a drawable and a string resource.
		actionBar.setLogo(R.drawable.abb_logo_ic, R.string.abb_app_name);
		actionBar.setOnLogoListener(new OnLogoListener(){

			@Override
			public void onLogo() {
				finish();
				
			}

		});
		
		actionBar.setTitle(R.string.abb_app_name);
		actionBar.setOnTitleListener(new OnTitleListener(){

			@Override
			public void onTitle() {
				finish();
				
			}

		});
		
		// Each menu item gets its title or image and its listener before addMenu hands it to the
		// bar.
		final MenuTxt menuTxt = new MenuTxt(this); 
		menuTxt.setTitle(R.string.abb_menu_setting);
		menuTxt.setOnMenuListener(new OnMenuListener(){

			@Override
			public void onItemClick(Menu menu) {
				finish();
				
			}
			
		});
		actionBar.addMenu(menuTxt);
		
		final MenuImg menuImg = new MenuImg(this); 
		menuImg.setImage(R.drawable.abb_menu_ic);
		menuImg.setOnMenuListener(new OnMenuListener(){

			@Override
			public void onItemClick(Menu menu) {
				finish();
				
			}
			
		});
		actionBar.addMenu(menuImg);
		
		// Tabs go through addTab rather than addMenu, and their selection callbacks are left
		// empty.
		final MenuTab menuHelloTab = new MenuTab(this); 
		menuHelloTab.setTitle(R.string.abb_tab_hello);
		menuHelloTab.setOnTabListener(new OnTabListener() {
			
			@Override
			public void onTabUnselected(MenuTab menuTab) {
			}
			
			@Override
			public void onTabSelected(MenuTab menuTab) {
				
			}
			
			@Override
			public void onTabReselected(MenuTab menuTab) {
				
			}
		});
		actionBar.addTab(menuHelloTab);
		
		final MenuTab menuWorldTab = new MenuTab(this); 
		menuWorldTab.setTitle(R.string.abb_tab_world);
		menuWorldTab.setOnTabListener(new OnTabListener() {
			
			@Override
			public void onTabUnselected(MenuTab menuTab) {
			}
			
			@Override
			public void onTabSelected(MenuTab menuTab) {
				
			}
			
			@Override
			public void onTabReselected(MenuTab menuTab) {
				
			}
		});
		actionBar.addTab(menuWorldTab);
	}
	
	private void initFragment(Bundle savedInstanceState){
		// On recreation the FragmentManager restores the fragment from saved state. Adding only
		// when there is no saved state avoids a second copy in the root container.
		if(savedInstanceState == null){
			ExampleFragment fragment = new ExampleFragment(); 
			this.getSupportFragmentManager().beginTransaction().add(R.id.example_id_root, fragment).commit();
		}
	}

}
