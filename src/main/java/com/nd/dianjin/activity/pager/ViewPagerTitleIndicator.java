/*
 * Draws a strip of page titles for a ViewPager and turns taps on it into item clicks. setViewPager
 * takes the titles from an OfferPagerAdapter, and setScroll moves the current index and offset.
 * onDraw uses one of two layouts. With exactly two titles it draws them side by side and marks the
 * one at currentIndex. Otherwise it draws a wrapping window of visibleCount + 2 titles, shifted by
 * the scroll offset, with slot 2 marked. onMeasure derives the slot widths from the measured
 * width, and onTouchEvent maps a small tap to a slot.
 */
package com.nd.dianjin.activity.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.nd.dianjin.other.DebugLog;
import com.nd.dianjin.other.DensityUtil;
import com.nd.dianjin.other.OfferPagerAdapter;

public class ViewPagerTitleIndicator extends View {

    private boolean showIcon = true;
    private int selectedColor;
    private int currentIndex = 0;
    private float textSize;
    private float selectedTextSize;
    
    private int normalColor;
    /**
     * Half of one title slot; set in measureWidth as width / (visibleCount * 2).
     */
    private int itemWidth = 0;
    private int stepWidth = 0;
    private float moveX = 0;
    private float moveY = 0;
    private float moveCount = 0; // 点击屏幕移动的次数
    private float downX;
    private float downY;
    /**
     * Pixel shift applied to every title in the window layout; set by setScroll.
     */
    private int scrollOffset = 0;
    private Bitmap indicatorBitmap;
    /**
     * Defaults to 3; it sets both the slot width and the window length, which is visibleCount + 2.
     */
    private int visibleCount = 3;
    private ViewPager viewPager;
    private OfferPagerAdapter adapter; // 适配器Adapter,用于获得标题
    private String[] titles;
    private OnItemClickListener itemClickListener;

    public ViewPagerTitleIndicator(Context context, Drawable selectedDrawable, int color) {
        super(context);
        // The drawable must be a BitmapDrawable; any other kind throws ClassCastException here.
        indicatorBitmap = ((BitmapDrawable)selectedDrawable).getBitmap();
        this.selectedColor = color;
        this.normalColor = Color.parseColor("#3c404b");
        this.textSize = DensityUtil.dipToPx(context, 16f);
        this.selectedTextSize = DensityUtil.dipToPx(context, 16f);
    }

