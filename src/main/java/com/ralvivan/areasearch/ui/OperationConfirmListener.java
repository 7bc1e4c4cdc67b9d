/*
 * Runs the confirmed operation on SaoraoMmsOperateActivity after showing its progress dialog,
 * which is indeterminate and cannot be cancelled, so the user waits for the work to finish.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class OperationConfirmListener
  implements DialogInterface.OnClickListener
{
  final SaoraoMmsOperateActivity activity;
  private final String action;

  OperationConfirmListener(SaoraoMmsOperateActivity activity, String action)
  {
    this.activity = activity;
    this.action = action;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
	  this.activity.progressDialog.setTitle("提示");
	   this.activity.progressDialog.setMessage("数据操作中,请稍候...");
	   this.activity.progressDialog.setIndeterminate(true);
	   this.activity.progressDialog.setCancelable(false);
	   this.activity.progressDialog.show();
	   // Only the exact string "delete" deletes; every other action, null included, restores.
	   if ("delete".equals(this.action))
	   {
		   SaoraoMmsOperateActivity.postDelete(this.activity);
		return;
	}
	   
	   SaoraoMmsOperateActivity.postRestore(this.activity);
  }
}
