package com.ralvivan.areasearch.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class RefreshClickListener implements OnClickListener {
	final SaoraoBlackActivity activity;

	RefreshClickListener(SaoraoBlackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Opens the add menu rather than reloading the list.
		activity.showAddMenu();
	}

}
