package com.ralvivan.areasearch.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class BlackAddClickListener implements OnClickListener {
	final SaoraoBlackActivity activity;

	BlackAddClickListener(SaoraoBlackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Opens the add menu rather than reloading the list.
		activity.showAddMenu();
	}

}
