/*
 * Supplies the header for a pull-to-refresh frame by inflating a text-and-icon layout into itself
 * and reacting to the frame's lifecycle callbacks. When a refresh begins, a looping rotation of
 * the icon starts after a short delay. On completion the text switches to a done message, the
 * rotation is cancelled and the icon is hidden, and on reset the loading text and icon come back.
 * The callbacks only touch the views and animator built by initView, so every constructor calls it
 * first.
 */
package qiso.czc.customview.czc_version10.pulltorefresh_view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.PtrUIHandler;

import dalvevex.cn.R;

/**
 * <p/>
 * 用于下拉刷新的HeaderView
 */
public class PullToRefreshHeader extends FrameLayout implements PtrUIHandler

{
    public static final String TAG = PullToRefreshHeader.class
            .getName();

    //正在刷新时的控件
    TextView tipText;
    ImageView loadingIcon;
    ObjectAnimator rotateAnimator;


    public PullToRefreshHeader(Context context)
    {
        super(context);
        initView(null);
    }

    public PullToRefreshHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(attrs);
    }

    public PullToRefreshHeader(Context context, AttributeSet attrs,
                               int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * The attrs argument is not read; the layout is inflated with this view as root, so its
     * children become children of the header.
     */
    private void initView(AttributeSet attrs)
    {

        View header = LayoutInflater.from(getContext()).inflate(
                R.layout.cube_views_load_more_default_head, this);

        tipText = (TextView)
                header.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        loadingIcon = (ImageView) header.findViewById(R.id.loading_icon);

        // One cycle turns the icon from 0 to 360 degrees in 1000 ms; with REVERSE the next cycle
        // turns it back from 360 to 0, repeating until cancel() in onUIRefreshComplete.
        rotateAnimator = ObjectAnimator
                .ofFloat(loadingIcon, "rotation", 0, 360)
                .setDuration(1000);

        rotateAnimator
                .setRepeatMode(ObjectAnimator.REVERSE);
        rotateAnimator
                .setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * Restores the loading hint and shows the icon again, undoing what onUIRefreshComplete hid.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame)
    {
        tipText.setText(R.string.xlistview_header_hint_loading);
        Log.d(TAG, "onUIReset");
        loadingIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame)
    {
        Log.d(TAG, "onUIRefreshPrepare");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame)
    {
        // The no-argument Handler posts to the calling thread's looper, so the animator starts on
        // that thread 150 ms after the refresh begins.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                rotateAnimator.start();
            }
        }, 150);


        Log.d(TAG, "onUIRefreshBegin");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch,
                                  byte status, PtrIndicator indicator)
    {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean success)
    {
        tipText.setText(R.string.xlistview__complete);
        rotateAnimator.cancel();
        loadingIcon.setVisibility(View.GONE);
        Log.d(TAG, "onUIRefreshComplete");
    }
}
