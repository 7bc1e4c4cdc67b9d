/*
 * Vertical index bar that draws A to Z and '#' and turns a touch's y position into one of those
 * letters. The letter is shown large in the host activity's titleView, and listView scrolls to the
 * position that indexMap gives for it. The two-argument constructor casts its context to
 * ThreeWayActivity, so the bar works only inside that activity. The one-argument constructor sets
 * neither paint nor activity.
 */
package com.ralvivan.areasearch.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvivan.areasearch.R;

public class Ruler2 extends View {
	String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
	Paint paint = null;
	/**
	 * The constructor gives this value 27, and onDraw replaces it from the view height on each
	 * draw.
	 */
	float sectionHeight = 0;
	private boolean pressed = false;
	float touchX = 0;
	float touchY = 0;
	Context context = null;
	ThreeWayActivity activity;

	public Ruler2(Context context) {
		super(context);
	}

	public Ruler2(Context context, AttributeSet attr) {
		super(context, attr);
		this.activity = (ThreeWayActivity) context;
		sectionHeight = letters.length();
		paint = new Paint();
		paint.setColor(getContext().getResources().getColor(
				R.color.titlebarColor));
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		postInvalidate();
	}

	private void selectLetter(float touchY) {
		// 判断在哪个区块
		int which;
		for (which = 0; which < letters.length(); which++) {
			// The loop stops at the first section whose bottom lies below the touch. For example,
			// with height 288 onDraw gives sectionHeight 280/28 = 10, so touchY 35 stops at which
			// 3, which is 'D'.
			if (touchY < (which + 1) * sectionHeight) {
				break;
			}
		}
		// A touch below the last section leaves which at 27, and this clamps it to 26, which is
		// '#'.
		which = which > 26 ? 26 : which;

		char selectedChar = letters.charAt(which);
		activity.titleView.setText(String.valueOf(selectedChar));
		activity.titleView.setTextSize(65);

		try {
			// 获取由字母枚举活动中的charSequence的临时表，然后选中
			// 如果找不到就隐藏标题视图
			Integer index = (Integer) activity.indexMap.get((String.valueOf(selectedChar))
					.toUpperCase());
			if (index != null) {
				activity.listView.setSelection(index);
				activity.titleView.setVisibility(VISIBLE);
			} else {
				activity.titleView.setVisibility(INVISIBLE);
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 高度由字母长度分段
		int sectionCount = letters.length() + 1;
		int height = this.getHeight();
		int width = this.getWidth();
		// There are 28 sections for 27 letters, and letter i is drawn with its baseline at
		// sectionHeight*i.
		sectionHeight = (float) (height - 8) / sectionCount;
		paint.setTextSize((int) (height / sectionCount - 1));// 设定字体尺寸
		for (int i = 1; i < sectionCount; i++) {
			canvas.drawText(String.valueOf(letters.charAt(i - 1)), (width / 2),
					sectionHeight * i, paint);
		}
	}

	// 处理触摸事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.touchX = event.getX();
		touchY = event.getY();
		invalidate();
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			pressed = true;
			selectLetter(touchY);
			break;
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			paint.setColor(getContext().getResources().getColor(
					R.color.ruler_press));
			selectLetter(touchY);
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			setBackgroundResource(0);
			paint.setColor(getContext().getResources().getColor(
					R.color.titlebarColor));
			// Releasing the finger hides the large letter again.
			activity.titleView.setVisibility(GONE);
			break;
		default:
			break;
		}
		// Returning true keeps the move and up events coming after the down event.
		return true;
	}
}
