/*
 * Closes SaoraoSettingActivity when its attached view is clicked, ending the settings screen.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

final class SettingFinishClickListener
  implements View.OnClickListener
{
  final SaoraoSettingActivity activity;

  SettingFinishClickListener(SaoraoSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
