package com.privanor.media.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privanor.m.download.DensityUtils;

import java.util.List;

public final class ThumbnailRow extends LinearLayout
{

    public ThumbnailRow(Context context)
    {
        super(context);
        listener = null;
        this.context = context;
        setBackgroundColor(0xffececec);
        setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Must be set before any thumbnail is clicked, because the click listener calls it without a
     * null check.
     */
    public final void setListener(ItemClickListener itemClickListener)
    {
        listener = itemClickListener;
    }

    //添加缩略图
    public final void addThumbnails(List drawables)
    {
        // At most two thumbnails are added; any further drawables are ignored.
        for(int i = 0; i < drawables.size() && i <= 1; i++)
        {
            lastImageView = new ImageView(context);
            Drawable drawable = (Drawable)drawables.get(i);
            lastImageView.setImageDrawable(drawable);
            // The tag carries the list index that is passed to onItemClick.
            lastImageView.setTag(Integer.valueOf(i));
            // Height follows the drawable; weight 1 makes the thumbnails share the row's width
            // equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, drawable.getIntrinsicHeight());
            layoutParams.weight = 1.0F;
            int horizontalMargin = DensityUtils.dip2px(context, 3);
            layoutParams.rightMargin = horizontalMargin;
            layoutParams.leftMargin = horizontalMargin;
            int verticalMargin = DensityUtils.dip2px(context, 3);
            layoutParams.topMargin = verticalMargin;
            layoutParams.bottomMargin = verticalMargin;
            addView(lastImageView, layoutParams);
            lastImageView.setOnClickListener(new ThumbnailClickListener(this));
        }

    }

    private Context context;
    ItemClickListener listener;
    /**
     * Holds only the most recently added thumbnail.
     */
    private ImageView lastImageView;
}
