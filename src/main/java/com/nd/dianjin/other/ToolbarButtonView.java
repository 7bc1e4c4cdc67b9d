package com.nd.dianjin.other;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.LinearLayout;

final class ToolbarButtonView extends LinearLayout
{

    /**
     * A square button, buttonSize pixels on each side, centred in a weight-1 cell. The icon file
     * name s also picks its click action.
     */
    public ToolbarButtonView(WebDialog webdialog, Context context, String s)
    {
        super(context);
        owner = webdialog;
        button = new ImageButton(context);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams((int)webdialog.buttonSize, (int)webdialog.buttonSize);
        button.setLayoutParams(layoutparams);
        button.setBackgroundDrawable(webdialog.loadDrawable(s));
        button.setOnClickListener(new ToolbarClickListener(this, s, context));
        // Sets the same square size a second time; these params replace the earlier ones.
        layoutparams = new LinearLayout.LayoutParams((int)webdialog.buttonSize, (int)webdialog.buttonSize);
        button.setLayoutParams(layoutparams);
        layoutparams = new LinearLayout.LayoutParams(-2, -2, 1.0F);
        setLayoutParams(layoutparams);
        // 17 is Gravity.CENTER.
        setGravity(17);
        addView(button);
    }

    public final void setIcon(String s)
    {
        button.setBackgroundDrawable(owner.loadDrawable(s));
    }

    private ImageButton button;
    final WebDialog owner;
}
