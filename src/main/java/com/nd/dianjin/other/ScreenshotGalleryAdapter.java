/*
 * Gallery adapter that shows one screenshot image per URL in the array it is given, loading each
 * one through ImageLoader.
 */
package com.nd.dianjin.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ScreenshotGalleryAdapter extends BaseAdapter {

    private Context context;
    /**
     * This may be null, which gives a count of zero.
     */
    private String[] urls;

    public ScreenshotGalleryAdapter(Context context, String[] urls) {
        this.context = context;

        this.urls = urls;
    }

    public String getUrl(int position) {
        // Falls back to an empty URL when there is no array.
        String url = "";
        if (urls != null && urls.length >= position) {
            DebugLog.debug("DetailScreenshotGalleryAdapter", urls[position]);
            url = urls[position];

        }

        return url;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.length;
    }

    @Override
    public Object getItem(int position) {
        return getUrl(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new ImageView is built on every call and convertView is never reused. Each image is
        // 260 by 320 dp, converted for the screen density.
        ImageView iconImageView = new ImageView(context);
        int imageWidth = DensityUtil.dipToPx(context, 260);
        int imageHeight = DensityUtil.dipToPx(context, 320);
        iconImageView.setLayoutParams(new Gallery.LayoutParams(imageWidth, imageHeight));

        // ImageLoader is given the screenshot default image name, not the icon default the other
        // adapters use.
        ImageLoader.getInstance(context, "dianjin_screen_default.png")
                .display(getUrl(position), iconImageView);
        return iconImageView;
    }

}
