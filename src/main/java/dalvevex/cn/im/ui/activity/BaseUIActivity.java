/*
 * Base for screens whose layout holds a Toolbar. onCreate inflates getLayoutId() and then calls
 * initToolbar, where subclasses call setupToolbar with their ToolBarOptions. setupToolbar sets the
 * title, makes the Toolbar the action bar and, when asked, adds a navigation icon whose click
 * calls navigateBack.
 */
package dalvevex.cn.im.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.model.ToolBarOptions;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 设置toolBar
 */
public abstract class BaseUIActivity extends AppCompatActivity {


    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Runs after setContentView, so the toolbar view already exists when a subclass looks it
        // up by id.
        initToolbar();
    }

    /**
     * 初始化标题栏
     */
    public abstract void initToolbar();

    public abstract int getLayoutId();

    /**
     * 按选项设置布局中的Toolbar
     *
     * @param toolbarId Toolbar的控件id
     * @param options   标题与返回按钮的选项
     */
    public void setupToolbar(int toolbarId, ToolBarOptions options) {
        toolbar = (Toolbar) findViewById(toolbarId);
        if (options.titleId != 0) {
            toolbar.setTitle(options.titleId);
        }

        // A non-empty titleString replaces the titleId title when both are set.
        if (!TextUtils.isEmpty(options.titleString)) {
            toolbar.setTitle(options.titleString);
        }

        setSupportActionBar(toolbar);

        if (options.isNeedNavigate) {
            toolbar.setNavigationIcon(options.navigateId);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The tracing enter and exit calls wrap the back navigation.
                    navigateBack();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * 回退方法
     */
    public void navigateBack() {
        // Subclasses can override this to change what the navigation button does.
        onBackPressed();
    }
}
