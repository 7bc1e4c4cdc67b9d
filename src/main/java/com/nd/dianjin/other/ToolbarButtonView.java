/*
 * Toolbar cell for a WebDialog: a LinearLayout holding one ImageButton. The button's background
 * comes from the dialog's loadDrawable, and its clicks go to a ToolbarClickListener keyed by the
 * same icon name.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

final class ToolbarButtonView extends LinearLayout
{

    /**
     * A square button, buttonSize pixels on each side, centred in a weight-1 cell. The icon file
     * name also picks its click action.
     */
    public ToolbarButtonView(WebDialog dialog, Context context, String iconName)
    {
        super(context);
        owner = dialog;
        button = new ImageButton(context);
        // The size is cast to int, so a buttonSize of 40.7 gives 40 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)dialog.buttonSize, (int)dialog.buttonSize);
        button.setLayoutParams(params);
        button.setBackgroundDrawable(dialog.loadDrawable(iconName));
        button.setOnClickListener(new ToolbarClickListener(this, iconName, context));
        params = new LinearLayout.LayoutParams((int)dialog.buttonSize, (int)dialog.buttonSize);
        button.setLayoutParams(params);
        // The cell wraps its button, and weight 1 shares the toolbar width equally among cells.
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0F);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        addView(button);
    }

    public final void setIcon(String iconName)
    {
        // Only the image changes; the click action stays bound to the name given at construction.
        button.setBackgroundDrawable(owner.loadDrawable(iconName));
    }

    private ImageButton button;
    final WebDialog owner;
}
