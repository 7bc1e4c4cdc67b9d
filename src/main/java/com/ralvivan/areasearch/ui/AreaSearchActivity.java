package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ralvivan.areasearch.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

/**
 * 主界面：功能菜单。菜单项的顺序即 AreaSearchMenuClickListener 的位置顺序。
 */
public class AreaSearchActivity extends Activity {
	ListView menuList;
	IconMenuAdapter menuAdapter;
	/**
	 * Message 123 sends the device report.
	 */
	Handler handler = new AreaSearchHandler(this);

	/** 关于对话框，确认按钮复制交流群号码 */
	final void showAboutDialog() {
		new AlertDialog.Builder(this).setTitle("关于我们")
		.setMessage(getString(R.string.app_name) + "\n交流群：100000001")
		.setPositiveButton("复制群号", new CopyGroupNumberListener(this))
		.setNegativeButton("关闭", null)
		.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		List<CharSequence> labels = Arrays.asList(getResources().getTextArray(R.array.menu));
		menuList = (ListView) findViewById(R.id.main_listview);
		menuAdapter = new IconMenuAdapter(this, labels);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new AreaSearchMenuClickListener(this));

		// 联系人缓存在后台线程中加载
		new Thread(new AreaDataLoader(this)).start();
		handler.sendEmptyMessage(123);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
