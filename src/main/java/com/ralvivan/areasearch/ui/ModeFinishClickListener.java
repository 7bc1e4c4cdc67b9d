/*
 * Closes SaoraoModeActivity when the view it is attached to is clicked, ending that screen.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

final class ModeFinishClickListener
  implements View.OnClickListener
{
  final SaoraoModeActivity activity;

  ModeFinishClickListener(SaoraoModeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
