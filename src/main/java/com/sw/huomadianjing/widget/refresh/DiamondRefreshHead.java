/*
 * Draws a pull-to-refresh header: small colored squares on a nine-unit grid, centered across the
 * width, where one unit is a hundredth of the measured width. While the user pulls,
 * setPullProgress lowers four colored groups into place one after another by shrinking each
 * group's upward offset. start runs a repeating, reversing ValueAnimator, and its
 * DiamondHeadUpdateListener writes offsetX and alpha so the squares converge, spread and fade.
 * stop and detaching cancel that animator and restore offsetX and alpha, so the next draw shows
 * the resting pattern.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.sw.huomadianjing.R;

public class DiamondRefreshHead extends RefreshHead {

    private Paint paint;

    /**
     * Width of the pattern, nine units. Each square is placed from the left edge (screenWidth -
     * gridWidth) / 2, which centers it.
     */
    private int gridWidth;
    /**
     * One hundredth of the measured width. It is computed on the first measure only, and every
     * square, gap and offset is a multiple of it.
     */
    private int unit;

    private int screenWidth;
    private int measuredHeight;
    /**
     * Display size, read once in init. Its width is the default when the width spec is not
     * EXACTLY.
     */
    private Point screenSize = new Point();

    // 动画进度量
    int offsetX;
    /**
     * Paint alpha from 0 to 255 applied to every color group. stopAnimation puts it back to 255.
     */
    int alpha = 255;
    /**
     * Each group is shifted up by its own offset. maxOffset means fully raised and 0 means resting
     * in place.
     */
    private int greenOffset;
    private int purpleOffset;
    private int deepPurpleOffset;
    private int deepOrangeOffset;

    private ValueAnimator animator;
    /**
     * Fourteen units, set once on the first measure, and the full height a group drops through
     * during the pull.
     */
    private int maxOffset;

    public DiamondRefreshHead(Context context) {
        super(context);
        init();
    }

    public DiamondRefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Fills screenSize before the first measure, because onMeasure uses its width as the
        // default.
        wm.getDefaultDisplay().getSize(screenSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a measured width of 1080 gives unit 10, gridWidth 90 and maxOffset 140. The
        // default height is then 90 plus vertical padding.
        screenWidth = measureSize(widthMeasureSpec, screenSize.x + getPaddingLeft() + getPaddingRight());
        if (unit == 0)unit = (int) (screenWidth * 1.0f / 100);
        if (gridWidth == 0)gridWidth = unit * 9;
        // Because of the zero checks, all four groups start fully raised only on the first
        // measure. Later measures keep whatever progress has been set.
        if (maxOffset == 0){
            maxOffset = unit * 14;
            deepPurpleOffset = deepOrangeOffset = purpleOffset = greenOffset = maxOffset;
        }
        measuredHeight = measureSize(heightMeasureSpec, unit * 9 +getPaddingTop() + getPaddingBottom());
        // When negative padding makes the default height negative, the height is forced to 0, even
        // under an EXACTLY spec.
        if (unit * 9 +getPaddingTop() + getPaddingBottom() < 0)measuredHeight = 0;
        // 这里是控制整个头部高度
        setMeasuredDimension(screenWidth, measuredHeight);
    }

    /**
     * AT_MOST caps the default at the spec size, EXACTLY takes the spec size, and UNSPECIFIED
     * keeps the default. An unknown mode falls back to the spec size.
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            default:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Green group: squares in column 0 at rows 4 and 6 units, moved right by 2 * offsetX. The
        // lower square also rises by offsetX.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.material_green_a700));
        // 渐变透明度
        paint.setAlpha(alpha);
        for (int i = 0; i < 2; i++) {
            canvas.drawRect((screenWidth - gridWidth) / 2 + offsetX * 2, unit * 2 + unit  * 2 * (i + 1) - greenOffset - (i == 1 ?  offsetX : 0) + getPaddingTop(),
                    (screenWidth - gridWidth) / 2 + unit + offsetX * 2, unit * 2 + unit + unit  * 2 * (i + 1) - greenOffset - (i == 1 ? offsetX : 0) + getPaddingTop(), paint);
        }
        // Green bar along the bottom row, from x 2 to 7 units. offsetX narrows it from both ends
        // and lifts it.
        canvas.drawRect((screenWidth - gridWidth) / 2 + unit * 2 + offsetX, unit * 2 + unit  * 2 * 2 - greenOffset - offsetX + getPaddingTop(),
                (screenWidth - gridWidth) / 2 + unit * 2 + unit * 3 + unit * 2 - offsetX, unit * 2 + unit  * 2 * 2 + unit - greenOffset - offsetX + getPaddingTop(), paint);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.material_purple_700));
        paint.setAlpha(alpha);
        // Purple group: the middle row at y 4 units, columns 2, 4 and 6. The outer two move inward
        // by offsetX.
        for (int i = 0; i < 3; i++) {
            canvas.drawRect((screenWidth - gridWidth) / 2 + unit * 2 * (i + 1) + (i == 0 ? offsetX : i == 2 ? -offsetX : 0),
                    unit * 2 + unit * 2 - purpleOffset + getPaddingTop(),
                    (screenWidth - gridWidth) / 2 + unit + unit * 2 * (i + 1) + (i == 0 ? offsetX : i == 2 ? -offsetX : 0),
                    unit * 2 + unit + unit * 2 - purpleOffset + getPaddingTop(), paint);
        }

        paint.setColor(ContextCompat.getColor(getContext(), R.color.material_deep_purple_a700));
        paint.setAlpha(alpha);
        // Deep purple group: column 8 at rows 2, 4 and 6, moved left by 2 * offsetX. The top and
        // bottom squares close toward the middle row.
        for (int i = 0; i < 3; i++) {
            canvas.drawRect((screenWidth - gridWidth) / 2 + unit * 2 * 4 - offsetX * 2,
                    unit * 2 + unit * 2 * i - deepPurpleOffset + (i == 0 ?  offsetX : i == 2 ? -offsetX : 0) + getPaddingTop(),
                    (screenWidth - gridWidth) / 2 + unit + unit * 2 * 4 - offsetX * 2,
                    unit * 2 + unit + unit * 2 * i - deepPurpleOffset + (i == 0 ?  offsetX : i == 2 ? -offsetX : 0) + getPaddingTop(), paint);
        }

        paint.setColor(ContextCompat.getColor(getContext(), R.color.material_deep_orange_a200));
        paint.setAlpha(alpha);
        // Deep orange group: the top row at y 2 units, columns 0 to 6. It drops by offsetX while
        // the outer squares move inward.
        for (int i = 0; i < 4; i++) {
            canvas.drawRect((screenWidth - gridWidth) / 2 + unit * 2 * i + (i == 0 ?  offsetX * 2 : i == 1 ? offsetX : i == 3 ? -offsetX : 0),
                    unit * 2 - deepOrangeOffset + offsetX + getPaddingTop(),
                    (screenWidth - gridWidth) / 2 + unit + unit * 2 * i + (i == 0 ?  offsetX * 2 : i == 1 ? offsetX : i == 3 ? -offsetX : 0),
                    unit * 2 + unit - deepOrangeOffset + offsetX + getPaddingTop(), paint);
        }
    }

    @Override
    public void setPullProgress(float progress) {
        // The first 0.9 of pull only lifts green further. Raw 0.5 gives -0.4, so greenOffset =
        // 0.65 / 0.25 * maxOffset = 2.6 * maxOffset.
        progress -= 0.9f;
        // Past raw 1.9 every group rests in place.
        if (progress > 1){
            deepOrangeOffset = deepPurpleOffset = purpleOffset = greenOffset = 0;
        } else if (animator != null && animator.isRunning()){
            deepOrangeOffset = deepPurpleOffset = purpleOffset = greenOffset = 0;
        } else if(progress <= 0.25){
            // Each quarter of the shifted progress lowers one group: green, then purple, then deep
            // purple, then deep orange. Example: raw 1.3 gives 0.4, which is in the purple band,
            // so purpleOffset = 0.1 / 0.25 * 140 = 56 with maxOffset 140.
            greenOffset = (int) ((0.25 - progress) * maxOffset * 1.0 / 0.25);
            deepOrangeOffset = deepPurpleOffset = purpleOffset = maxOffset;
        } else if(progress <=  0.5){
            purpleOffset = (int) ((0.5 - progress) * maxOffset * 1.0 / 0.25);
            greenOffset = 0;
            deepOrangeOffset = deepPurpleOffset = maxOffset;
        } else if (progress <= 0.75){
            deepPurpleOffset = (int) ((0.75 - progress) * maxOffset * 1.0 / 0.25);
            purpleOffset = greenOffset = 0;
            deepOrangeOffset = maxOffset;
        } else if (progress <= 1){
            deepOrangeOffset = (int) ((1 - progress) * maxOffset * 1.0f / 0.25);
            deepPurpleOffset = purpleOffset = greenOffset = 0;
        }
        // 刷新View
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public boolean isRefreshing() {
        return animator != null && animator.isRunning();
    }

    @Override
    public boolean isOffsetZero() {
        // Deep orange is the last group to drop, so this becomes true only when the whole pattern
        // has settled. RefreshLayout requires it before it enters the release state.
        return deepOrangeOffset == 0;
    }

    @Override
    public void stop() {
        stopAnimation();
        postInvalidate();
    }

    @Override
    public void start() {
        // Repeated start calls while running are ignored, so animators never stack.
        if (animator != null && animator.isRunning())return;
        animator = new ValueAnimator();
        // The value goes from 0 to 2 units in 300 ms. It then reverses without end, so each pulse
        // lasts 600 ms.
        animator.setIntValues(0, unit * 2);
        animator.addUpdateListener(new DiamondHeadUpdateListener(this));
        animator.setDuration(300);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    /**
     * Listeners are detached before cancel, so the cancelled animator no longer writes into this
     * view. offsetX and alpha are reset even when nothing was running.
     */
    private void stopAnimation() {
        if (animator != null && animator.isRunning()){
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        offsetX = 0;
        alpha = 255;
    }
}
