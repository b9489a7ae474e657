/*
 * Follows the sliding panel's state to style it. When the panel is fully expanded, it sets the
 * covered fade colour and switches the total arrow to the product_to_btom image; in any other
 * state it shows product_btom. Slide offsets are only logged.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class ProductFeatureSelectionActivity$9
  implements SlidingUpPanelLayout.PanelSlideListener
{
  final ProductFeatureSelectionActivity this$0;

  ProductFeatureSelectionActivity$9(ProductFeatureSelectionActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onPanelSlide(View panel, float slideOffset)
  {
    Log.i("addPanelSlideListener", "onPanelSlide, offset " + slideOffset);
  }
  
  @Override
  public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState)
  {
    Log.i("addPanelSlideListener", "onPanelStateChanged " + newState);
    if (newState == SlidingUpPanelLayout.PanelState.EXPANDED)
    {
      // #99000000 is black with alpha 0x99, about 60% opaque, used as the fade over the content
      // that the panel covers. Other states do not reset it.
      this$0.slidingLayout.setCoveredFadeColor(Color.parseColor("#99000000"));
      this$0.totalArrowImage.setImageResource(R.mipmap.product_to_btom);
    }
    else
    {
      this$0.totalArrowImage.setImageResource(R.mipmap.product_btom);
    }
  }
}
