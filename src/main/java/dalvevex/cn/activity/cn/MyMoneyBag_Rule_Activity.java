/*
 * Shows the recharge rules as a single image. onCreate sets the layout and title, reads the image
 * URL from the rechargeRuleImg extra, and has the application's image loader draw it into rule_imv
 * with FIT_XY, stretching it to fill the view.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.widget.ImageView;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

public class MyMoneyBag_Rule_Activity extends ActivityBase {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moneybag_rule);
		setTitleAndBack("活动充值规则");
		String url = getIntent().getStringExtra("rechargeRuleImg");
		
		MyImageView rule =  (MyImageView) findViewById(R.id.rule_imv);
		ImageLoaderApplication.getImageLoader().display(rule, url, GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);
		 
	}

}
