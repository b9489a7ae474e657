/*
 * Inflates the share-image layout. When product details are given, it loads their goodsImg into
 * the share_good_image view through the Glide helper. The single-argument constructor passes null,
 * so that image view keeps whatever the layout defines.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.utils.czc_version10.GlideImageLoader;

import dalvevex.cn.R;

public class ShareMoreImgView extends FrameLayout {

  public ShareMoreImgView(Context context) {
    super(context);
    initView(context, null);
  }

  public ShareMoreImgView(Context context, CommodityProductDetails s) {
    super(context);
    initView(context, s);
  }

  private void initView(Context context, CommodityProductDetails s) {
    View view = inflate(context, R.layout.view_share_imge_more, this);
    if (s != null) {

      ResizableImageView img = (ResizableImageView) view.findViewById(R.id.share_good_image);
      GlideImageLoader.getInstance().displayUrlDefault(img, s.goodsImg);
    }
  }
}
