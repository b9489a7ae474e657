/*
 * Binds the views of ProductFeatureSelectionActivity for ButterKnife. bind looks up each required
 * view by its resource id in source, casts it to the field's declared type and stores it on the
 * target. unbind sets the same fields back to null. bind has to run before the activity touches
 * any of these fields, and after unbind every one of them is null again, so the two methods must
 * always list the same fields.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import qiso.czc.customview.czc_version10.DynamicHeightListView;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;

/**
 * Generic over T, so a subclass of the activity can reuse these bindings. ButterKnife finds this
 * class by the activity's class name followed by $$ViewBinder, so renaming either class breaks the
 * lookup.
 */
public class ProductFeatureSelectionActivity$$ViewBinder<T extends ProductFeatureSelectionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the activity or a root view, and finder knows how to search it. Each pair of lines
   * reuses the local view and runs in two steps. The find step fails at once when the id is
   * missing from the layout. The cast step fails when the widget has a different type. The quoted
   * text names the field, and ButterKnife puts it into the error it throws.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of the pairs has no effect, because each lookup is independent. Only the id and
    // field name of each pair must agree with the @Bind annotations on the activity.
    view = finder.findRequiredView(source, R.id.feature_selection_product_image, "field 'featureSelectionProductImage'");
    target.featureSelectionProductImage = finder.castView(view, R.id.feature_selection_product_image, "field 'featureSelectionProductImage'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_description, "field 'featureSelectionProductDescription'");
    target.featureSelectionProductDescription = finder.castView(view, R.id.feature_selection_product_description, "field 'featureSelectionProductDescription'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_colour, "field 'featureSelectionProductColour'");
    target.featureSelectionProductColour = finder.castView(view, R.id.feature_selection_product_colour, "field 'featureSelectionProductColour'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_size, "field 'featureSelectionProductSize'");
    target.featureSelectionProductSize = finder.castView(view, R.id.feature_selection_product_size, "field 'featureSelectionProductSize'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_count1, "field 'featureSelectionProductCount1'");
    target.featureSelectionProductCount1 = finder.castView(view, R.id.feature_selection_product_count1, "field 'featureSelectionProductCount1'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_textView, "field 'featureSelectionProductTextView'");
    target.featureSelectionProductTextView = finder.castView(view, R.id.feature_selection_product_textView, "field 'featureSelectionProductTextView'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_count2, "field 'featureSelectionProductCount2'");
    target.featureSelectionProductCount2 = finder.castView(view, R.id.feature_selection_product_count2, "field 'featureSelectionProductCount2'");
    // The id and the field name differ here: left_listView fills featureSelectionProductListView,
    // and listView1 fills featureSelectionProductListView1. When editing the layout, match by id.
    view = finder.findRequiredView(source, R.id.feature_selection_product_left_listView, "field 'featureSelectionProductListView'");
    target.featureSelectionProductListView = finder.castView(view, R.id.feature_selection_product_left_listView, "field 'featureSelectionProductListView'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_listView1, "field 'featureSelectionProductListView1'");
    target.featureSelectionProductListView1 = finder.castView(view, R.id.feature_selection_product_listView1, "field 'featureSelectionProductListView1'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_confirm, "field 'featureSelectionProductConfirm'");
    target.featureSelectionProductConfirm = finder.castView(view, R.id.feature_selection_product_confirm, "field 'featureSelectionProductConfirm'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_total_count, "field 'featureSelectionProductTotalCount'");
    target.featureSelectionProductTotalCount = finder.castView(view, R.id.feature_selection_product_total_count, "field 'featureSelectionProductTotalCount'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_total_countNum, "field 'featureSelectionProductTotalCountNum'");
    target.featureSelectionProductTotalCountNum = finder.castView(view, R.id.feature_selection_product_total_countNum, "field 'featureSelectionProductTotalCountNum'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_productLayout, "field 'featureSelectionProductProductLayout'");
    target.featureSelectionProductProductLayout = finder.castView(view, R.id.feature_selection_product_productLayout, "field 'featureSelectionProductProductLayout'");
    // From here on, several field names no longer follow their ids: standard fills standardLayout,
    // standard_img fills standard_imgs, and national_flag fills nationalimg. Search by id when
    // renaming either side.
    view = finder.findRequiredView(source, R.id.feature_selection_product_standard, "field 'standardLayout'");
    target.standardLayout = finder.castView(view, R.id.feature_selection_product_standard, "field 'standardLayout'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_standard_img, "field 'standard_imgs'");
    target.standard_imgs = finder.castView(view, R.id.feature_selection_product_standard_img, "field 'standard_imgs'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_standard_describe, "field 'standard_text'");
    target.standard_text = finder.castView(view, R.id.feature_selection_product_standard_describe, "field 'standard_text'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_total_inventory, "field 'inventory'");
    target.inventory = finder.castView(view, R.id.feature_selection_product_total_inventory, "field 'inventory'");
    view = finder.findRequiredView(source, R.id.inventorytv, "field 'inventorytv'");
    target.inventorytv = finder.castView(view, R.id.inventorytv, "field 'inventorytv'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.national_flag, "field 'nationalimg'");
    target.nationalimg = finder.castView(view, R.id.national_flag, "field 'nationalimg'");
    view = finder.findRequiredView(source, R.id.addLayout, "field 'addLayout'");
    target.addLayout = finder.castView(view, R.id.addLayout, "field 'addLayout'");
    view = finder.findRequiredView(source, R.id.feature_selection_product_total_arrow, "field 'totalArrowImage'");
    target.totalArrowImage = finder.castView(view, R.id.feature_selection_product_total_arrow, "field 'totalArrowImage'");
    // pop_listView is cast to DynamicHeightListView and sliding_layout to SlidingUpPanelLayout.
    // The layout must declare exactly those widget classes, or binding fails as soon as the
    // activity is created.
    view = finder.findRequiredView(source, R.id.pop_listView, "field 'selectionListView'");
    target.selectionListView = finder.castView(view, R.id.pop_listView, "field 'selectionListView'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingLayout'");
    target.slidingLayout = finder.castView(view, R.id.sliding_layout, "field 'slidingLayout'");
  }

  /**
   * Clears every field set in bind, in the same order, so the activity stops holding the view
   * hierarchy. Any code that can run after unbind and still reads one of these fields gets a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.featureSelectionProductImage = null;
    target.featureSelectionProductDescription = null;
    target.title = null;
    target.featureSelectionProductColour = null;
    target.featureSelectionProductSize = null;
    target.featureSelectionProductCount1 = null;
    target.featureSelectionProductTextView = null;
    target.featureSelectionProductCount2 = null;
    target.featureSelectionProductListView = null;
    target.featureSelectionProductListView1 = null;
    target.featureSelectionProductConfirm = null;
    target.featureSelectionProductTotalCount = null;
    target.featureSelectionProductTotalCountNum = null;
    target.featureSelectionProductProductLayout = null;
    target.standardLayout = null;
    target.standard_imgs = null;
    target.standard_text = null;
    target.inventory = null;
    target.inventorytv = null;
    target.backBtn = null;
    target.nationalimg = null;
    target.addLayout = null;
    target.totalArrowImage = null;
    target.selectionListView = null;
    target.slidingLayout = null;
  }
}
