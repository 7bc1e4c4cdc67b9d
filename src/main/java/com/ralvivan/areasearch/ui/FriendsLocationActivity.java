package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvivan.areasearch.R;

/**
 * 好友位置：从联系人、通话记录或手动输入添加好友，查看好友列表，短信推荐本软件给好友。
 * 好友保存在偏好文件 "friends" 中：号码 -> 姓名。
 */
public class FriendsLocationActivity extends Activity implements View.OnClickListener {
	static final String FRIENDS = "friends";
	static final int PICK_CONTACT = 1;
	static final int PICK_CALLLOG = 2;

	EditText numberEdit;

	/** 保存好友，然后询问继续添加还是关闭页面 */
	final void addFriend(String number, String name) {
		if (TextUtils.isEmpty(number)) {
			Toast.makeText(this, "请输入号码", Toast.LENGTH_SHORT).show();
			return;
		}
		getSharedPreferences(FRIENDS, MODE_PRIVATE).edit().putString(number, name == null ? "" : name).commit();
		new AlertDialog.Builder(this).setTitle("已添加好友")
		.setMessage(TextUtils.isEmpty(name) ? number : name + " " + number)
		.setPositiveButton("继续添加", new FriendsCancelDialogListener(this))
		.setNegativeButton("完成", new FinishDialogListener(this))
		.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.choie_by_contacts_btn:
			startActivityForResult(new Intent(this, ThreeWayActivity.class), PICK_CONTACT);
			break;
		case R.id.choie_by_calllog_btn:
			startActivityForResult(new Intent(this, SecondWayActivity.class), PICK_CALLLOG);
			break;
		case R.id.choice_manual_btn:
			addFriend(numberEdit.getText().toString().trim(), "");
			break;
		case R.id.look_friends_btn:
			startActivity(new Intent(this, FriendLocationListActivity.class));
			break;
		case R.id.recommend_friends_btn:
			// 批量模式：勾选联系人后发送推荐短信
			Intent intent = new Intent(this, ThreeWayActivity.class);
			intent.putExtra("isbatchMode", true);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			addFriend(data.getStringExtra("number"), data.getStringExtra("name"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_location);
		numberEdit = (EditText) findViewById(R.id.recommand_number_edit);
		findViewById(R.id.choie_by_contacts_btn).setOnClickListener(this);
		findViewById(R.id.choie_by_calllog_btn).setOnClickListener(this);
		findViewById(R.id.choice_manual_btn).setOnClickListener(this);
		findViewById(R.id.look_friends_btn).setOnClickListener(this);
		findViewById(R.id.recommend_friends_btn).setOnClickListener(this);
	}
}
