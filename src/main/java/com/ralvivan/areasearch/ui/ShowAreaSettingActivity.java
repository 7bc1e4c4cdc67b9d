/*
 * Settings screen for how the area text looks on incoming and outgoing calls. Two title rows each
 * fold open one panel, and only one panel is open at a time. Each option row opens either a
 * single-choice dialog for size, color or display time, or ShowPosActivity for position. A type of
 * 0 means incoming and 1 means outgoing, and it picks which in_ or out_ keys of the "setting"
 * preferences are read. The picked index goes to a select listener built with the same type.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.umeng.analytics.MobclickAgent;

public class ShowAreaSettingActivity extends Activity implements OnClickListener {
	TextView cityTitle;
	TextView phoneTitle;
	LinearLayout cityPanel;
	LinearLayout phonePanel;
	
	TextView inSizeView;
	TextView outSizeView;
	TextView inColorView;
	TextView outColorView;
	TextView inShowPosView;
	TextView outShowPosView;
	TextView inShowTimeView;
	TextView outShowTimeView;
	/**
	 * Fetched in onStart, which runs after onCreate and before any click can open a dialog that
	 * reads it.
	 */
	SharedPreferences prefs;
	
	/**
	 * Type 0 reads in_showtime_pos with default 2, and any other type reads out_showtime_pos with
	 * default 0. The stored index is the preselected row of R.array.showtime.
	 */
	private void showTimeDialog(int type) {
		int showTimePos = 0;
		if (type == 0) {
			showTimePos = prefs.getInt("in_showtime_pos", 2);
		} else {
			showTimePos = prefs.getInt("out_showtime_pos", 0);
		}
		new AlertDialog.Builder(this).setTitle(R.string.showtime)
		.setSingleChoiceItems(R.array.showtime, showTimePos, new ShowTimeSelectListener(this, type))
		.setNegativeButton("取消", new ShowTimeCancelListener(this))
		.show();
	}
	
	/**
	 * Passes the type as the "type" extra, which ShowPosActivity uses to choose between its in_
	 * and out_ position keys.
	 */
	private void openShowPos(int type) {
		Intent intent = new Intent(this, ShowPosActivity.class);
		intent.putExtra("type", type);
		startActivity(intent);
	}
	
	/**
	 * Preselects the saved in_size_pos or out_size_pos index in R.array.size. Both default to 0.
	 */
	private void sizeDialog(int type) {
		int sizePos = 0;
		if (type == 0) {
			sizePos = prefs.getInt("in_size_pos", 0);
		} else {
			sizePos = prefs.getInt("out_size_pos", 0);
		}
		new AlertDialog.Builder(this)
		.setTitle(R.string.size)
		.setSingleChoiceItems(R.array.size, sizePos, new TextSizeSelectListener(this, type))
		.setNegativeButton("取消", new DismissDialogListener(this))
		.show();
	}
	
	/**
	 * Same pattern for color: the saved in_color_pos or out_color_pos index, default 0, preselects
	 * a row of R.array.textcolor.
	 */
	private void colorDialog(int type) {
		int colorPos = 0;
		if (type == 0) {
			colorPos = prefs.getInt("in_color_pos", 0);
		} else {
			colorPos = prefs.getInt("out_color_pos", 0);
		}
		new AlertDialog.Builder(this)
		.setTitle(R.string.textcolor)
		.setSingleChoiceItems(R.array.textcolor, colorPos, new TextColorSelectListener(this, type))
		.setNegativeButton("取消", new CloseDialogListener(this))
		.show();
	}
	
	/**
	 * Views are matched by identity against the fields set in onCreate. A title tap toggles its
	 * own panel and always hides the other one. For example, with the city panel open, tapping the
	 * phone title opens the phone panel and closes the city panel. A tap on an unlisted view does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v == cityTitle) {
			if (cityPanel.getVisibility() == View.GONE) {
				cityPanel.setVisibility(View.VISIBLE);
			} else {
				cityPanel.setVisibility(View.GONE);
			}
			phonePanel.setVisibility(View.GONE);
		} else if (v == phoneTitle) {
			if (phonePanel.getVisibility() == View.GONE) {
				phonePanel.setVisibility(View.VISIBLE);
			} else {
				phonePanel.setVisibility(View.GONE);
			}
			cityPanel.setVisibility(View.GONE);
		} else if (v == inSizeView) {
			sizeDialog(0);
		} else if (v == inColorView) {
			colorDialog(0);
		} else if (v == inShowPosView) {
			openShowPos(0);
		} else if (v == inShowTimeView) {
			showTimeDialog(0);
		} else if (v == outSizeView) {
			sizeDialog(1);
		} else if (v == outColorView) {
			colorDialog(1);
		} else if (v == outShowPosView) {
			openShowPos(1);
		} else if (v == outShowTimeView) {
			showTimeDialog(1);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_showarea);
		cityTitle = (TextView) findViewById(R.id.showcitysettingtitle);
		phoneTitle = (TextView) findViewById(R.id.showphonesettingtitle);
		cityPanel = (LinearLayout) findViewById(R.id.showcityarea_panel);
		phonePanel = (LinearLayout) findViewById(R.id.showphonearea_panel);
		
		inSizeView = (TextView) findViewById(R.id.incallsize);
		inColorView = (TextView) findViewById(R.id.incallcolor);
		inShowPosView = (TextView) findViewById(R.id.incallshowpos);
		inShowTimeView = (TextView) findViewById(R.id.incallshowtime);
		
		outSizeView = (TextView) findViewById(R.id.outcallsize);
		outColorView = (TextView) findViewById(R.id.outcallcolor);
		outShowPosView = (TextView) findViewById(R.id.outcallshowpos);
		outShowTimeView = (TextView) findViewById(R.id.outcallshowtime);
		
		// The activity itself is the listener for all ten rows, and onClick tells them apart.
		cityTitle.setOnClickListener(this);
		phoneTitle.setOnClickListener(this);
		inSizeView.setOnClickListener(this);
		inColorView.setOnClickListener(this);
		inShowPosView.setOnClickListener(this);
		inShowTimeView.setOnClickListener(this);
		outSizeView.setOnClickListener(this);
		outColorView.setOnClickListener(this);
		outShowPosView.setOnClickListener(this);
		outShowTimeView.setOnClickListener(this);
		
		// Records a MobclickAgent event each time the screen is created.
		MobclickAgent.onEvent(this, "guishudishowsetting");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the MobclickAgent.onResume call below for session tracking.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStart() {
		prefs = getSharedPreferences("setting", Context.MODE_PRIVATE);
		super.onStart();
	}
}
