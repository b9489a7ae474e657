/*
 * Shows the recharge agreement as a single image. The URL comes from the rechargeDescriptionImg
 * extra, and the application's image loader draws it into talk_imv with FIT_XY, so it fills the
 * view regardless of aspect ratio.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.widget.ImageView;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

public class MyMoneyBag_Talk_Activity extends ActivityBase {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moneybag_talk);
		setTitleAndBack("充值协议");
		String url = getIntent().getStringExtra("rechargeDescriptionImg");
		MyImageView talk = (MyImageView) findViewById(R.id.talk_imv); 
		ImageLoaderApplication.getImageLoader().display(talk, url, GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);

	}
}
