package dalvevex.cn.utils.cn;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics of one screen (Umeng analytics): start when the page opens, stop when it
 * closes.
 */
public class StatTracker {

    private final String page;

    public StatTracker(Context context, String page) {
        this.page = page;
    }

    public void start() {
        MobclickAgent.onPageStart(page);
    }

    public void stop() {
        MobclickAgent.onPageEnd(page);
    }
}
