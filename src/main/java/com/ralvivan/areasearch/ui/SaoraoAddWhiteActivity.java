/*
 * Whitelist version of the add/edit form. It reuses the blacklist layout and hides the block-mode
 * row. When the intent has extras, it edits the SearchHistory stored under "whiteBean" and updates
 * that entry by its saved-at value; otherwise confirm adds a new entry. Confirm rejects an empty
 * number or one already on the blacklist, then shows a toast and finishes with RESULT_OK.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.BlackNumberDao;
import com.ralvivan.areasearch.callfilter.WhitelistDao;
import com.ralvivan.areasearch.model.SearchHistory;

public class SaoraoAddWhiteActivity extends Activity implements
		View.OnClickListener {
	TextView backView;
	TextView titleView;
	EditText nameEdit;
	EditText numberEdit;
	Button confirmButton;
	Button cancelButton;
	LinearLayout modeLayout;
	WhitelistDao whiteDao;
	BlackNumberDao blackDao;
	/**
	 * When this is null, confirm adds a new entry instead of updating.
	 */
	SearchHistory editingWhite;

	@Override
	public void onClick(View targetView) {
		if (targetView == confirmButton) {
			String number = numberEdit.getText().toString();
			if (TextUtils.isEmpty(number)) {
				Toast.makeText(this, "请输入正确的号码", Toast.LENGTH_SHORT).show();
			} else {
				String label = nameEdit.getText().toString();
				// This check keeps a number from being on both the whitelist and the blacklist.
				if (blackDao.exists(number)) // 在黑名单中
				{
					Toast.makeText(this, "该号码已存在黑名单中,请先从黑名单中移除",
							Toast.LENGTH_SHORT).show();
				} else {
					String message = "";
					if (editingWhite != null) {
						// The entry is found by its saved-at value rather than by number, so the
						// number itself can be changed in the edit.
						if (whiteDao.updateEntry(editingWhite.getSavedAt(),
								number, label)) {
							message = "修改成功";
						} else {
							message = "修改失败";
						}
					} else {
						if (whiteDao.addToWhitelist(number, label)) {
							message = "添加成功";
						} else {
							message = "添加失败";
						}
					}
					Toast.makeText(this, message, Toast.LENGTH_SHORT)
							.show();
					// RESULT_OK is set whether the save succeeded or failed.
					this.setResult(RESULT_OK);
					this.finish();
				}
			}
		} else if (targetView == cancelButton) {
			this.finish();
		} else if (targetView == backView) {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen shares the blacklist form's layout, which is why llayoutone is hidden below.
		this.setContentView(R.layout.addblacklistone);
		whiteDao = new WhitelistDao(this);
		blackDao = new BlackNumberDao(this);
		backView = (TextView) this.findViewById(R.id.leftview);
		titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText("白名单");
		nameEdit = (EditText) this.findViewById(R.id.attributeedit);
		numberEdit = (EditText) this.findViewById(R.id.psiteedit);
		confirmButton = (Button) this.findViewById(R.id.okbutton);
		cancelButton = (Button) this.findViewById(R.id.cancelbutton);
		modeLayout = (LinearLayout) this.findViewById(R.id.llayoutone);
		// Hides the block-mode toggles, which a whitelist entry does not have.
		modeLayout.setVisibility(View.GONE);
		Bundle whiteBundle = getIntent().getExtras();
		// Any non-null extras mean edit mode, and "whiteBean" must then be present.
		if (whiteBundle != null) {
			editingWhite = (SearchHistory) whiteBundle
					.getSerializable("whiteBean");
			String currentTitle = editingWhite.getLabel();
			if (!TextUtils.isEmpty(currentTitle))// 判断标题
			{
				nameEdit.setText(currentTitle);
			}
			numberEdit.setText(editingWhite.getNumber());
		}
		backView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

}
