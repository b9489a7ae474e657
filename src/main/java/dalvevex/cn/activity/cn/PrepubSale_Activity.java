/*
 * Shows a screen titled 预售专区 whose right-hand button reads 规则. onCreate inflates the layout, binds
 * eighteen views through the matching binder, and then sets the button text and the title with a
 * back control.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import qiso.czc.customview.czc_version10.MyImageView;

public class PrepubSale_Activity extends ActivityBase {
    /**
     * These fields are package-visible rather than private because the binder assigns them
     * directly. They stay null before bind and after unbind.
     */
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.presell_topimv)
    MyImageView presellTopimv;
    @Bind(R.id.presell_time_Text)
    TextView presellTimeText;
    @Bind(R.id.presell_dayTime)
    TextView presellDayTime;
    @Bind(R.id.presell_hourTime)
    TextView presellHourTime;
    @Bind(R.id.presell_minuteTime)
    TextView presellMinuteTime;
    @Bind(R.id.presell_secondTime)
    TextView presellSecondTime;
    @Bind(R.id.timeLyout)
    LinearLayout timeLyout;
    @Bind(R.id.presell_tab1_text)
    TextView presellTab1Text;
    @Bind(R.id.presell_tab2_text)
    TextView presellTab2Text;
    @Bind(R.id.presell_tab3_text)
    TextView presellTab3Text;
    @Bind(R.id.presell_tab4_text)
    TextView presellTab4Text;
    @Bind(R.id.presell_chang_text1)
    TextView presellChangText1;
    @Bind(R.id.presell_chang_text2)
    TextView presellChangText2;
    @Bind(R.id.presell_cursor_text)
    TextView presellCursorText;
    @Bind(R.id.presell_mid_layout)
    LinearLayout presellMidLayout;
    @Bind(R.id.presell_pager)
    ViewPager presellPager;
    @Bind(R.id.presell_ClassicFrameLayou)
    PtrClassicFrameLayout presellClassicFrameLayou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presell_prefecture);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. It must also come before the text change below, which would otherwise reach a
        // null button.
        ButterKnife.bind(this);
        btnTxRight.setText("规则");
        setTitleAndBack("预售专区");
    }
}
