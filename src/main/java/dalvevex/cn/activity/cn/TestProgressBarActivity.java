/*
 * Activity that shows activity_progress_bar and sets the time-sale progress bar to a fixed value
 * and label once ButterKnife has filled the annotated fields.
 */
package dalvevex.cn.activity.cn;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.TimeSellProgressBar;

public class TestProgressBarActivity extends Activity {

    @Bind(R.id.progressBar)
    TimeSellProgressBar progressBar;
    @Bind(R.id.testTx)
    TextView testTx;

    Context hostContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_bar);
        // ButterKnife.bind must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);

        hostContext = this;
        // Passes the fixed value 70 and a fixed label; the label is not computed from the number
        // here.
        progressBar.setView(70, "已秒杀12%, 剩下123件");

    }
}
