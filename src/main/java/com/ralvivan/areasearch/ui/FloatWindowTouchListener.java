/*
 * Drags the floating view with the finger. ACTION_DOWN records the finger's raw screen position on
 * the activity. Each ACTION_MOVE shifts the shared static layout params of ShowPosActivity by the
 * distance moved since the last event, pushes them to the window manager, and records the new
 * position. A DOWN must come before the first MOVE, or the offset is measured from a stale point.
 */
package com.ralvivan.areasearch.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/** 悬浮窗口的拖动处理，窗口随手指移动 */
final class FloatWindowTouchListener implements View.OnTouchListener {

    /** 操作的对象 */
    final ShowPosActivity activity;

	FloatWindowTouchListener(ShowPosActivity target)
    {
        this.activity = target;
    }
    
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            // 按下
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so they do not jump while the view itself
                // moves.
                activity.lastX = (int) event.getRawX();
                activity.lastY = (int) event.getRawY();
            break;
            case MotionEvent.ACTION_MOVE:
                
                // 偏移量
                int dx = (int) event.getRawX() -activity.lastX;
                int dy = (int) event.getRawY() -activity.lastY;
                
                // 更新位置信息
                WindowManager.LayoutParams params = ShowPosActivity.layoutParams;
                // params is the same object as ShowPosActivity.layoutParams, so this changes the
                // shared static params in place.
                params.y += dy;
                params.x += dx;
                
                // 更新当前位置显示
                activity.windowManager.updateViewLayout(activity.floatView, ShowPosActivity.layoutParams);
                
                // 设置参数
                activity.lastX = (int) event.getRawX();
                // The last point is reset after each move, so the next offset is measured from
                // here and not from the original press.
                activity.lastY = (int) event.getRawY();
            break;

            default:
                break;
        }
        // Returning true consumes every event, which keeps the MOVE events coming after the DOWN.
        return true;
    }
}
