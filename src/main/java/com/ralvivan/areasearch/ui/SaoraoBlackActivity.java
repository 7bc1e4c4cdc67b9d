/*
 * Blacklist page that SaoraoBlackWhiteActivity runs as a child activity. blackItems backs the list
 * adapter. refreshList queues LoadBlackListTask on handler, and updateEmptyView switches between
 * the list and the empty placeholder according to blackItems. The add-source menu and the delete
 * confirmation are built on getParent(), so this page must run inside a hosting activity.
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
import com.ralvivan.areasearch.callfilter.BlackNumberDao;
import com.ralvivan.areasearch.model.PlaceRecord;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SaoraoBlackActivity extends Activity {
	ScrollView emptyView;
	ListView blackList;
	Button addButton;
	BlackNumberDao blackDao;
	BlackListAdapter adapter;
	List blackItems = new ArrayList();
	String[] actions = new String[] { "呼叫", "发信息", "删除", "修改" };
	/**
	 * The handler is created during construction on the UI thread, so tasks posted to it run on
	 * that thread.
	 */
	public Handler handler = new RefreshHandler(this);

	public final void showAddMenu() {
		MobclickAgent.onEvent(this, "addblack");
		// The three entries offer typing a number by hand, or picking one from the call log or
		// from contacts.
		String[] modes = new String[] { "手动输入号码", "从通话记录添加",
				"从联系人添加" };
		AlertDialog.Builder menuDialogBuilder = new AlertDialog.Builder(
				getParent());
		menuDialogBuilder.setTitle("添加来源").setItems(modes,
				new AddMenuClickListener(this)).show();
	}

	public final void confirmDelete(PlaceRecord targetBean) {
		new AlertDialog.Builder(getParent())
				.setTitle("提示").setMessage("确认删除此条信息？").setPositiveButton(
						"确认", new DeleteConfirmListener(this, targetBean))
				.setNegativeButton("取消", new NoOpClickListener(this)).show();

	}

	public final void refreshList() {
		// Posting defers the reload until the current UI work has finished, rather than running it
		// inline.
		handler.post(new LoadBlackListTask(this));
	}

	public final void updateEmptyView() {
		// An empty blackItems hides the list and shows the placeholder.
		if (blackItems.size() == 0) {
			blackList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			blackList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("LOGTAG_area", "BLACK ONCREATE...");
		this.setContentView(R.layout.allpage1);
		blackDao = new BlackNumberDao(this);
		adapter = new BlackListAdapter(this);
		blackList = (ListView) this.findViewById(android.R.id.list);
		emptyView = (ScrollView) this.findViewById(android.R.id.empty);
		addButton = (Button) this.findViewById(R.id.addnumber);
		blackList.setAdapter(adapter);
		blackList
				.setOnItemClickListener(new BlackItemClickListener(this));
		addButton.setOnClickListener(new BlackAddClickListener(this));
	}

	@Override
	protected void onDestroy() {
		Log.i("LOGTAG_area", "BLACK onDestroy...");
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		Log.i("LOGTAG_area", "BLACK onPause...");
		super.onPause();
	}

	@Override
	protected void onRestart() {
		Log.i("LOGTAG_area", "BLACK onRestart...");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		Log.i("LOGTAG_area", "BLACK onResume...");
		super.onResume();
	}

	@Override
	protected void onStart() {
		// Reloading on every start picks up changes made while the page was hidden.
		refreshList();
		Log.i("LOGTAG_area", "BLACK onStart...");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Log.i("LOGTAG_area", "BLACK onStop...");
		super.onStop();
	}
}
