// Small working replacement of the ultra-pull-to-refresh load-more fork (in.srain.cube.views.ptr), written from
// this app's callers: a layout around one content view that is pulled down to refresh (a header shows above it)
// and, with a PtrHandler2, pulled up at its end to load more (a footer shows below it). Mode says which pulls are on.
package in.srain.cube.views.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Reads none of the XML attributes that ultra-pull-to-refresh's PtrFrameLayout takes, such as
 * resistance, refresh ratio, close durations and header or content ids, so resistance stays 1.7
 * and every slide lasts 200 ms.
 */
public class PtrFrameLayout extends ViewGroup {

    public enum Mode { NONE, REFRESH, LOAD_MORE, BOTH }

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private static final float RESISTANCE = 1.7f;

    private Mode mode = Mode.BOTH;
    private PtrHandler handler;
    private View header, footer, content;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final PtrIndicator indicator = new PtrIndicator();
    private byte status = PTR_STATUS_INIT;
    private boolean loadingMore, dragging, underTouch;
    private float downY, lastY;
    private int offset;
    private final int touchSlop, defaultOffset;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultOffset = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Content is the last child that is neither the header nor the footer, whatever its id;
        // the library picks it by the ptr_content id or by child order instead.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) content = child;
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        handler = ptrHandler;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setHeaderView(View view) {
        header = replace(header, view);
    }

    public void setFooterView(View view) {
        footer = replace(footer, view);
    }

    private View replace(View old, View view) {
        if (old != null && old != view) {
            removeView(old);
            uiHandlers.remove(old);
        }
        if (view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public void addPtrUIHandler(PtrUIHandler uiHandler) {
        if (!uiHandlers.contains(uiHandler)) uiHandlers.add(uiHandler);
    }

    /** Starts a refresh as if the user had pulled the header down and let go. */
    public void autoRefresh() {
        if (status != PTR_STATUS_INIT) return;
        loadingMore = false;
        status = PTR_STATUS_PREPARE;
        for (PtrUIHandler h : new ArrayList<>(uiHandlers)) h.onUIRefreshPrepare(this);
        startLoading();
    }

    /** Ends the running refresh or load more: the header or footer goes back out of sight. */
    public void refreshComplete() {
        if (status != PTR_STATUS_LOADING) return;
        status = PTR_STATUS_COMPLETE;
        for (PtrUIHandler h : new ArrayList<>(uiHandlers)) h.onUIRefreshComplete(this, !loadingMore);
        animateTo(0);
    }

    private boolean canRefresh() {
        return (mode == Mode.REFRESH || mode == Mode.BOTH) && handler.checkCanDoRefresh(this, content, header);
    }

    private boolean canLoadMore() {
        return (mode == Mode.LOAD_MORE || mode == Mode.BOTH) && handler instanceof PtrHandler2
                && ((PtrHandler2) handler).checkCanDoLoadMore(this, content, footer);
    }

    private int edgeHeight() {
        View edge = loadingMore ? footer : header;
        int h = edge != null ? edge.getMeasuredHeight() : 0;
        return h > 0 ? h : defaultOffset;
    }

    private void startLoading() {
        status = PTR_STATUS_LOADING;
        animateTo(loadingMore ? -edgeHeight() : edgeHeight());
        for (PtrUIHandler h : new ArrayList<>(uiHandlers)) h.onUIRefreshBegin(this);
        if (handler == null) return;
        if (loadingMore) ((PtrHandler2) handler).onLoadMoreBegin(this);
        else handler.onRefreshBegin(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || content == null || handler == null) return super.dispatchTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                underTouch = true;
                dragging = false;
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = e.getY();
                if (!dragging) {
                    if (status != PTR_STATUS_INIT || Math.abs(y - downY) < touchSlop) break;
                    boolean down = y > downY;
                    if (!(down ? canRefresh() : canLoadMore())) break;
                    dragging = true;
                    loadingMore = !down;
                    lastY = y;
                    status = PTR_STATUS_PREPARE;
                    indicator.setOffsetToRefresh(edgeHeight());
                    for (PtrUIHandler h : new ArrayList<>(uiHandlers)) h.onUIRefreshPrepare(this);
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                int target = offset + Math.round((y - lastY) / RESISTANCE);
                lastY = y;
                moveTo(loadingMore ? Math.min(0, target) : Math.max(0, target));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                underTouch = false;
                if (dragging) {
                    dragging = false;
                    if (offset != 0 && indicator.isOverOffsetToRefresh()) startLoading();
                    else animateTo(0);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void animateTo(int y) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, y).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                moveTo((Integer) a.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (offset == 0 && status != PTR_STATUS_LOADING && status != PTR_STATUS_INIT) {
                    status = PTR_STATUS_INIT;
                    for (PtrUIHandler h : new ArrayList<>(uiHandlers)) h.onUIReset(PtrFrameLayout.this);
                }
            }
        });
        animator.start();
    }

    private void moveTo(int y) {
        int delta = y - offset;
        if (delta == 0) return;
        offset = y;
        indicator.setCurrentPos(y);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).offsetTopAndBottom(delta);
        invalidate();
        for (PtrUIHandler h : new ArrayList<>(uiHandlers)) h.onUIPositionChange(this, underTouch, status, indicator);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.end();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int padW = getPaddingLeft() + getPaddingRight(), padH = getPaddingTop() + getPaddingBottom();
        int w = 0, h = 0;
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthSpec, padW, lp.width), getChildMeasureSpec(heightSpec, padH, lp.height));
            w = content.getMeasuredWidth();
            h = content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(Math.max(w + padW, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(h + padH, getSuggestedMinimumHeight()), heightSpec));
        int innerW = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - padW, MeasureSpec.EXACTLY);
        if (content != null && content.getVisibility() != GONE && content.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
            content.measure(innerW, MeasureSpec.makeMeasureSpec(getMeasuredHeight() - padH, MeasureSpec.EXACTLY));
        }
        for (View edge : new View[]{header, footer}) {
            if (edge != null) edge.measure(innerW, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop() + offset;
        int contentBottom = top + (content != null ? content.getMeasuredHeight() : 0);
        if (content != null) content.layout(left, top, left + content.getMeasuredWidth(), contentBottom);
        if (header != null) header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        int footerTop = Math.max(contentBottom, b - t - getPaddingBottom() + offset);
        if (footer != null) footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
