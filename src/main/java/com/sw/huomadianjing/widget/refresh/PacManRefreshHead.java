/*
 * Draws a Pac-Man arc that moves across a strip of five dots, eating them, as a refresh indicator.
 * Sizes derive from unit, which is a fiftieth of the first measured width. start posts a
 * PacManStartRunnable, which builds four chained animators. Their listeners write offsetX,
 * stepIndex, mouthDegrees, dotRadius and dotStates on this object and request redraws. onDraw
 * turns those fields into a mouth opening and the set of dots to skip. resetAnimation, called from
 * stop and on detach, cancels the chain and restores the fields.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.sw.huomadianjing.R;

public class PacManRefreshHead extends RefreshHead{

    private Paint paint;

    /**
     * Twelve units, the distance Pac-Man travels. It also centers the path.
     */
    private int pathWidth;
    /**
     * Package-visible because the update listeners divide by it.
     */
    int unit;

    private int measuredWidth;
    private int measuredHeight;
    private Point screenSize = new Point();

    private RectF bounds = new RectF();

    // 动画
    int offsetX;
    private float mouthAngle;
    /**
     * The four legs and the set that chains them. They are assigned by PacManStartRunnable and
     * cancelled in resetAnimation.
     */
    ValueAnimator eatAnimator;
    ValueAnimator mouthAnimator;
    ValueAnimator moveAnimator;
    ValueAnimator mouthCloseAnimator;
    AnimatorSet animatorSet;
    /**
     * offsetX / unit. Odd values make onDraw close the mouth within that step, and they select
     * which dot is eaten.
     */
    int stepIndex;
    /**
     * Rotation subtracted from the arc's start angle, where 180 points the mouth left.
     */
    int mouthDegrees = -1;
    int dotRadius;
    /**
     * Entry i equals i once dot i has been eaten. -1 means the dot is drawn.
     */
    int[] dotStates;


    public PacManRefreshHead(Context context) {
        super(context);
        initPaint(context, null);
    }

    public PacManRefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PacManRefreshHead);
            // Uses the first styleable attribute as the fill color. Without attrs the paint keeps
            // its default color.
            paint.setColor(typedArray.getColor(0, ContextCompat.getColor(context, R.color.material_black55)));
            typedArray.recycle();
        }
        paint.setStyle(Paint.Style.FILL);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(screenSize);
        dotStates = new int[]{-1, -1, -1, -1, -1};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size is fixed on the first measure. Later passes reuse it even if the specs change.
        if (measuredWidth == 0){
            measuredWidth = measureSize(widthMeasureSpec, screenSize.x + getPaddingLeft() + getPaddingRight());
            paint.setStrokeWidth(measuredWidth * 1.0f / 200);
            // Example: width 1000 gives unit 20, pathWidth 240, dotRadius 6, stroke 5 and a
            // default height of 80 plus padding.
            unit = (int) (measuredWidth * 1.0f / 50);
            pathWidth = unit * 12;
            dotRadius = unit/3;
            measuredHeight = measureSize(heightMeasureSpec, unit * 4 +getPaddingTop() + getPaddingBottom());
            if (unit * 4 +getPaddingTop() + getPaddingBottom() < 0)measuredHeight = 0;
        }
        // 这里是控制整个头部高度
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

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
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Within an odd step the mouth closes as offsetX advances. With unit 20 and offsetX 30,
        // stepIndex is 1 and mouthAngle = 10 * 3.375 = 33.75, leaving a half-opening of 11.25
        // degrees.
        if (stepIndex % 2 != 0 && offsetX <= unit * 11){
            mouthAngle = (offsetX - unit * stepIndex) * (45.0f / unit * 1.5f);
        }else {
            mouthAngle = 0;
        }

        // A circle two units across. Its left edge starts at the centered path and moves with
        // offsetX.
        bounds.set((measuredWidth - pathWidth) / 2 + offsetX, unit + getPaddingTop(), (measuredWidth - pathWidth) / 2 + unit * 2 + offsetX, unit * 3 + getPaddingTop());
        // The gap is centered on the right at zero rotation. Its sweep is 360 minus twice the
        // half-opening. mouthDegrees 180 swings the gap to the left.
        canvas.drawArc(bounds,  45 - mouthAngle - mouthDegrees, 360 - (45 - mouthAngle) * 2, true, paint);
        for (int i = 0; i < 5; i++){
            // Dot (stepIndex - 1) / 2 is eaten once the half-opening is at most atan(0.25), about
            // 14 degrees. Once marked it stays hidden until a mouth listener or resetAnimation
            // clears dotStates.
            if (stepIndex != 0 && ((stepIndex - 1) / 2 == i && (45 - mouthAngle) <= Math.toDegrees(Math.atan(0.25))) || dotStates[i] == i){
                // 边画边吃掉
                dotStates[i] = i;
            }else {
                // Dots sit at 3, 5, 7, 9 and 11 units from the path start, because offsetX cancels
                // out of bounds.right. They are level with the circle's center.
                canvas.drawCircle(bounds.right - offsetX + unit * (i * 2 + 1), bounds.top + unit, dotRadius, paint);
            }
        }
    }

    /**
     * Pulling gives no visual feedback in this head.
     */
    @Override
    public void setPullProgress(float progress) {

    }

    @Override
    public boolean isRefreshing() {
        return animatorSet != null && animatorSet.isRunning();
    }

    @Override
    public boolean isOffsetZero() {
        // True when this view's own top padding is non-negative. RefreshLayout requires it before
        // the release state.
        return getPaddingTop() >= 0;
    }

    @Override
    public void stop() {
        resetAnimation();
        postInvalidate();
    }

    @Override
    public void start() {
        // Defers building the animators to the view's message queue.
        post(new PacManStartRunnable(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetAnimation();
    }

    private void resetAnimation() {
        // Returns early when the set is not running, leaving the fields unchanged. Listeners are
        // removed before each cancel so the end listener cannot restart the set.
        if (animatorSet == null || !animatorSet.isRunning())return;
        eatAnimator.removeAllListeners();
        eatAnimator.removeAllUpdateListeners();
        eatAnimator.cancel();
        mouthAnimator.removeAllListeners();
        mouthAnimator.removeAllUpdateListeners();
        mouthAnimator.cancel();
        moveAnimator.removeAllListeners();
        moveAnimator.removeAllUpdateListeners();
        moveAnimator.cancel();
        mouthCloseAnimator.removeAllListeners();
        mouthCloseAnimator.removeAllUpdateListeners();
        mouthCloseAnimator.cancel();
        animatorSet.removeAllListeners();
        animatorSet.cancel();

        stepIndex = 0;
        mouthAngle = 0;
        mouthDegrees = 0;
        offsetX = 0;
        for (int i = 0; i< dotStates.length; i++){
            dotStates[i] = -1;
        }
    }
}
