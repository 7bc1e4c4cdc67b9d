/*
 * Tab screen with three tabs: junk messages, harassing calls and the black/white lists. Each tab
 * runs its own activity through an explicit intent. The indicator of each tab is inflated from
 * tab_item with its own icon and label. The tab id is the same text as that label, and
 * onTabChanged copies it into the title bar.
 */
package com.ralvivan.areasearch.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralvivan.areasearch.R;

public class SaoraoActivity extends TabActivity implements TabHost.OnTabChangeListener {
	TextView leftView;
	TextView rightView;
	TextView titleView;
	TabHost tabHost;
	LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		// 标签
		tabHost = getTabHost();
		// The first addTab selects tab 0 and fires onTabChanged. That is why titleView must be
		// looked up before the tabs are added.
		tabHost.setOnTabChangedListener(this);

		inflater = getLayoutInflater();
		leftView = (TextView) findViewById(R.id.leftview);
		titleView = (TextView) findViewById(R.id.title);
		rightView = (TextView) findViewById(R.id.rightview);

		rightView.setVisibility(View.VISIBLE);

		leftView.setOnClickListener(new FinishClickListener(this));
		rightView.setOnClickListener(new OpenSettingClickListener(this));

		// 短信模块
		Intent intentSms = new Intent();
		intentSms.setClass(this, SaoraoMmsActivity.class);

		// Inflating with a null parent gives each tab its own indicator view, which is needed
		// because one view cannot serve two tabs.
		LinearLayout tabMsg = (LinearLayout) inflater.inflate(
				R.layout.tab_item, null);
		TextView msgTabText = (TextView) tabMsg.findViewById(R.id.tabText);
		msgTabText.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
				.getDrawable(R.drawable.tab_message), null, null);
		msgTabText.setText("垃圾短信");

		// The tab id doubles as the title text, so renaming it also changes what onTabChanged
		// displays.
		tabHost.addTab(tabHost.newTabSpec("垃圾短信").setIndicator(tabMsg).setContent(
				intentSms));

		// 电话模块
		Intent intentCall = new Intent();
		intentCall.setClass(this, SaoraoCallActivity.class);

		LinearLayout tabPhone = (LinearLayout) inflater.inflate(
				R.layout.tab_item, null);
		TextView phoneTabText = (TextView) tabPhone.findViewById(R.id.tabText);
		phoneTabText.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
				.getDrawable(R.drawable.tab_phone), null, null);
		phoneTabText.setText("骚扰电话");

		tabHost.addTab(tabHost.newTabSpec("骚扰电话").setIndicator(tabPhone)
				.setContent(intentCall));

		// 黑白名单模块
		Intent intentSetting = new Intent();
		intentSetting.setClass(this, SaoraoBlackWhiteActivity.class);

		LinearLayout tabSetting = (LinearLayout) inflater.inflate(
				R.layout.tab_item, null);
		TextView settingTabText = (TextView) tabSetting.findViewById(R.id.tabText);
		settingTabText.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
				.getDrawable(R.drawable.tab_list), null, null);
		settingTabText.setText("黑白名单");

		tabHost.addTab(tabHost.newTabSpec("黑白名单").setIndicator(tabSetting)
				.setContent(intentSetting));

	}

	@Override
	public void onTabChanged(String tabId) {
		// tabId is one of the three label strings passed to newTabSpec above.
		titleView.setText(tabId);
	}
}
