package com.privanor.media.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.List;

/**
 * Gallery that draws a row of page-indicator dots over its items and steps exactly one item per
 * fling.
 */
public class ImageGallery extends Gallery {
    /**
     * The field initializer runs inside the two-argument constructor, so itemSize ends at -1 here
     * and -2 otherwise.
     */
    public ImageGallery(Context context) {
        this(context, null);
        itemSize = -1;
    }

    public ImageGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new GalleryAdapter(this));          
    }

    public final void setBitmaps(Bitmap normal, Bitmap selected) {
        normalBitmap = normal;
        selectedBitmap = selected;
    }

    public final void setItemDrawable(Drawable drawable, int index) {    
        GalleryAdapter adapter = (GalleryAdapter) getAdapter();
        adapter.getItems().set(index, drawable);
        adapter.notifyDataSetChanged();       
    }

    public final void setItems(List items) {    
        ((GalleryAdapter) getAdapter()).setItems(items);
    }

    @Override
    public void     draw(Canvas canvas)       {
        // Dots are drawn after the items so they stay on top.
        super.draw(canvas);
        int n = getAdapter().getCount();
        if(n <= 0 || normalBitmap == null || selectedBitmap == null)
            return;
        
        // Only the normal bitmap's size is used, so the selected bitmap should match it.
        int w = normalBitmap.getWidth();
        int h = normalBitmap.getHeight();      
        int selectedItem = getSelectedItemPosition();
        int y = getHeight() - h - 10;

        //確定每個小icon之間間隔
        int span = 10;
        // Centers the row of dots. Example: width 480, w 10, n 5 gives (480 - 50 - 40) / 2 = 195.
        int x = (getWidth() - w * n - (n - 1) * span) / 2;
        for(int i = 0; i < n; i++) {
            if(i != selectedItem)
                canvas.drawBitmap(normalBitmap, x, y, null);
            else
                canvas.drawBitmap(selectedBitmap, x, y, null);
            x += w + span;
        }
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Swiping right moves to the previous item, like pressing left.
        int keyCode = e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        onKeyDown(keyCode, null);        
        // Returning true consumes the fling, so the gallery never coasts past the next item.
        return true;
    }
    
    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;
    int itemSize = -2;
}
