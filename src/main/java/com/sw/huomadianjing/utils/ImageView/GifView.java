/*
 * Plays an animated GIF from a raw resource with android.graphics.Movie. onMeasure scales the
 * movie down to fit its limits and onLayout centers it. onDraw draws the frame for the elapsed
 * time, then asks for another draw while the view is visible and not paused, which forms the
 * animation loop. pause freezes currentTime, and resume shifts movieStartTime so playback
 * continues from the same frame. The visibility and screen callbacks update visible and restart
 * the loop.
 */
package com.sw.huomadianjing.utils.ImageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.sw.huomadianjing.R;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    private static final int DEFAULT_DURATION = 1000;

    private boolean visible = true;
    private volatile boolean paused;
    private Movie movie;

    private int gifResource;

    private long movieStartTime;

    private int currentTime;

    private float scale;

    private float offsetX;

    private float offsetY;

    private int scaledWidth;

    private int scaledHeight;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 11) {
            // Draws through a software layer on API 11 and above, where layer types exist.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GifView, defStyleAttr, R.style.Widget_GifView);
        // Attribute 0 is the GIF resource and attribute 1 the start-paused flag. With the default
        // -1 no movie is decoded, and the view measures to its minimum size.
        gifResource = typedArray.getResourceId(0, -1);
        paused = typedArray.getBoolean(1, false);
        typedArray.recycle();
        if (gifResource != -1) {
            movie = decodeRawMovie(gifResource);
        }
    }

    public int getGifResource() {
        return this.gifResource;
    }

    public void setGifResource(int gifResource) {
        this.gifResource = gifResource;
        // requestLayout makes onMeasure and onLayout recompute scale and offsets for the new
        // movie; the start time is not reset.
        movie = decodeRawMovie(this.gifResource);
        requestLayout();
    }

    private Movie decodeRawMovie(int resId) {
        InputStream is = getResources().openRawResource(resId);
        try {
            // Movie.decodeStream gives null for data it cannot read, and the view then draws
            // nothing.
            return Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void pause() {
        if (paused) {
            return;
        }
        paused = true;
        // invalidate draws the frozen frame once; onDraw does not reschedule while paused.
        invalidate();
    }

    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        // Shifting the start keeps the frame. With currentTime 400 and now 10000, the start
        // becomes 9600, so a draw at 10016 shows time 416.
        movieStartTime = android.os.SystemClock.uptimeMillis() - currentTime;
        invalidate();
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isPlaying() {
        return !this.paused;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            float scaleH = 1f;
            float scaleW = 1f;
            int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);
            // An UNSPECIFIED side has no limit; otherwise its size, even from EXACTLY, is treated
            // as a maximum.
            if (measureModeWidth != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    scaleW = (float) movieWidth / (float) maximumWidth;
                }
            }
            int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);
            if (measureModeHeight != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleH = (float) movieHeight / (float) maximumHeight;
                }
            }
            // The larger ratio wins and scale never exceeds 1. A 400x200 movie in a 200x300 limit
            // gives scaleW 2, scaleH 1 and scale 0.5, so it measures 200x100.
            scale = 1f / Math.max(scaleW, scaleH);
            scaledWidth = (int) (movieWidth * scale);
            scaledHeight = (int) (movieHeight * scale);
            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centers the scaled movie: a view 300 wide with scaledWidth 200 gives offsetX 50.
        offsetX = ((float) this.getWidth() - scaledWidth) / 2f;
        offsetY = ((float) this.getHeight() - scaledHeight) / 2f;
        visible = getVisibility() == VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            if (!paused) {
                updateElapsedTime();
                drawFrame(canvas);
                refreshFrame();
            } else {
                drawFrame(canvas);
            }
        }
    }

    @SuppressLint("NewApi")
    private void refreshFrame() {
        // Only a visible view schedules the next frame, so drawing stops while it is hidden, and a
        // visibility callback restarts it.
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // On API 16 and above the redraw is timed to the next display frame.
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    private void updateElapsedTime() {
        long now = android.os.SystemClock.uptimeMillis();
        // A start time of 0 marks the first played frame, which becomes time zero.
        if (movieStartTime == 0) {
            movieStartTime = now;
        }
        int dur = movie.duration();
        // A duration of 0 is replaced by 1000 ms so the modulo cannot divide by zero.
        if (dur == 0) {
            dur = DEFAULT_DURATION;
        }
        // For example, start 5000, now 7300 and duration 1000 give currentTime 300.
        currentTime = (int) ((now - movieStartTime) % dur);
    }

    private void drawFrame(Canvas canvas) {
        movie.setTime(currentTime);
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        // Offsets are divided by scale because the canvas is scaled: 50 / 0.5 = 100 scaled units,
        // which land at 50 pixels.
        canvas.scale(scale, scale);
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }

    @Override
    @SuppressLint("NewApi")
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // visible holds whatever value was set last by one of these callbacks or by onLayout.
        visible = screenState == SCREEN_STATE_ON;
        refreshFrame();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        refreshFrame();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        refreshFrame();
    }
}
