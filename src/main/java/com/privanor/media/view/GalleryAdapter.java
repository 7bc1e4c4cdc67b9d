package com.privanor.media.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

final class GalleryAdapter extends BaseAdapter {
    public final List getItems() {
        // Returns the live list, so changes to it show up after notifyDataSetChanged.
        return items;
    }

    public final void setItems(List list) {
        // Keeps the caller's list as it is; later changes to that list affect the gallery.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();                
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Layout params are only set on new views, so itemSize is read once per created view.
        if(convertView == null) {
            ImageView newView = new ImageView(gallery.getContext());
            newView.setAdjustViewBounds(true);
            newView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);//设置图片的缩放方式,居中
            newView.setLayoutParams(new Gallery.LayoutParams(gallery.itemSize, gallery.itemSize));//设置图片的宽度和高度,并以 LayoutParams将设置好参数传递给控件.

            view = newView;
        }
        ImageView imageView = (ImageView) view;
        // Every item must be a Drawable.
        Drawable drawable = (Drawable) items.get(position);
        imageView.setImageDrawable(drawable);
        return view;
    }

    GalleryAdapter(ImageGallery imageGallery) {
        items = new ArrayList();    
        gallery = imageGallery;
    }

    List     items;
    final ImageGallery gallery;
}
