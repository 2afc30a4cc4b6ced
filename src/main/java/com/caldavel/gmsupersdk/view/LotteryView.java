package com.caldavel.gmsupersdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A lottery of 8 cells round a 3x3 grid, numbered clockwise from the top left; the centre stays
 * empty. showAnimator moves the highlight round the ring and stops on the given cell.
 */
public class LotteryView extends View {

	// column and row of each cell of the ring
	private static final int[][] CELLS = {{0, 0}, {1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}, {0, 1}};

	/**
	 * One Paint for every draw; its colour is set before each rectangle.
	 */
	private final Paint paint = new Paint();

	/**
	 * Index into CELLS, 0 to 7. It is kept between calls, so the next animation starts from the
	 * cell last highlighted.
	 */
	private int selected = 0;

	public LotteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Runs over duration milliseconds, at least one whole round from the highlighted cell, then calls
	 * listener.onClick with this view.
	 */
	public void showAnimator(int index, int duration, final View.OnClickListener listener) {
		// Counts up past two rounds and ends on index. E.g. from cell 3 with index 5, it counts 3
		// to 21 and ends on 21 % 8 = 5. An index above 7 ends on index % 8.
		ValueAnimator animator = ValueAnimator.ofInt(selected, 2 * CELLS.length + index);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Turns the running count back into a ring cell.
				selected = (Integer) animation.getAnimatedValue() % CELLS.length;
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// listener is called unchecked, so it must not be null.
				listener.onClick(LotteryView.this);
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each cell is a third of the shorter side. A 90 by 90 view gives 30 px cells and 1.5 px
		// gaps.
		float size = Math.min(getWidth(), getHeight()) / 3f;
		float gap = size / 20;
		paint.setColor(Color.DKGRAY);
		// Fills the whole view, the empty centre included.
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		for (int i = 0; i < CELLS.length; i++) {
			paint.setColor(i == selected ? Color.RED : Color.LTGRAY);
			float left = CELLS[i][0] * size;
			float top = CELLS[i][1] * size;
			canvas.drawRect(left + gap, top + gap, left + size - gap, top + size - gap, paint);
		}
	}
}
