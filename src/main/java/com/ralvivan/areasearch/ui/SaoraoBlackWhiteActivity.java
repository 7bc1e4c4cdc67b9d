/*
 * ActivityGroup that runs the blacklist and whitelist activities under the ids "Activity1" and
 * "Activity3". Their window decor views become the two pages of a ViewPager, and the tab labels
 * switch pages on click. onActivityResult handles three kinds of result: request 100 adds a picked
 * number to the blacklist and 101 adds one to the whitelist, each first checking the other list.
 * Request 111 only refreshes the blacklist after its add/edit screen returns. Child pages are
 * reached through the LocalActivityManager by those same ids.
 */
package com.ralvivan.areasearch.ui;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.BlackNumberDao;
import com.ralvivan.areasearch.callfilter.PhoneUtils;
import com.ralvivan.areasearch.callfilter.WhitelistDao;

import java.util.ArrayList;
import java.util.List;

public class SaoraoBlackWhiteActivity extends ActivityGroup implements
		View.OnClickListener {
	LocalActivityManager activityManager;

	private ViewPager pager;
	private List pageViews;

	TextView firstTab;
	TextView secondTab;
	TextView thirdTab;
	BlackNumberDao blackDao;
	WhitelistDao whiteDao;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100: {
				// The number is normalized before both the whitelist check and the insert, so the
				// check and the insert see the same value.
				String number = PhoneUtils.normalizeNumber(data
						.getStringExtra("number"));
				String numberName = data.getStringExtra("name");
				if (whiteDao.isWhitelisted(number)) // 在白名单中
				{
					Toast.makeText(this, "该号码已存在白名单中,请先从白名单中移除",
							Toast.LENGTH_SHORT).show();
				} else {
					// Mode 0 blocks both calls and messages, using the encoding from the blacklist
					// add screen.
					if (blackDao.insert(number, numberName, 0)) {
						SaoraoBlackActivity blackActivity = (SaoraoBlackActivity) (activityManager
								.getActivity("Activity1"));
						// Only a successful insert triggers a refresh of the child page.
						blackActivity.refreshList();
					}
				}
				break;
			}
			case 101: {
				String number = PhoneUtils.normalizeNumber(data
						.getStringExtra("number"));
				String numberName = data.getStringExtra("name");
				if (blackDao.exists(number)) // 在黑名单中
				{
					Toast.makeText(this, "该号码已存在黑名单中,请先从黑名单中移除",
							Toast.LENGTH_SHORT).show();
				} else {
					// A successful add reloads the whitelist page found under "Activity3".
					if (whiteDao.addToWhitelist(number, numberName)) {
						SaoraoWhiteActivity whiteActivity = (SaoraoWhiteActivity) (activityManager
								.getActivity("Activity3"));
						whiteActivity.reloadList();
					}
				}
				break;
			}
			// The add/edit screen has already saved the record, so only a refresh is needed here.
			case 111:// 响应黑名单中的添加或修改请求返回
			{
				SaoraoBlackActivity blackActivity = (SaoraoBlackActivity) (activityManager
						.getActivity("Activity1"));
				blackActivity.refreshList();
				break;
			}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View targetView) {
		if (targetView == firstTab) {
			pager.setCurrentItem(0);
		} else if (targetView == secondTab) {
			pager.setCurrentItem(1);
		} else if (targetView == thirdTab) {
			pager.setCurrentItem(2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mainview);
		activityManager = this.getLocalActivityManager();

		blackDao = new BlackNumberDao(this);
		whiteDao = new WhitelistDao(this);
		pager = (ViewPager) this.findViewById(R.id.pageviewpager);
		firstTab = (TextView) this.findViewById(R.id.tabone);
		secondTab = (TextView) this.findViewById(R.id.tabtwo);
		thirdTab = (TextView) this.findViewById(R.id.tabthree);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		thirdTab.setOnClickListener(this);

		pageViews = new ArrayList();

		Intent blackIntent = new Intent(this, SaoraoBlackActivity.class);
		Intent whiteIntent = new Intent(this, SaoraoWhiteActivity.class);
		// The ids given here must match the getActivity lookups in onActivityResult.
		Window blackWindow = activityManager.startActivity("Activity1",
				blackIntent);
		Window whiteWindow = activityManager.startActivity("Activity3",
				whiteIntent);
		View blackPage = blackWindow.getDecorView();
		View whitePage = whiteWindow.getDecorView();
		pageViews.add(blackPage);
		pageViews.add(whitePage);
		// The page order is blacklist first and whitelist second, which is what the tab indices
		// select.
		pager.setAdapter(new BlackWhitePagerAdapter(pageViews));

		// 页面切换监听
		pager.setOnPageChangeListener(new BlackWhitePageListener(this));
		// The first tab starts marked as selected, matching the pager's initial page 0.
		firstTab.setSelected(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