    /**
     * Returns a window that starts one title before index and wraps with modulo. For example, with
     * 3 titles, visibleCount 3 and index 2, the positions 1 to 5 give titles 1, 2, 0, 1, 2.
     * Returns null until titles are set, and onDraw then draws nothing.
     */
    private String[] buildTitles(int index) {
        if (titles == null) {
            return null;
        }
        String[] buildTitles = new String[visibleCount + 2];
        int titlesIndex = index - 1;
        for (int i = 0; i < buildTitles.length; i ++) {
            int buildIndex = titlesIndex + i;
            if (buildIndex < 0) {
                buildTitles[0] = titles[titles.length - 1];
            } else {
                buildTitles[i] = titles[buildIndex % titles.length];
            }
        }
        return buildTitles;
    }
    
    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec); // 规格模式
        int specSize = MeasureSpec.getSize(widthMeasureSpec); // 规格大小
        // For wrap_content or unspecified width, the view asks only for its padding, capped by the
        // parent's limit under AT_MOST.
        if (specMode != MeasureSpec.EXACTLY) {// 处理wrap_content
            int x = getPaddingLeft() + getPaddingRight(); // 左右内边距之和
            if (specMode == MeasureSpec.AT_MOST) {// 当前设置尺寸不能超过父窗体的大小
                specSize = x > specSize ? specSize : x;
            } else {
                specSize = x;
            }
        }
        // For example, 480 px with visibleCount 2 gives itemWidth 120, so each title slot is 240
        // px wide.
        itemWidth = specSize / (visibleCount * 2);
        stepWidth = itemWidth;
        return specSize; // 设置自己的实际尺寸
    }
    
    private int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec); // 规格模式
        int specSize = MeasureSpec.getSize(heightMeasureSpec); // 规格大小
        if (specMode != MeasureSpec.EXACTLY) {
            // Height is the padding plus the larger text size plus 1 px, capped by the parent
            // under AT_MOST.
            int y = (int) (getPaddingTop() + getPaddingBottom() + Math.max(textSize, selectedTextSize) + 1);
            if (specMode == MeasureSpec.AT_MOST) {// 当前设置尺寸不能超过父窗体的大小
                specSize = y > specSize ? specSize : y;
            } else {
                specSize = y;
            }
        }
        return specSize;
    }
    /**
     * 设置滚动位置和偏移量
     * @param currentIndex
     *            当前页的位置
     * @param offset
     *            当前滚动的偏移量
     */
    public void setScroll(int currentIndex, int offset) {
        // The +2 puts the current page in slot 2 of the window, the slot onDraw marks; the modulo
        // keeps it within the adapter's page count.
        currentIndex = currentIndex + 2;
        this.scrollOffset = offset / visibleCount;
        if (adapter != null) {
            // Without an adapter only the offset changes, and currentIndex keeps its old value.
            this.currentIndex = currentIndex % adapter.getCount();
        }
        this.invalidate();
    }

    /**
     * 设置ViewPager
     * @param viewPager
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // A failed cast leaves adapter null; titles then keep any earlier value, and currentIndex
        // is recomputed below.
        try {
            this.adapter = (OfferPagerAdapter) viewPager.getAdapter();
        } catch(Exception e) {
            DebugLog.e("ViwePagerTitleIndicator", "adapter 不合法");
            this.adapter = null;
        }
        if(adapter != null) {
            titles = adapter.getTitles();
        }
        // With more than two titles the index is shifted by 2 to match setScroll; otherwise it is
        // 0, which the two-title layout reads directly.
        if (titles != null && titles.length > 2) {
            currentIndex = this.viewPager.getCurrentItem() + 2;
        } else {
            currentIndex = 0;
        }
        this.invalidate();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] realTitles = buildTitles(currentIndex);
        if (realTitles == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        // Two-title layout: each title is centered in its half. With stepWidth 120, the first
        // center is 240 - 120 = 120 and the second is 480 - 120 = 360, each less half the text
        // width.
        if(titles.length ==2){
        	float drawX = 0;
        	

	        for (int index = 0; index < 2; index++) {
	            float offset = paint.measureText(titles[index]);
	            drawX = index*stepWidth*2 + stepWidth * 2 - offset / 2f - itemWidth;
	            if (index == currentIndex) {
	                paint.setColor(selectedColor);
	                paint.setTextSize(selectedTextSize);
	                // The icon is drawn 10 px left of the marked title's text and centered
	                // vertically.
	                canvas.drawBitmap(indicatorBitmap, drawX - indicatorBitmap.getWidth() - 10, this.getHeight()/2 - indicatorBitmap.getHeight() / 2, paint);
	            } else {
	                paint.setColor(normalColor);
	                paint.setTextSize(textSize);
	            }
	            // The baseline is textSize plus half the leftover height, which centers the text
	            // vertically.
	            canvas.drawText(titles[index], drawX, textSize + ((this.getHeight() - Math.max(selectedTextSize, textSize)) / 2), paint);
	        }
        }else{
	        float drawX = 0;
	        for (int index = 0; index < visibleCount + 2; index++) {
	            float offset = paint.measureText(realTitles[index]);
	            // Slot centers are 2 * stepWidth apart, starting one itemWidth left of the edge,
	            // then moved by scrollOffset.
	            drawX = scrollOffset - offset / 2f - itemWidth + stepWidth * index * 2;
	            // Slot 2 holds the current page after the +2 shift, so it alone gets the selected
	            // color and icon.
	            if (index == 2 && showIcon) {
	                paint.setColor(selectedColor);
	                paint.setTextSize(selectedTextSize);
	                canvas.drawBitmap(indicatorBitmap, drawX - indicatorBitmap.getWidth() - 10, this.getHeight()/2 - indicatorBitmap.getHeight() / 2, paint);
	            } else {
	                paint.setColor(normalColor);
	                paint.setTextSize(textSize);
	            }
	            canvas.drawText(realTitles[index], drawX, textSize + ((this.getHeight() - Math.max(selectedTextSize, textSize)) / 2), paint);
	        }
        } 
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_UP:
                // This counts as a tap only if the finger moved less than 10 px on each axis and
                // produced at most 10 move events since ACTION_DOWN.
                if (moveX < 10 && moveY < 10 && (10 >= moveCount)) {
                    if (itemClickListener != null) {
                        // The slot comes from the down position, for example downX 300 with
                        // stepWidth 120 gives 300 / 120 / 2 = 1.
                        final int pos = (int) (downX / stepWidth / 2);
                        itemClickListener.onItemClick(pos, titles[pos]);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                moveX = 0;
                moveY = 0;
                moveCount = 0;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveCount += 1;
                moveX = Math.abs(event.getX() - downX);
                moveY = Math.abs(event.getY() - downY);
                break;
        }
        // Returning true for every event keeps this view receiving the MOVE and UP events that
        // follow a DOWN.
        return true;
    }
    
    public void setOnItemClickListener(final OnItemClickListener listener) {
        itemClickListener = listener;
    }
    
    public void setVisibleTitleCount(int visibleCount) {
    	// This must be set before measuring, since measureWidth uses it to compute itemWidth and
    	// stepWidth.
    	this.visibleCount = visibleCount;
    }

    /** Told of a tap on a title, with the page index and title there. */
    public interface OnItemClickListener {
        void onItemClick(int position, String title);
    }
}
