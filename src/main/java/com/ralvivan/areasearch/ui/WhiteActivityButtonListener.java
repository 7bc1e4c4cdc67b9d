/*
 * Click handler for the add button on the white-list page. It asks the activity to show the dialog
 * for choosing how to add an entry.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

/** “添加”按钮的点击监听，点击后弹出添加方式的选择对话框 */
final class WhiteActivityButtonListener implements View.OnClickListener
{

    /** 操作的对象 */
    final SaoraoWhiteActivity activity;

    WhiteActivityButtonListener(SaoraoWhiteActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v)
    {
        // The chosen option is handled later by the dialog's own listener.
        activity.showAddSourceDialog();
    }

}
