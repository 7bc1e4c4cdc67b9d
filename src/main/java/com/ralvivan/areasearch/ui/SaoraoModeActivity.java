/*
 * Lets the user choose one of four blocking modes, stored as the int "block_mode" (1 to 4) in the
 * private "setting" preferences that SaoraoSettingActivity also reads. Each row click commits its
 * number and then calls selectMode, which unchecks all four checkboxes and checks the one for that
 * mode. onCreate restores the saved mode, defaulting to 1 when none is stored, so the checkboxes
 * show the current choice when the screen opens.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivan.areasearch.R;

public class SaoraoModeActivity extends Activity
        implements View.OnClickListener
{
    SharedPreferences prefs;
    TextView backButton;
    TextView titleView;
    RelativeLayout smartBlockRow;
    RelativeLayout blackListRow;
    RelativeLayout whiteListRow;
    RelativeLayout allBlockRow;
    CheckBox smartBlockCheck;
    CheckBox blackListCheck;
    CheckBox whiteListCheck;
    CheckBox allBlockCheck;

    /**
     * Unchecking all four first leaves exactly one box checked for modes 1 to 4; any other value,
     * such as 0 or 5, falls to default and leaves none checked.
     */
    private void selectMode(int mode)
    {
      this.smartBlockCheck.setChecked(false);
      this.blackListCheck.setChecked(false);
      this.whiteListCheck.setChecked(false);
      this.allBlockCheck.setChecked(false);
      switch (mode)
      {
      case 1:
        this.smartBlockCheck.setChecked(true);
        break;
      case 2:
        this.blackListCheck.setChecked(true);
        break;
      case 3:
        this.whiteListCheck.setChecked(true);
        break;
      case 4:
        this.allBlockCheck.setChecked(true);
        break;
      default:
        break;
      }
    }

    public void onClick(View view)
    {
        // One editor serves whichever branch matches; a click on any other view commits nothing.
        SharedPreferences.Editor editor = this.prefs.edit();
        // Clicks are matched by identity against the four row views registered in onCreate.
        if (view == this.smartBlockRow)
        {
            // commit writes synchronously before the checkboxes change; its boolean result is not
            // checked.
            editor.putInt("block_mode", 1).commit();
            selectMode(1);
        }
        else if (view == this.blackListRow)
        {
            editor.putInt("block_mode", 2).commit();
            selectMode(2);
        }
        else if (view == this.whiteListRow)
        {
            editor.putInt("block_mode", 3).commit();
            selectMode(3);
        }
        else if (view == this.allBlockRow)
        {
            editor.putInt("block_mode", 4).commit();
            selectMode(4);
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callfilter_block_mode);
        // The same file name and mode as the settings screen, so both read and write one store.
        this.prefs = getSharedPreferences("setting",Context.MODE_PRIVATE);
        this.backButton =  ((TextView)findViewById(R.id.backButton));
        this.titleView = ((TextView)findViewById(R.id.middleTitle));
        this.titleView.setText("拦截模式");
        this.backButton.setOnClickListener(new ModeFinishClickListener(this));
        this.smartBlockRow = ((RelativeLayout)findViewById(R.id.smartBlockRow));
        this.blackListRow = ((RelativeLayout)findViewById(R.id.blackListRow));
        this.whiteListRow = ((RelativeLayout)findViewById(R.id.whiteListRow));
        this.allBlockRow = ((RelativeLayout)findViewById(R.id.allBlockRow));
        this.smartBlockRow.setOnClickListener(this);
        this.blackListRow.setOnClickListener(this);
        this.whiteListRow.setOnClickListener(this);
        this.allBlockRow.setOnClickListener(this);
        this.smartBlockCheck = ((CheckBox)findViewById(R.id.smartBlockCheck));
        this.blackListCheck = ((CheckBox)findViewById(R.id.blackListCheck));
        this.whiteListCheck = ((CheckBox)findViewById(R.id.whiteListCheck));
        this.allBlockCheck = ((CheckBox)findViewById(R.id.allBlockCheck));
        // With nothing saved yet, the default 1 checks the first option.
        selectMode(this.prefs.getInt("block_mode", 1));
    }
}
