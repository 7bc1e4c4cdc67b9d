/*
 * Contact list screen with a Ruler2 beside the list. Rows are loaded on a new ThreeWayDataLoader
 * thread on every start, and taps go to ThreeWayItemClickListener. When the batch extra is set, a
 * panel with select-all and action buttons is shown.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.model.RegionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeWayActivity extends Activity {
	public ListView listView;
	public TextView titleView;
	Ruler2 ruler;
	ThreeWayContactAdapter adapter;
	/**
	 * Read from the "isbatchMode" extra on every start. A missing extra means false and hides the
	 * batch panel.
	 */
	boolean batchMode;
	/**
	 * Chooses the select-all button's text in updateSelectAllText.
	 */
	boolean allSelected;
	
	List items; 
	List selectedItems = new ArrayList();
	public Map indexMap = new HashMap();  
	
	Button selectAllButton;
	Button actionButton;
	
	Handler handler = new ThreeWayHandler(this);
	LinearLayout batchPanel;
	
	public final void updateSelectAllText() {
		// When all items are selected the button offers "全不选", otherwise "全选".
		if (allSelected) {
			selectAllButton.setText("全不选");
		} else {
			selectAllButton.setText("全选");
		}
	}
	
	// Maps each capital initial to its first position in the list; all other initials share "#".
	public static Map buildIndex(List list) {
		Map index = new HashMap();  
		// Every item must be a RegionInfo with a non-null street name, or the cast or matches call
		// throws. An empty list gives an empty map.
		for (Object item : list) {
			RegionInfo info = (RegionInfo) item;
			String letter = info.getStreetName();
			if (letter.matches("[A-Z]")) {
				if (!index.containsKey(letter)) {
					// The position comes from indexOf, a scan from the start of the list. For
					// example, street names B, x, B, C give B→0, #→1 and C→3.
					index.put(letter, list.indexOf(info)); 
				}
			} else {
				if (!index.containsKey("#")) {
					index.put("#", list.indexOf(info));
				}
			}
		} 
		return index;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.area_list);
		
		ruler = (Ruler2) findViewById(R.id.ruler);
		titleView = (TextView) findViewById(R.id.title);
		listView = (ListView) findViewById(R.id.contact_listview);
		listView.setOnItemClickListener(new ThreeWayItemClickListener(this));
		
		batchPanel = (LinearLayout) findViewById(R.id.batchpanel);
		selectAllButton = (Button) findViewById(R.id.selectbtn);
		actionButton = (Button) findViewById(R.id.action);
		
		selectAllButton.setOnClickListener(new ThreeWaySelectAllClickListener(this));
		actionButton.setOnClickListener(new RecommendFriendClickListener(this));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Read again on each start, so a new intent setting takes effect without recreating the
		// screen.
		batchMode = getIntent().getBooleanExtra("isbatchMode", false);
		
		if (batchMode) {
			batchPanel.setVisibility(View.VISIBLE);
		} else {
			batchPanel.setVisibility(View.GONE);
		}
		
		// A new loader thread starts on every onStart, so coming back to the screen reloads the
		// list.
		new Thread(new ThreeWayDataLoader(this)).start();
	}
	
}
