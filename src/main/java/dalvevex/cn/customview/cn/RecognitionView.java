/*
 * Stacks three children in the frame: the picture filling it, a 2 dp line that crosses from top to
 * bottom without end, and a close label in the top-start corner. The picture is loaded by path
 * through the shared image loader. The listener is reached only from the close label.
 */
package dalvevex.cn.customview.cn;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import qiso.czc.service.czc_version10.ImageLoaderApplication;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The picture being searched for, shown full screen with a moving scan line while the search
 * runs; its close button reports onCameraClosed.
 */
@NBSInstrumented
public class RecognitionView extends FrameLayout {

    private final ImageView imageView;

    public RecognitionView(Context context, final OnRecognitionListener listener) {
        super(context);
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Fit center keeps the whole picture visible at its own aspect ratio, with the black
        // background showing around it.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        View scanLine = new View(context);
        scanLine.setBackgroundColor(Color.parseColor("#8000FF00"));
        addView(scanLine, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2)));
        // The Y delta runs from 0 to 1 times the parent's height while X stays put, so the line
        // sweeps the full height on each pass.
        TranslateAnimation scan = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1);
        // Each pass takes 1.5 s; with the default restart mode it jumps back to the top after
        // every pass.
        scan.setDuration(1500);
        scan.setRepeatCount(Animation.INFINITE);
        scanLine.startAnimation(scan);

        TextView close = new TextView(context);
        close.setText("✕");
        // The visible text is only a symbol, so the content description gives screen readers a
        // spoken label.
        close.setContentDescription("关闭");
        close.setTextColor(Color.WHITE);
        close.setTextSize(22);
        // The 16 dp padding enlarges the area a finger can hit around the small glyph.
        close.setPadding(dp(16), dp(16), dp(16), dp(16));
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The listener may be null, and then the label does nothing.
                if (listener != null) {
                    listener.onCameraClosed();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Added last, so it draws above the picture and the scan line and receives touches first.
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** A local file path or a URL. */
    public void setImagePath(String path) {
        ImageLoaderApplication.getImageLoader().displayImage(imageView, path);
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 2 dp at density 1.5 is 3.0 + 0.5, giving 3.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnRecognitionListener {
        void onCameraClosed();
    }
}
