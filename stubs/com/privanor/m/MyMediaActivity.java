/*
 * Missing SDK class (the media screen), written from its callers MediaControlView and
 * WebActivity. params comes from MediaModel.getParams(): "id" the media's id, "icons" (String[])
 * the icon addresses of a MainPage, "apps" (ArrayList<Bundle>, each as AppListAdapter reads it)
 * the apps of a ListPage; without either, the ad's page shows in a BrowserView that answers the
 * page through the "cweb" bridge. orientation 1 is landscape, 0 portrait.
 */
package com.privanor.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.privanor.m.download.MediaModel;
import com.privanor.m.download.PrefStore;
import com.privanor.m.inter.MyMJavaInterCallback;
import com.privanor.m.ui.BrowserView;
import com.privanor.m.ui.ListPage;
import com.privanor.m.ui.MainPage;
import com.privanor.m.ui.Page;

import java.util.ArrayList;

public class MyMediaActivity extends Activity {
	Page page;
	int orientation;

	public static void launch(Context context, int orientation, Bundle params) {
		Intent intent = new Intent(context, MyMediaActivity.class);
		intent.putExtra("orientation", orientation);
		intent.putExtra("params", params);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orientation = getIntent().getIntExtra("orientation", 0);
		setRequestedOrientation(orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Bundle params = getIntent().getBundleExtra("params");
		MediaModel model = new MediaModel();
		model.id = params.getInt("id");
		String[] icons = params.getStringArray("icons");
		ArrayList<Bundle> apps = params.getParcelableArrayList("apps");
		if (icons != null) {
			page = new MainPage(this, model, icons);
		} else if (apps != null) {
			page = new ListPage(this, model, apps);
		} else {
			page = new BrowserView(this, new Bridge(), model);
		}
		setContentView((View) page);
		page.load();
	}

	@Override
	public void onBackPressed() {
		if (!page.goBack()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		page.release();
		super.onDestroy();
	}

	// 网页通过 "cweb" 调用
	final class Bridge implements MyMJavaInterCallback {
		@JavascriptInterface
		public void share(String sharePlatformCode, String content) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, content);
			startActivity(Intent.createChooser(send, "分享"));
		}

		@JavascriptInterface
		public void download(String packageName, int downloadType, String downloadUrl, int orginid, String iconUrl, int locateOrder, int current) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
		}

		@JavascriptInterface
		public void updateClickState(int clickProductId, int clickedCardWidth, int clickedCardHeight) {
			PrefStore.recordStatus(MyMediaActivity.this, clickProductId, clickedCardWidth, clickedCardHeight, orientation == 1 ? 3 : 0);
		}

		@JavascriptInterface
		public void exit() {
			finish();
		}
	}
}
