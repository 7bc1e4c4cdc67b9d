/*
 * Looks up number areas as the user types. After each text change it strips spaces and handles
 * only all-digit input. An area code after a leading 0, or a 7-digit number that starts with 1, is
 * passed to activity.search. Some other lengths that start with 1 set fixed texts or the operator
 * name.
 */
package com.ralvivan.areasearch.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralvivan.areasearch.callfilter.PhoneUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 号码输入框文本内容观察者，每次触发均查询 */
final class PhoneSearchTextWatcher implements TextWatcher {

    /** 操作的对象 */
    final TelAreaSearchActivity activity;

	PhoneSearchTextWatcher(TelAreaSearchActivity target)
    {
        this.activity = target;
    }
    

	@Override
	public void afterTextChanged(Editable s) {
		String input = s.toString();
		// Empty input clears both result views and stops.
		if (TextUtils.isEmpty(input))
		{
			activity.resultView.setText("");
			activity.detailView.setText("");
			return;
		}

		// 去空格
		input = input.replace(" ", "");

		// 号码长度
		int length = input.length();

		// Input that is not all digits, after spaces are removed, falls through and leaves both
		// views as they were.
		Pattern p = Pattern.compile("\\d+");
		Matcher m = p.matcher(input);
		if (m.matches())
		{
			String validNumber = null;

			// "010" drops the 0 and searches "10". "0755" searches "755". Other lengths after the
			// 0 do nothing.
			if (input.startsWith("0"))
			{
				// 0开头的区号
				String substring = input.substring(1);

				// 去掉0,余下是2或者3位
				int len = substring.length();
				if ((len == 2) || (len == 3))
				{
					validNumber = substring;
					activity.search(validNumber);
				}
			}
			else if (input.startsWith("1"))
			{
				// A 7-digit prefix such as "1234567" is searched whole. Lengths other than 2, 3, 6
				// and 7 leave the views unchanged.
				if (length == 7)
				{
					validNumber = input;
					activity.search(validNumber);
				}
				else if (length == 6) // 没有此记录
				{
					// Six digits only set the result text; the detail text is left as it was.
					activity.resultView.setText("无记录");
				}
				else if (length == 2) // 清空
				{
					activity.detailView.setText("");
				}
				else if (length == 3) // 运营商
				{
					// Three digits show the operator that PhoneUtils derives from that prefix.
					activity.detailView.setText(PhoneUtils.getOperator(input));
				}
			}
			else
			{
				// 无记录
				activity.resultView.setText("无记录");
				// Digits that start with neither 0 nor 1 show "无记录" and clear the details.
				activity.detailView.setText("");
			}
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
