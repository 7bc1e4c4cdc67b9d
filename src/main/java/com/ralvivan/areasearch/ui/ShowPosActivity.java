/*
 * Lets the user drag a sample floating text to where the area text should appear during calls. On
 * resume it builds TYPE_PHONE window params and reads the saved position, size and color for type
 * 0 (incoming) or 1 (outgoing). It then adds an inflated float_window view over other windows,
 * with FloatWindowTouchListener attached for dragging. On pause, the x and y held in the static
 * layoutParams are saved under in_ or out_ keys and the view is removed.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.ralvivan.areasearch.R;

public class ShowPosActivity extends Activity {
	WindowManager windowManager;
	/**
	 * This field is public and static. onResume replaces it with a new instance each time, and
	 * onPause saves from whichever instance it holds at that moment.
	 */
	public static LayoutParams layoutParams = new LayoutParams();
	
	String hintText = "拖拽移动";
	View floatView;
	
	TextView hintView = null;
	int lastX, lastY;
	SharedPreferences prefs;
	int type;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.simple);
		prefs = getSharedPreferences("setting", Context.MODE_PRIVATE);
		// A missing extra means 0, the incoming-call settings.
		type = getIntent().getIntExtra("type", 0);
		hintView = (TextView) findViewById(R.id.hint);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Saves and removes only after onResume has added a view, so each addView is matched by
		// one removeView.
		if (windowManager != null && floatView != null) {
			Editor edit = prefs.edit();
			if (type == 0) {
				edit.putInt("in_x", layoutParams.x);
				edit.putInt("in_y", layoutParams.y);
			} else {
				edit.putInt("out_x", layoutParams.x);
				edit.putInt("out_y", layoutParams.y);
			}
			edit.commit();
			windowManager.removeView(floatView);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		
		windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		layoutParams = new LayoutParams();
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.y += 20;
		layoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.format = PixelFormat.TRANSLUCENT;
		layoutParams.type = LayoutParams.TYPE_PHONE;
		// With gravity TOP | CENTER_HORIZONTAL, x is an offset from the horizontal center and y is
		// an offset from the top.
		layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		
		prefs = getSharedPreferences("setting", Context.MODE_PRIVATE);
		
		int textSize = 18;
		int textColor = R.color.black;
		if (type == 0) {
			layoutParams.x = prefs.getInt("in_x", 0);
			layoutParams.y = prefs.getInt("in_y", 0);
			
			textSize = prefs.getInt("in_size", 18);
			// The stored color is treated as a resource id and resolved through
			// getResources().getColor. So in_color and out_color must hold resource ids, not raw
			// ARGB values.
			textColor = prefs.getInt("in_color", R.color.black);
		} else {
			layoutParams.x = prefs.getInt("out_x", 0);
			layoutParams.y = prefs.getInt("out_y", 0);
			
			textSize = prefs.getInt("out_size", 18);
			textColor = prefs.getInt("out_color", R.color.black);
		}
		
		floatView = getLayoutInflater().inflate(R.layout.float_window, null);
		TextView textArea = (TextView) floatView.findViewById(R.id.phonearea);
		// setTextSize with a plain int is in scaled pixels, so the default 18 means 18sp.
		textArea.setTextSize(textSize);
		textArea.setTextColor(getResources().getColor(textColor));
		textArea.setText(hintText);
		
		floatView.setOnTouchListener(new FloatWindowTouchListener(this));
		windowManager.addView(floatView, layoutParams);
	}
	
}
