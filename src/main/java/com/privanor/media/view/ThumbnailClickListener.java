package com.privanor.media.view;

import android.view.View;

final class ThumbnailClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // Relies on ThumbnailRow having tagged every view with an Integer index.
        thumbnailRow.listener.onItemClick(((Integer)view.getTag()).intValue());
    }

    ThumbnailClickListener(ThumbnailRow thumbnailrow)
    {
        thumbnailRow = thumbnailrow;
    }

    final ThumbnailRow thumbnailRow;
}
