/*
 * Click listener base that forwards a click to onDebouncedClick only when more than one second has
 * passed since the last forwarded click. Each click is wrapped in the tracing agent's enter and
 * exit calls.
 */
package qiso.czc.utils.czc_version10;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

/**
 * 防抖动按钮点击监听器。防止1秒内重复性点击。
 */
@NBSInstrumented
public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Ignored clicks do not move the timer. For example, clicks at 5000, 5600 and 6100 ms fire
        // at 5000 and 6100, because 6100 − 5000 = 1100.
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
            onDebouncedClick(view);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    protected abstract void onDebouncedClick(View view);
}
