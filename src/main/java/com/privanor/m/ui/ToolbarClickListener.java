/*
 * Routes WebActivity toolbar clicks by the clicked view's Integer tag: 1 reloads, 2 closes, 3
 * downloads, 4 shows more. Other tags are ignored, and a view without an Integer tag fails the
 * cast.
 */
package com.privanor.m.ui;

import android.view.View;

// 点击工具栏事件
final class ToolbarClickListener implements View.OnClickListener {
	final WebActivity owner;

	ToolbarClickListener(WebActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		int id = (Integer) view.getTag();
		switch (id) {
		case 1:
			owner.reload();
			break;
		case 2:
			owner.close();
			break;
		case 3:
			owner.download();
			break;
		case 4:
			owner.showMore();
			break;
		}
	}
}
