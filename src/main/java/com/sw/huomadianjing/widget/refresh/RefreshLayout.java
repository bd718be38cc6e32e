/*
 * Places a content view under an inflated refresh header and turns vertical drags at the top of a
 * RecyclerView into pull-to-refresh. The header is hidden by a top padding of minus its height.
 * dispatchTouchEvent moves that padding by 35% of the drag, updates the status text and the head's
 * pull progress, and on release animates the padding to 0 or back to hidden. Events pass straight
 * to children when the first item is not fully visible and on sideways drags, and upward drags are
 * forwarded too unless a refresh is showing. Quick taps are replayed so children still get clicks.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.utils.DateUtils;

public class RefreshLayout extends RelativeLayout {

    /**
     * IDLE: no pull is active. PULL_DOWN: the header is dragged but short of the threshold.
     * RELEASE: lifting will keep the header shown.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_PULL_DOWN = 1;
    static final int STATE_RELEASE = 2;
    static final int STATE_LOADING = 3;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Stays -1 unless the content is a RecyclerView with a layout manager. In that case dispatch
     * gives events straight to children unless a reset animation is running.
     */
    private int firstVisiblePosition = -1;

    RefreshHead refreshHead;
    TextView statusText;
    private TextView timeText;

    // 刷新动画
    ValueAnimator animator;

    /**
     * Inflated without a parent and added first, so it is child 0.
     */
    View headerView;
    private View contentView;

    /**
     * Set by move events and read on lift to choose the target padding.
     */
    int refreshState = STATE_IDLE;

    // 刷新头部进度
    float pullRatio;
    /**
     * The paging touch slop. A lift whose vertical travel stays below it counts as a tap.
     */
    private int touchSlop;

    // 按下和抬起信息
    private float deltaX;
    /**
     * Reset on every event while the list is not at top, so the pull distance starts from the
     * moment the first item becomes fully visible.
     */
    float downY;
    private float deltaY;
    private float downX;
    /**
     * The gesture began while the header was showing, either refreshing or animating. Padding is
     * then measured from 0 rather than -headerHeight.
     */
    boolean isHeadTouching;
    private boolean isTouchDown;
    // 移动或滚动的发送状态
    private boolean isMoveSent;
    private boolean isRefreshing = false;
    float currentY;
    /**
     * Full header height. A top padding of -headerHeight hides the header.
     */
    int headerHeight;
    // 按下的时间，用于短时按下弹起处理，转发为点击之类事件来使用
    private long downTime;

    /**
     * Set just before a tap is re-dispatched, so the recursive call takes the replay branch
     * exactly once.
     */
    private boolean isReplayingClick;

    OnRefreshListener refreshListener;
    private int[] spanPositions;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));

        headerView = LayoutInflater.from(context).inflate(R.layout.lv_header, null);
        refreshHead = headerView.findViewById(R.id.refresh_head);
        statusText = headerView.findViewById(R.id.tv_refresh_note);
        timeText = headerView.findViewById(R.id.tv_refresh_time);
        addView(headerView);
        updateTimeText();

        addLayoutListener();
    }

    private void updateTimeText() {
        // Shows the stored time of the last refresh, or the current time if none is stored.
        String lastTime = TextUtils.isEmpty(AppConstants.lastRefreshTime) ? DateUtils.formatDateTime(System.currentTimeMillis()) : AppConstants.lastRefreshTime;
        timeText.setText("上次更新：" + lastTime);
    }

    private void addLayoutListener() {
        // 注册监听去获取headerView的高度
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 1 is the first view from XML, because init added the header at index 0 during
        // construction.
        contentView = getChildAt(1);
        ((LayoutParams) contentView.getLayoutParams()).addRule(BELOW, R.id.ll_header);
        if (contentView instanceof RecyclerView){
            recyclerView = (RecyclerView)contentView;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Must run before the position check below, so that check sees the current scroll state.
        updateFirstVisiblePosition();
        boolean superResult;

        // 检查当前的第一个item的位置
        // 如果第一个item显示不完整，则手势事件转发到子View来处理
        currentY = event.getY();
        // With the list scrolled away from the top, children get events directly unless the header
        // is animating.
        if (firstVisiblePosition != 0){
            isMoveSent = false;
            if (animator == null || !animator.isRunning()){
                // 再次初始化downY，在第一个可见item进入零位置时很有用
                downY = event.getY();
                if (refreshHead.isRefreshing()){
                    isHeadTouching = false;
                }
                isTouchDown = false;
                return super.dispatchTouchEvent(event);
            }
        }
        // The replayed DOWN is delivered as UP, so children see the tap's lift once.
        if (isReplayingClick){
            // 快速点击只重放一次，按下事件转为抬起
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                event.setAction(MotionEvent.ACTION_UP);
            }
            isReplayingClick = false;
            superResult =  super.dispatchTouchEvent(event);
        }else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    downY = event.getY();
                    downX = event.getX();
                    deltaY = 0;
                    deltaX = 0;
                    isTouchDown = true;
                    // Touching a visible, refreshing header or an animating one lets a drag move
                    // the header from where it stands.
                    if (refreshHead.isRefreshing() && headerView.getPaddingTop() > -headerHeight){
                        isHeadTouching = true;
                    }else if(animator != null && animator.isRunning()){
                        isHeadTouching = true;
                    }
                    superResult = super.dispatchTouchEvent(event);
                    break;
                case MotionEvent.ACTION_UP:
                    isMoveSent = false;
                    isHeadTouching = false;
                    isTouchDown = false;
                    // A lift after a mostly horizontal drag goes to children unchanged.
                    if (Math.abs(deltaX) - Math.abs(deltaY) > 4){
                        // 左右拖拽
                        return super.dispatchTouchEvent(event);
                    }
                    LogUtil.e(System.currentTimeMillis() - downTime + ";" + deltaY + ";" + touchSlop);
                    // A press of up to 1 s with vertical travel under the slop is a tap. The
                    // recursive call turns it back into UP for the children.
                    if (System.currentTimeMillis() - downTime <= 1000 && Math.abs(deltaY) < touchSlop){
                        // 快速点击，重塑事件
                        deltaY = 0;
                        isReplayingClick = true;
                        event.setAction(MotionEvent.ACTION_DOWN);
                        dispatchTouchEvent(event);
                        // A small pull still hides the part of the header it revealed.
                        if (animator != null && animator.isRunning()
                                || refreshState != STATE_PULL_DOWN || headerView.getPaddingTop() == -headerHeight){
                            return true;
                        }
                    }
                    // A lift after a pull animates the header. Release goes to 0 so the header
                    // stays shown, and any other state goes back to -headerHeight, over 250 ms.
                    deltaY = 0;
                    deltaX = 0;
                    if (animator != null && animator.isRunning()
                            || refreshState == STATE_IDLE || headerView.getPaddingTop() == -headerHeight){
                        superResult = super.dispatchTouchEvent(event);
                        break;
                    }
                    animator = new ValueAnimator();
                    if (refreshState == STATE_RELEASE){
                        animator.setIntValues(headerView.getPaddingTop(), 0);
                    }else if (refreshState == STATE_PULL_DOWN){
                        animator.setIntValues(headerView.getPaddingTop(), -headerHeight);
                    }else {
                        animator.setIntValues(headerView.getPaddingTop(), -headerHeight);
                    }
                    animator.addUpdateListener(new ResetAnimatorUpdateListener(this));
                    animator.addListener(new ResetAnimatorListener(this));
                    animator.setDuration(250);
                    animator.start();
                    // The lift is consumed, so children do not react to the end of a pull.
                    superResult = true;
                    break;

                case MotionEvent.ACTION_MOVE:
                    LogUtil.e("ACTION_MOVE: " + event.getY());
                    deltaY = event.getY() - downY;
                    deltaX = event.getX() - downX;
                    // Moves are swallowed while the header animates, so padding is not changed
                    // twice.
                    if (animator != null && animator.isRunning()){
                        return true;
                    }

                    if (Math.abs(deltaX) - Math.abs(deltaY) > 4){
                        // 左右拖拽
                        return super.dispatchTouchEvent(event);
                    }

                    if (deltaY > 0){
                        // The threshold is damped drag beyond the header height. With headerHeight
                        // 200, deltaY must exceed about 572 px, and the head must also report its
                        // offset as zero.
                        if (refreshHead.isOffsetZero() && deltaY * 0.35f > headerHeight){
                            // 达到刷新
                            refreshState = STATE_RELEASE;
                            statusText.setText("释放刷新...");
                            // Records the refresh time once the threshold is reached, for the next
                            // time the header is shown.
                            AppConstants.lastRefreshTime = DateUtils.formatDateTime(System.currentTimeMillis());
                        }else {
                            refreshState = STATE_PULL_DOWN;
                            statusText.setText("下拉刷新...");
                            updateTimeText();
                        }
                        if (isHeadTouching){
                            // Starting from a shown header, the drag adds to padding 0 instead of
                            // -headerHeight.
                            headerView.setPadding(0, (int) (0 + deltaY * 0.35f), 0, 0);
                        }else {
                            headerView.setPadding(0,(int) (-headerHeight + deltaY * 0.35f), 0, 0);
                            // Example: deltaY 500 and headerHeight 200 give a ratio of 1.0. The
                            // diamond head shifts that to 0.1, lowering green.
                            pullRatio = deltaY * 1.0f / 2.5f / headerHeight;
                            if (!refreshHead.isRefreshing())refreshHead.setPullProgress(pullRatio);
                        }
                        superResult = true;

                    }else if(deltaY < 0){
                        // Pushing up on a refreshing, visible header slides it up instead of
                        // scrolling the list.
                        if (isHeadTouching && isTouchDown && headerView.getPaddingTop() > -headerHeight && refreshHead.isRefreshing()){
                            headerView.setPadding(0, (int) (0 + deltaY * 0.35f), 0, 0);
                            refreshState = STATE_PULL_DOWN;
                            superResult = true;
                        }else {
                            refreshState = STATE_IDLE;
                            // The first forwarded upward move is sent as DOWN so children start a
                            // fresh gesture. Later moves go as MOVE.
                            if (!isMoveSent){
                                event.setAction(MotionEvent.ACTION_DOWN);
                                isMoveSent = true;
                            }else {
                                event.setAction(MotionEvent.ACTION_MOVE);
                            }
                            // Hides any revealed header at once before the list scrolls.
                            if (headerView.getPaddingTop() > -headerHeight){
                                headerView.setPadding(0, -headerHeight, 0, 0);
                            }
                            superResult = super.dispatchTouchEvent(event);
                        }
                    }else {
                        superResult = super.dispatchTouchEvent(event);
                    }
                    break;
                default:
                    superResult = super.dispatchTouchEvent(event);
            }
        }
        return superResult;
    }

    /**
     * Uses the first completely visible position. The staggered grid array is sized from the span
     * count on first use, and only span 0 is read.
     */
    private void updateFirstVisiblePosition(){
        if (recyclerView != null && recyclerView.getLayoutManager() != null){
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager){
                if (spanPositions == null) spanPositions = new int[((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount()];
                ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPositions(spanPositions);
                firstVisiblePosition = spanPositions[0];
            }else if (recyclerView.getLayoutManager() instanceof GridLayoutManager){
                firstVisiblePosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }else {
                firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the header animation with listeners removed, and drops the reference so a later
        // check starts fresh.
        if (animator != null && animator.isRunning()){
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void notifyRefresh() {
        // Posted on the head's queue rather than run inline.
        refreshHead.post(new NotifyRefreshRunnable(this));
    }

    /**
     * Callback target stored by setRefreshListener.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }


}
