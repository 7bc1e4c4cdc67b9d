/*
 * Keeps two tab views' selected state in step with the ViewPager page, so one tab is highlighted
 * for page 0 or 1.
 */
package com.ralvivan.areasearch.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class BlackWhitePageListener implements OnPageChangeListener {
	final SaoraoBlackWhiteActivity activity;
	
	BlackWhitePageListener(SaoraoBlackWhiteActivity activity) {
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int state) {
		
	}

	public void onPageScrolled(int index, float offset, int offsetPixels) {
		
	}

	public void onPageSelected(int index) {
		// Both tabs are cleared first, so an index other than 0 or 1 leaves neither selected.
		activity.firstTab.setSelected(false);
		activity.thirdTab.setSelected(false);
		
		switch (index) {
		case 0:
			activity.firstTab.setSelected(true);
			break;
		case 1:
			activity.thirdTab.setSelected(true);
			break;
		default:
			break;
		}
	}
}
