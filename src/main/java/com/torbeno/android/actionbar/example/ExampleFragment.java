/*
 * Builds the same example action bar as ExampleActivity, but inside the fragment's own layout.
 * onCreateView inflates the view, configures the ActionBar found in it and returns it. Every back,
 * logo, title and menu listener finishes the host activity through getActivity(), while the two
 * tabs have empty callbacks.
 */
package com.torbeno.android.actionbar.example;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class ExampleFragment extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null root means the XML root's layout parameters are not resolved
		// against the container.
		View view = inflater.inflate(R.layout.abb_fragment_example, null);
		initActionBar(view);
		return view;
	}
	
	private void initActionBar(View view){
		// The lookup is in the fragment's view, not the activity's, so it finds the bar in the
		// fragment layout.
		ActionBar actionBar = (ActionBar) view.findViewById(R.id.example_id_actionbar);
		
		actionBar.setBack(R.drawable.abb_back_ic);
		actionBar.setOnBackListener(new OnBackListener(){

			@Override
			public void onBack() {
				// getActivity() returns null once the fragment is detached, so these callbacks
				// depend on being clicked while it is attached.
				getActivity().finish();
				
			}

		});
		
		actionBar.setLogo(R.drawable.abb_logo_ic, R.string.abb_app_name);
		actionBar.setOnLogoListener(new OnLogoListener(){

			@Override
			public void onLogo() {
				getActivity().finish();
				
			}

		});
		
		actionBar.setTitle(R.string.abb_app_name);
		actionBar.setOnTitleListener(new OnTitleListener(){

			@Override
			public void onTitle() {
				getActivity().finish();
				
			}

		});
		
		// Menus and tabs need a Context, so the host activity is passed; it is available because
		// onCreateView runs while the fragment is attached.
		final MenuTxt menuTxt = new MenuTxt(this.getActivity()); 
		menuTxt.setTitle(R.string.abb_menu_setting);
		menuTxt.setOnMenuListener(new OnMenuListener(){

			@Override
			public void onItemClick(Menu menu) {
				getActivity().finish();
				
			}
			
		});
		actionBar.addMenu(menuTxt);
		
		final MenuImg menuImg = new MenuImg(this.getActivity()); 
		menuImg.setImage(R.drawable.abb_menu_ic);
		menuImg.setOnMenuListener(new OnMenuListener(){

			@Override
			public void onItemClick(Menu menu) {
				getActivity().finish();
				
			}
			
		});
		actionBar.addMenu(menuImg);
		
		// The two tabs mirror the activity's: titles set, callbacks empty.
		final MenuTab menuHelloTab = new MenuTab(this.getActivity()); 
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
		
		final MenuTab menuWorldTab = new MenuTab(this.getActivity()); 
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

}
