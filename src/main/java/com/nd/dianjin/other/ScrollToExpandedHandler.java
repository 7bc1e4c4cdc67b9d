/*
 * Scrolls the offer list so that the expanded row's button bar is fully on screen; it runs when
 * OfferListController.refreshAdapter sends its message.
 */
package com.nd.dianjin.other;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ScrollToExpandedHandler extends Handler {
	final OfferListController controller;

	ScrollToExpandedHandler(OfferListController controller) {

		this.controller = controller;
	}

	@Override
	public final void handleMessage(Message msg) {
		View view = controller.getOfferAdapter().getExpandedView();
		if (view != null) {

			int[] pos = new int[2];
			view.getLocationOnScreen(pos);
			int expandedViewPos = pos[1];

			// Pixels the bar extends past the screen bottom, e.g. top 700, height 60 and screen
			// height 720 give 40 to scroll.
			int hiddenPixels = (expandedViewPos + view.getHeight())
					- (ScreenUtils.getScreenSize(controller.context)[1]);
			if (hiddenPixels > 0) {
				// smoothScrollBy needs API level 8, so older devices jump instead.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
					controller.listView.smoothScrollBy(hiddenPixels,
							500);
				} else {
					controller.listView.scrollBy(0, hiddenPixels);
				}
			}

		}

		super.handleMessage(msg);
	}
}
