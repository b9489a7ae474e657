/*
 * Bottom dialog holding two description text views, each with its own layout field, and a single
 * button that closes it.
 */
package qiso.czc.customview.czc_version10;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import dalvevex.cn.R;

public class DialogProuductServiceReader extends BaseBottomDialog {

    @Bind(R.id.stroeMixedDescTv)
    TextView stroeMixedDescTv;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.stroeMixedLayout)
    LinearLayout stroeMixedLayout;

    /**
     * The button has no effect other than dismiss.
     */
    @OnClick(R.id.btn)
    public void onClick() {
        dismiss();
    }

    @Bind(R.id.itemMixedDescLayout)
    LinearLayout itemMixedDescLayout;
    @Bind(R.id.itemMixedDescTv)
    TextView itemMixedDescTv;

    protected DialogProuductServiceReader() {
        super(null);
    }
}
