package com.ralvivan.areasearch.trancation;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.ralvivan.areasearch.R;
import com.ralvivan.areasearch.callfilter.AddressLookup;

/**
 * Keeps the process, and with it the receivers AreaSearchApp registers, alive. It also owns the
 * floating window that shows a caller's area during a call, styled by the in_* (incoming) or
 * out_* (outgoing) keys that ShowAreaSettingActivity and ShowPosActivity save in "setting".
 */
public class PhoneService extends Service
{
    /** The area window on screen, or null. */
    static View areaView;
    static WindowManager windowManager;
    static Handler handler;

    private static final Runnable HIDE = new Runnable()
    {
        public void run()
        {
            hideArea();
        }
    };

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return START_STICKY;
    }

    /**
     * Shows the number's area in the floating window, replacing any window shown before. A number
     * whose area is unknown shows nothing. The window goes after in_showtime/out_showtime
     * seconds, or with hideArea when the show time is 0.
     */
    static void showArea(Context context, String number, boolean incoming)
    {
        hideArea();
        String area = new AddressLookup(context).lookupNumber(number);
        if (area == null)
            return;
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("setting", Context.MODE_PRIVATE);
        String prefix = incoming ? "in_" : "out_";

        LayoutParams params = new LayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        params.width = LayoutParams.WRAP_CONTENT;
        params.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = LayoutParams.TYPE_PHONE;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.x = prefs.getInt(prefix + "x", 0);
        params.y = prefs.getInt(prefix + "y", 0);

        View view = LayoutInflater.from(app).inflate(R.layout.float_window, null);
        TextView areaText = (TextView) view.findViewById(R.id.phonearea);
        areaText.setTextSize(prefs.getInt(prefix + "size", 18));
        areaText.setTextColor(app.getResources().getColor(prefs.getInt(prefix + "color", R.color.black)));
        areaText.setText(area);

        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        view.setOnTouchListener(new DragListener(windowManager, params));
        windowManager.addView(view, params);
        areaView = view;

        int showtime = prefs.getInt(prefix + "showtime", 0);
        if (showtime > 0)
        {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(HIDE, showtime * 1000L);
        }
    }

    /** Removes the area window, if one is shown. */
    static void hideArea()
    {
        if (handler != null)
        {
            handler.removeCallbacks(HIDE);
            handler = null;
        }
        if (areaView != null)
        {
            windowManager.removeView(areaView);
            areaView = null;
        }
    }

    /**
     * Moves the window with the finger, as ShowPosActivity's FloatWindowTouchListener does: by
     * the raw-coordinate change since the previous event.
     */
    static final class DragListener implements View.OnTouchListener
    {
        private final WindowManager manager;
        private final LayoutParams params;
        private int lastX;
        private int lastY;

        DragListener(WindowManager manager, LayoutParams params)
        {
            this.manager = manager;
            this.params = params;
        }

        public boolean onTouch(View v, MotionEvent event)
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_MOVE:
                    params.x += (int) event.getRawX() - lastX;
                    params.y += (int) event.getRawY() - lastY;
                    manager.updateViewLayout(v, params);
                    // fall through: the move becomes the next reference point
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
