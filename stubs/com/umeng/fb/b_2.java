/*
 * Stand-in for the feedback service's entry (outside code that can't be had here).
 * It opens a plain feedback dialog; what is sent is kept in memory instead of going to a server.
 */
package com.umeng.fb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class b_2
{
    /** Every feedback text sent, oldest first. */
    public static final List<String> sent = new ArrayList<String>();
    /** The dialog last opened by a(Activity). */
    public static AlertDialog dialog;

    public static void a(Activity activity)
    {
        final EditText input = new EditText(activity);
        input.setHint("请输入您的意见或建议");
        dialog = new AlertDialog.Builder(activity).setTitle("意见反馈").setView(input)
                .setPositiveButton("发送", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface d, int which)
                    {
                        String text = input.getText().toString().trim();
                        if (text.length() > 0)
                            synchronized (sent)
                            {
                                sent.add(text);
                            }
                    }
                }).setNegativeButton("取消", null).create();
        dialog.show();
    }
}
