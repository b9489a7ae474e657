/*
 * Fills ProductActivityBase with a product's top and bottom fragments, built from the goods,
 * activity, seconds and group-buy ids in the intent. It routes the base's share callbacks to the
 * top fragment. The video player is released on pause and gets the first chance to handle back.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.widget.TextView;

import com.buydodo.bddvideoplayer.JZVideoPlayer;

import de.greenrobot.event.EventBus;

import dalvevex.cn.event.CloseEvent;
import qiso.czc.fragment.czc_version10.ProductBottomFragment;
import qiso.czc.fragment.czc_version10.ProductTopFragment;
import dalvevex.cn.utils.cn.LogUtils;

public class ProductActivity extends ProductActivityBase {
    ProductTopFragment topFragment2;
    ProductBottomFragment bottomFragment2;
    String goodsId;
    String activitysId;
    String secondsId;
    public String groupBuyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        goodsId = getIntent().getStringExtra("Good_Id");
        activitysId = getIntent().getStringExtra("ActivitysId");
        secondsId = getIntent().getStringExtra("SecondsId");
        groupBuyId = getIntent().getStringExtra("groupBuyId");
        LogUtils.log("sdsdsasadd", activitysId + "-------------" + secondsId);
        LogUtils.log("qqqqqqqqqqqqqqq", goodsId + "-----------" + groupBuyId);
        // topFragment2 must exist before setPeopleNumView below and before any share click, since
        // both dereference it.
        topFragment2 = ProductTopFragment.newInstance(goodsId, activitysId, secondsId, groupBuyId);
        setTopFragment(topFragment2);
        bottomFragment2 = ProductBottomFragment.newInstance(goodsId);
        setBottomFragment(bottomFragment2);
        // announcement_peopleNum was bound by super.onCreate, which calls ButterKnife.bind in the
        // base.
        setPeopleNumView(announcement_peopleNum);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player so no video keeps playing after the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // CloseEvent is posted and the activity closes only when JZVideoPlayer.backPress() returns false.
        // Otherwise the back press is consumed here.
        if (!JZVideoPlayer.backPress()) {
            EventBus.getDefault().post(new CloseEvent(true));
            super.onBackPressed();
        }
    }

    @Override
    public void applyStatusBarStyle() {
        // Reached from the base's share button click; here it opens the top fragment's share
        // picture dialog.
        topFragment2.showSharePictureDialog();
    }

    @Override
    public void onShareSettings() {
        topFragment2.openShareSettings();
    }

    public void setPeopleNumView(TextView view) {
        topFragment2.setPresellRuleView(view);
    }
}
