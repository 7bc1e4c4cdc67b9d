/*
 * Turns a click on the main menu into an action on AreaSearchActivity, using only the clicked
 * item's index in the adapter. Indexes 0 to 4 each start one screen of the app with an explicit
 * Intent. Index 5 passes the activity to b_2.a, 6 asks the activity for its about dialog, and 7
 * opens the imported platform library's offer wall. Any other index does nothing.
 */
package com.ralvivan.areasearch.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.dianjin.DianJinPlatform;
import com.umeng.fb.b_2;

final class AreaSearchMenuClickListener
  implements AdapterView.OnItemClickListener
{
  final AreaSearchActivity activity;

  AreaSearchMenuClickListener(AreaSearchActivity areaSearchActivity)
  {
    this.activity = areaSearchActivity;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    switch (position)
    {
    case 0:
    	activity.startActivity(new Intent(activity, TelAreaSearchActivity.class));
    	break;
    case 1:
    	Intent i = new Intent(activity, ShowAreaSettingActivity.class);
    	activity.startActivity(i);
    	break;
    case 2:
    	activity.startActivity(new Intent(activity, SaoraoActivity.class));
    	break;
    case 3:
    	Intent intent = new Intent(activity, IpSettingActivity.class);
        activity.startActivity(intent);
        break;
    case 4:
        activity.startActivity(new Intent(activity, FriendsLocationActivity.class));
        break;
    case 5:
    	b_2.a(activity);
        break;
    case 6:
    	activity.showAboutDialog();
        break;
    case 7:
    	// Opens the offer wall following the device sensor's orientation, in the blue style.
    	DianJinPlatform.showOfferWall(activity, 
        DianJinPlatform.Oriention.SENSOR, 
                DianJinPlatform.OfferWallStyle.BLUE);
    	break;
    default:
        break;
    }
  }
}
