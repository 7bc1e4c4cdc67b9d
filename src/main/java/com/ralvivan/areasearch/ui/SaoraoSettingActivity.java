/*
 * Settings screen for the blocker: an on/off switch, the blocking mode and the response given to
 * blocked callers, all kept in the private "setting" preferences. A row click toggles and commits
 * "block_switch", opens SaoraoModeActivity with request code 123, or shows a four-item response
 * dialog handled by CallForwardingDialogListener. onActivityResult treats request codes 100 to 103
 * as response choices and stores the code itself as "call_mode"; code 123 rereads "block_mode".
 * onResume maps both stored values back to their labels.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivan.areasearch.R;

public class SaoraoSettingActivity extends Activity implements
		View.OnClickListener {
	CheckBox blockSwitch;
	TextView backButton;
	TextView titleView;
	TextView modeLabel;
	TextView callModeLabel;
	RelativeLayout blockSwitchRow;
	RelativeLayout modeRow;
	RelativeLayout ringtoneRow;
	SharedPreferences prefs;
	String[] responseOptions = new String[] { "返回忙音", "返回空号", "返回已关机", "返回已停机" };

	/**
	 * Values outside 1 to 4 leave the label text unchanged.
	 */
	private void updateModeLabel(int mode) {
		switch (mode) {
		case 1:
			this.modeLabel.setText("当前模式:智能拦截");
			break;
		case 2:
			this.modeLabel.setText("当前模式:只拦截黑名单");
			break;
		case 3:
			this.modeLabel.setText("当前模式:只放行白名单");
			break;
		case 4:
			this.modeLabel.setText("当前模式:全部拦截");
			break;
		}
	}

	/**
	 * Only the request code picks a branch; resultCode and data are not read.
	 */
	protected void onActivityResult(int request, int resultCode, Intent data) {
		SharedPreferences.Editor editor = this.prefs.edit();
		switch (request) {
		case 100:
			this.callModeLabel.setText("当前模式:返回忙音");
			// The stored value equals the request code, so choosing 101 saves 101 and onResume
			// later maps 101 back to the same label.
			editor.putInt("call_mode", 100).commit();
			break;
		case 101:
			this.callModeLabel.setText("当前模式:返回空号");
			editor.putInt("call_mode", 101).commit();
			break;
		case 102:
			this.callModeLabel.setText("当前模式:返回已关机");
			editor.putInt("call_mode", 102).commit();
			break;
		case 103:
			this.callModeLabel.setText("当前模式:返回已停机");
			editor.putInt("call_mode", 103).commit();
			break;
		case 123:
			// Refreshes the label after returning from the mode screen, which saves its choice
			// before finishing.
			updateModeLabel(this.prefs.getInt("block_mode", 1));
			break;
		}
		super.onActivityResult(request, resultCode, data);
	}

	public void onClick(View view) {
		if (view == this.blockSwitchRow) {
			// The checkbox is flipped first and its new state is what gets saved.
			this.blockSwitch.setChecked(!this.blockSwitch.isChecked());
			prefs.edit().putBoolean("block_switch", this.blockSwitch.isChecked()).commit();
		} else if (view == this.modeRow) {
			Intent modeIntent = new Intent(this, SaoraoModeActivity.class);
			// Request code 123 is the one onActivityResult uses to refresh the mode label.
			startActivityForResult(modeIntent, 123);
		} else if (view == this.ringtoneRow) {
			new AlertDialog.Builder(this).setTitle("来电拦截提示音").setItems(this.responseOptions, new CallForwardingDialogListener(this)).show();
		}
	}
	
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.callfilter_setting);
		this.prefs = getSharedPreferences("setting",Context.MODE_PRIVATE);
		this.backButton = ((TextView) findViewById(R.id.backButton));
		this.titleView = ((TextView) findViewById(R.id.middleTitle));
		this.titleView.setText("设置");
		this.backButton.setOnClickListener(new SettingFinishClickListener(this));
		this.blockSwitchRow = ((RelativeLayout) findViewById(R.id.blockSwitchRow));
		this.modeRow = ((RelativeLayout) findViewById(R.id.modeRow));
		this.ringtoneRow = ((RelativeLayout) findViewById(R.id.ringtoneRow));
		this.blockSwitch = ((CheckBox) findViewById(R.id.blockSwitch));
		this.modeLabel = ((TextView) findViewById(R.id.modeLabel));
		this.callModeLabel = ((TextView) findViewById(R.id.callModeLabel));
		this.blockSwitchRow.setOnClickListener(this);
		this.modeRow.setOnClickListener(this);
		this.ringtoneRow.setOnClickListener(this);
		// With no saved value the switch starts checked.
		this.blockSwitch.setChecked(this.prefs.getBoolean("block_switch", true));
	}

	protected void onResume() {
		// Defaults to 100 when unset; any value outside 100 to 103 leaves the label as it was.
		switch (this.prefs.getInt("call_mode", 100)) {
		case 100:
			this.callModeLabel.setText("当前模式:返回忙音");
			break;
		case 101:
			this.callModeLabel.setText("当前模式:返回空号");
			break;
		case 102:
			this.callModeLabel.setText("当前模式:返回已关机");
			break;
		case 103:
			this.callModeLabel.setText("当前模式:返回已停机");
			break;
		}
		// Refreshed on every resume as well, so the label is current even when onActivityResult
		// did not run.
		updateModeLabel(this.prefs.getInt("block_mode", 1));
		super.onResume();
	}
}
