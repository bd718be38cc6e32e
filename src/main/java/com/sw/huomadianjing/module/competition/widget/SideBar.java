/*
 * Draws LETTERS top to bottom, one per equal-height cell, and highlights the chosen one. Touches
 * map their y position to a cell. Each move onto a new letter is reported to the listener. Lifting
 * the finger or cancelling the touch clears the highlight.
 */
package com.sw.huomadianjing.module.competition.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index on the right of the city list. Touching or dragging over a letter reports it.
 */
public class SideBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    /** The section letters of CityDataManager (no I, O, U, V), "↑" for the top and "#". */
    public static final String[] LETTERS = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L",
            "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z", "#"};

    private OnLetterChangedListener listener;
    /**
     * -1 means no letter is highlighted.
     */
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Example: a height of 480 over 24 letters gives cells 20 px tall.
        float cell = height / (float) LETTERS.length;
        // The text size is 80% of the smaller of the cell height and the view width, so a letter
        // fits both ways.
        paint.setTextSize(Math.min(cell * 0.8f, width * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#FF3399FF") : Color.parseColor("#FF666666"));
            // The baseline sits 0.8 of a cell into each cell. With 20 px cells, letter 1 is drawn
            // at y 36.
            canvas.drawText(LETTERS[i], width / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: y 50 on a height of 480 gives 50 / 480 * 24 = 2.5, which truncates to index 2,
        // "B". A y of 480 or more gives 24 or more, which the range check drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
        } else if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }
}
