/*
 * Activity that shows activity_ring_progress and sets its ring view to a fixed progress value
 * after ButterKnife binds it.
 */
package dalvevex.cn.activity.cn;

import android.app.Activity;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import dalvevex.cn.customview.cn.ProgressRingView;

public class TestRingProgressBarActivity extends Activity {

    @Bind(R.id.progressBar)
    ProgressRingView progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_progress);
        ButterKnife.bind(this);


        // Fixed progress value of 80; the ring's scale is defined in ProgressRingView.
        progressBar.setProgress(80);
    }
}
