/*
 * Activity showing a list from R.layout.area_listview. Taps go to SecondWayItemClickListener and
 * the rows are filled by SecondWayDataLoader.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ralvivan.areasearch.AreaSearchApp;
import com.ralvivan.areasearch.R;

import java.util.List;

public class SecondWayActivity extends Activity {
	List items; 
	AreaListAdapter adapter;
	ListView listView;
	Handler handler = new SecondWayHandler(this);
	AreaSearchApp app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.area_listview);
		
		app = (AreaSearchApp) getApplication();
		
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new SecondWayItemClickListener(this));
	}
	
	@Override
	protected void onStart() {
		// A new loader thread starts on every onStart, so returning to the screen reloads the
		// data. SecondWayHandler already exists from construction, before any loader runs.
		new Thread(new SecondWayDataLoader(this)).start();
		super.onStart();
	}
}
