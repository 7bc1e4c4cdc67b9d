/*
 * Handles item clicks for MainPage. While the overlay is visible, any tap hides it and shows the
 * content instead of acting on the item. Otherwise taps do nothing.
 */
package com.privanor.m.ui;

import android.view.View;
import android.widget.AdapterView;

//点击item事件
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final MainPage owner;

	ItemClickListener(MainPage owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.overlay.getVisibility() == View.VISIBLE) {
			owner.overlay.setVisibility(View.GONE);
			owner.content.setVisibility(View.VISIBLE);
			return;
		}
	}
}
