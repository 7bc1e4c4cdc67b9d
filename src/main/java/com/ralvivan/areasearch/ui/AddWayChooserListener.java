/*
 * Turns the option picked in the add-way dialog into a page launch. Options 0, 1 and 2 each open a
 * different page through the parent of the white-list activity, so the result of that page comes
 * back to the parent.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.content.Intent;

/** 添加白名单的方式选择监听器，根据选择启动相应的页面 */
final class AddWayChooserListener implements DialogInterface.OnClickListener
{

    /** 操作的对象 */
    final SaoraoWhiteActivity activity;

    AddWayChooserListener(SaoraoWhiteActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // which is the index of the tapped item in the dialog's list, so the order of cases must
        // match the order of the dialog's items.
        switch (which)
        {
            case 0:
                Intent intent = new Intent(activity.getParent(), SaoraoAddWhiteActivity.class);
                // Request code 112 marks this page's result for the parent's onActivityResult.
                activity.getParent().startActivityForResult(intent, 112);
            break;
            
            case 1:
                Intent callLogIntent = new Intent(activity.getParent(), SecondWayActivity.class);
                // Options 1 and 2 both use request code 101, so the parent cannot tell their
                // results apart by code alone.
                activity.getParent().startActivityForResult(callLogIntent, 101);
            break;
            
            case 2:
                Intent contactsIntent = new Intent(activity.getParent(), ThreeWayActivity.class);
                activity.getParent().startActivityForResult(contactsIntent, 101);
            break;
            // Any other index launches nothing.
            default:
                break;
        }
        
    }

   
}
