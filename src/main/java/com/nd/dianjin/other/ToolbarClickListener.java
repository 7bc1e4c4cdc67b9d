/*
 * Maps a toolbar icon name to an action on the owning WebDialog's web view: back, forward, reload,
 * view the current URL in another app, or exit the dialog. A name matching none of the five does
 * nothing.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ToolbarClickListener implements android.view.View.OnClickListener
{

    ToolbarClickListener(ToolbarButtonView view, String iconName, Context context)
    {
        super();
        toolbar = view;
        this.iconName = iconName;
        this.context = context;
    }

    public final void onClick(View view)
    {
        if (iconName.equals("dianjin_new_preview_off.png"))
        {
            toolbar.owner.webView.goBack();
        } else
        if (iconName.equals("dianjin_new_next_off.png"))
        {
            toolbar.owner.webView.goForward();
        } else
        if (iconName.equals("dianjin_new_refresh.png"))
        {
            toolbar.owner.webView.reload();
        } else
        if (iconName.equals("dianjin_new_out.png"))
        {
            // The current page URL goes out as an ACTION_VIEW intent, started through the context
            // given at construction.
            Uri uri = Uri.parse(toolbar.owner.webView.getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } else
        if (iconName.equals("dianjin_new_exit.png"))
        {
            toolbar.owner.exit();
        }
    }

    private final String iconName;
    final ToolbarButtonView toolbar;
    private final Context context;
}
