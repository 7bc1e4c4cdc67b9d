package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.AddressLookup;
import com.ralvivan.areasearch.model.RegionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 好友列表：每行是好友的姓名和号码归属地、号码；勾选后可删除。
 */
public class FriendLocationListActivity extends Activity {
	ListView listView;
	List<RegionInfo> items = new ArrayList<RegionInfo>();
	/** 勾选的行号 */
	List<Integer> selectedPositions = new ArrayList<Integer>();
	ProgressDialog progressDialog;
	Handler handler = new FriendLocationHandler(this);
	AddressLookup lookup;

	/** 读出好友，查出号码归属地，重新显示列表 */
	final void loadLocations() {
		SharedPreferences friends = getSharedPreferences(FriendsLocationActivity.FRIENDS, MODE_PRIVATE);
		items = new ArrayList<RegionInfo>();
		for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(friends.getAll()).entrySet()) {
			String number = entry.getKey();
			String area = lookup.lookupNumber(number);
			if (area == null) {
				area = "";
			}
			String name = (String) entry.getValue();
			RegionInfo info = new RegionInfo();
			info.setName(TextUtils.isEmpty(name) ? area : (name + " " + area).trim());
			info.setNumber(number);
			info.setStreetName(area);
			items.add(info);
		}
		listView.setAdapter(new FriendLocationAdapter(this, items));
	}

	final void showDeleteConfirm() {
		if (selectedPositions.isEmpty()) {
			Toast.makeText(this, "请选择好友", Toast.LENGTH_SHORT).show();
			return;
		}
		new AlertDialog.Builder(this).setTitle("注意")
		.setMessage("确定删除选中的好友 ?")
		.setPositiveButton("确定", new FriendLocationDeleteListener(this))
		.setNegativeButton("取消", new EmptyDialogListener(this))
		.show();
	}

	/** 在后台线程中删除勾选的好友，完成后通知界面重新加载 */
	final void deleteSelected() {
		SharedPreferences.Editor edit = getSharedPreferences(FriendsLocationActivity.FRIENDS, MODE_PRIVATE).edit();
		for (int pos : selectedPositions) {
			edit.remove(items.get(pos).getNumber());
		}
		edit.commit();
		selectedPositions.clear();
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_loc_list);
		progressDialog = new ProgressDialog(this);
		lookup = new AddressLookup(this);
		listView = (ListView) findViewById(R.id.friends_listview);
		listView.setOnItemClickListener(new FriendLocationItemClickListener(this));
		findViewById(R.id.del_friend).setOnClickListener(new FriendLocationClickListener(this));
		loadLocations();
	}
}
