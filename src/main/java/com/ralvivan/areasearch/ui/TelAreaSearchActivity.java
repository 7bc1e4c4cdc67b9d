/*
 * Phone number lookup screen. The input has a PhoneSearchTextWatcher attached, and search shows
 * the AddressLookup result and the PhoneUtils operator text for a number. AddressLookup is
 * prepared in onCreate unless it already reports that it is prepared.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.AddressLookup;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.pkag.media.MediaLauncher;
import com.umeng.analytics.MobclickAgent;

public class TelAreaSearchActivity extends Activity {
	EditText searchInput;
	TextView resultView;
	TextView detailView;
	AddressLookup searcher = new AddressLookup(this);
	
	Context context = this;
	
	/**
	 * Each call records a MobclickAgent event before looking the number up.
	 */
	public final void search(final String telNumString) {
		MobclickAgent.onEvent(context, "guishudicx");
		String result = searcher.lookup(telNumString);
		// A lookup that returns the input unchanged is treated as no record and shown as "无记录".
		if (result.equals(telNumString)) {
			result = "无记录";
		}
		resultView.setText(result);
		
		detailView.setText(PhoneUtils.getOperator(telNumString));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		searchInput = (EditText) findViewById(R.id.phoneinput);
		resultView = (TextView) findViewById(R.id.result);
		detailView = (TextView) findViewById(R.id.detail);
		searchInput.addTextChangedListener(new PhoneSearchTextWatcher(this));
		// Preparation runs only when AddressLookup reports it is not ready. A failure is only
		// printed and the screen still opens.
		if (!AddressLookup.isPrepared()) {
			try {
				searcher.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		MediaLauncher.launch(this, "YOUR_APP_KEY", "k-hiapk");
	}
}
