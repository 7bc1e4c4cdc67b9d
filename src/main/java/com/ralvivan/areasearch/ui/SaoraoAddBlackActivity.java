/*
 * Form for adding a blacklist number, or editing an existing one, with a label and a block mode
 * chosen by two toggles. If the starting intent carries a "black" PlaceRecord, confirm updates
 * that record by its record id; otherwise it inserts a new one. Confirm rejects an empty number, a
 * missing mode and a whitelisted number. Any other outcome shows a toast and finishes with
 * RESULT_OK.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.BlackNumberDao;
import com.ralvivan.areasearch.callfilter.WhitelistDao;
import com.ralvivan.areasearch.model.PlaceRecord;

public class SaoraoAddBlackActivity extends Activity implements
		View.OnClickListener {
	TextView backView;
	TextView titleView;
	EditText nameEdit;
	EditText numberEdit;
	ToggleButton callBlockToggle;
	ToggleButton smsBlockToggle;
	Button confirmButton;
	Button cancelButton;
	BlackNumberDao blackDao;
	WhitelistDao whiteDao;
	/**
	 * When this is null, confirm inserts a new entry instead of updating.
	 */
	PlaceRecord editingBlack;

	@Override
	public void onClick(View targetView) {
		if (targetView == confirmButton) {
			String number = numberEdit.getText().toString();
			if (TextUtils.isEmpty(number)) {
				Toast.makeText(this, "请输入正确的号码", Toast.LENGTH_SHORT).show();
			} else {
				String label = nameEdit.getText().toString();
				// The toggles map to mode 0 for both, 1 for calls only, 2 for messages only and -1
				// for neither. onCreate decodes the same values.
				int mode = callBlockToggle.isChecked()
						&& smsBlockToggle.isChecked() ? 0
						: callBlockToggle.isChecked() ? 1 : smsBlockToggle
								.isChecked() ? 2 : -1;
				if (mode == -1)// 没有选择
				{
					Toast.makeText(this, "请选择拦截模式", Toast.LENGTH_SHORT).show();
				} else if (whiteDao.isWhitelisted(number)) { // 在白名单中
					Toast.makeText(this, "该号码已存在白名单中,请先从白名单中移除",
							Toast.LENGTH_SHORT).show();
				} else {
					String resultString = "";
					if (editingBlack != null) {
						if (blackDao.update(editingBlack.getRecordId(), number,
								label, mode)) {
							resultString = "修改成功";
						} else {
							resultString = "修改失败";
						}
					} else {
						if (blackDao.insert(number, label, mode)) {
							resultString = "添加成功";
						} else {
							resultString = "添加失败";
						}
					}
					Toast.makeText(this, resultString, Toast.LENGTH_SHORT)
							.show();
					// RESULT_OK is returned even when the DAO reports failure, so the caller
					// refreshes in either case.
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
		this.setContentView(R.layout.addblacklistone);
		blackDao = new BlackNumberDao(this);
		whiteDao = new WhitelistDao(this);
		backView = (TextView) this.findViewById(R.id.leftview);
		titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText("黑名单");
		nameEdit = (EditText) this.findViewById(R.id.attributeedit);
		numberEdit = (EditText) this.findViewById(R.id.psiteedit);
		callBlockToggle = (ToggleButton) this.findViewById(R.id.call_switch);
		smsBlockToggle = (ToggleButton) this.findViewById(R.id.message_switch);
		confirmButton = (Button) this.findViewById(R.id.okbutton);
		cancelButton = (Button) this.findViewById(R.id.cancelbutton);
		Bundle blackBundle = getIntent().getExtras();
		// Any non-null extras switch the screen to edit mode, so an add request must be sent with
		// no extras.
		if (blackBundle != null) {
			// In the record, recordId is the update key.
			editingBlack = (PlaceRecord) blackBundle
					.getSerializable("black");
			String currentTitle = editingBlack.getLabel();
			if (!TextUtils.isEmpty(currentTitle))// 判断标题
			{
				nameEdit.setText(currentTitle);
			}
			numberEdit.setText(editingBlack.getNumber());
			int mode = editingBlack.getMode();
			// Both toggles are cleared first; any other mode leaves both off, which onClick
			// rejects until one is chosen.
			callBlockToggle.setChecked(false);
			smsBlockToggle.setChecked(false);
			// Only modes 0, 1 and 2 set a toggle.
			switch (mode) {
			case 0:
				callBlockToggle.setChecked(true);
				smsBlockToggle.setChecked(true);
				break;
			case 1:
				callBlockToggle.setChecked(true);
				break;
			case 2:
				smsBlockToggle.setChecked(true);
				break;
			}
		}
		backView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

}
