/*
 * Whitelist screen: entries holds the records shown by WhiteListAdapter, and onStart calls
 * reloadList each time, which queues a DataLoadRunnable on the handler. updateEmptyView switches
 * between the list and the empty view depending on whether entries is empty. The confirm and add
 * dialogs are built on getParent() rather than this activity, so they show in the window of the
 * parent activity that hosts this one. The lifecycle methods only log under the "EXAMPLE_area" tag
 * before calling super.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.WhitelistDao;
import com.ralvivan.areasearch.model.SearchHistory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SaoraoWhiteActivity extends Activity {
	ScrollView emptyView;
	ListView listView;
	Button addButton;
	WhitelistDao whiteDao;
	WhiteListAdapter adapter;
	List entries = new ArrayList();
	String[] menuItems = new String[]{"呼叫", "发信息", "删除", "修改"};

	/**
	 * Loading is queued on the handler instead of run inline, so it runs after the caller returns.
	 */
	public final void reloadList() {
		this.handler.post(new DataLoadRunnable(this));
	}

	/**
	 * The chosen entry travels with DeleteWhiteItemListener, so the delete only happens if the
	 * user confirms.
	 */
	public final void confirmDelete(SearchHistory white) {
		new AlertDialog.Builder(getParent()).setTitle("提示")
				.setMessage("确认删除此条信息？")
				.setPositiveButton("确认",
						new DeleteWhiteItemListener(this, white))
				.setNegativeButton("取消", new NoOpDialogListener(this)).show();
	}

	public final void updateEmptyView() {
		// Exactly one of the two views is visible afterwards, decided only by the size of entries.
		if (this.entries.size() == 0) {
			this.listView.setVisibility(View.GONE);
			this.emptyView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	public final void showAddSourceDialog() {
		// The analytics event is logged when the dialog opens, before the user picks a source.
		MobclickAgent.onEvent(this,"addwhite");
	    String[] options = new String[] { "手动输入号码", "从通话记录添加", "从联系人添加" };
		new AlertDialog.Builder(getParent())
				.setTitle("添加来源").setItems(options, new AddWayChooserListener(this)).show();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("EXAMPLE_area", "WHITE onCreate...");
		setContentView(R.layout.callfilter_block_list);
		this.whiteDao = new WhitelistDao(this);
		this.adapter = new WhiteListAdapter(this);
		this.listView = ((ListView) findViewById(android.R.id.list));
		this.emptyView = ((ScrollView) findViewById(android.R.id.empty));
		this.addButton = ((Button) findViewById(R.id.addButton));
		this.listView.setAdapter(adapter);
	    this.listView.setOnItemClickListener(new WhiteItemClickListener( this));
		this.addButton.setOnClickListener(new WhiteActivityButtonListener(this));
	}

	protected void onDestroy() {
		Log.i("EXAMPLE_area", "WHITE onDestroy...");
		super.onDestroy();
	}

	protected void onPause() {
		Log.i("EXAMPLE_area", "WHITE onPause...");
		super.onPause();
	}

	protected void onRestart() {
		Log.i("EXAMPLE_area", "WHITE onRestart...");
		super.onRestart();
	}

	protected void onResume() {
		Log.i("EXAMPLE_area", "WHITE onResume...");
		super.onResume();
	}

	protected void onStart() {
		// Reloading on every start keeps the list current after returning from the add or edit
		// screens.
		reloadList();
		Log.i("EXAMPLE_area", "WHITE onStart...");
		super.onStart();
	}

	protected void onStop() {
		Log.i("EXAMPLE_area", "WHITE onStop...");
		super.onStop();
	}

	/**
	 * Created at construction, before onCreate, so reloadList can post to it from onStart.
	 */
	public Handler handler = new WhiteHandler(this);
}
