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

    public final void setItems(List l) {
        // Keeps the caller's list as it is; later changes to that list affect the gallery.
        items = l;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();                
    }

    @Override
    public final Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(int id) {
        return (long) id;
    }

    @Override
    public final View getView(int i, View oldView, ViewGroup viewgroup) {
        View v = oldView;
        // Layout params are only set on new views, so itemSize is read once per created view.
        if(oldView == null) {
            ImageView imageview = new ImageView(gallery.getContext());
            imageview.setAdjustViewBounds(true);
            imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);//设置图片的缩放方式,居中
            imageview.setLayoutParams(new Gallery.LayoutParams(gallery.itemSize, gallery.itemSize));//设置图片的宽度和高度,并以 LayoutParams将设置好参数传递给控件.

            v = imageview;
        }
        ImageView imageview2 = (ImageView) v;
        // Every item must be a Drawable.
        Drawable drawable = (Drawable) items.get(i);
        imageview2.setImageDrawable(drawable);
        return v;
    }

    GalleryAdapter(ImageGallery imagegallery) {
        items = new ArrayList();    
        gallery = imagegallery;
    }

    List     items;
    final ImageGallery gallery;
}
