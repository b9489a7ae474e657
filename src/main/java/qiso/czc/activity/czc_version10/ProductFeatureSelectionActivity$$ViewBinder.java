/*
 * Looks up each view the product feature selection screen needs in the given source and stores it
 * in a field of the target activity, then clears those fields again on unbind. Every lookup is
 * required, so bind must run after the activity's layout is in place. unbind nulls the same
 * twenty-five fields, so the activity keeps no views after it. The click and panel handlers of the
 * activity read these fields (for example slidingLayout and standardLayout), so they only see live
 * views between bind and unbind.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T lets the same binder serve the activity or any subclass of it. The fields are assigned
 * directly, so every bound field on the activity must be visible to this package, not private.
 */
public class ProductFeatureSelectionActivity$$ViewBinder<T extends ProductFeatureSelectionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view by id in source and casts it to the field's declared type. The
   * quoted string names the field and only appears in the error ButterKnife raises when the view
   * is absent or of the wrong type, so a layout lacking any one of these ids fails the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for each lookup before its cast; it carries nothing from one pair to
    // the next.
    View view;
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
    // The left_listView id feeds the field featureSelectionProductListView, so here the id and the
    // field name differ; renaming either side must keep this pairing.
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
    // standardLayout is the panel that a close handler in the activity hides; the image and text
    // inside it are bound right after it.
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
    view = finder.findRequiredView(source, R.id.pop_listView, "field 'selectionListView'");
    target.selectionListView = finder.castView(view, R.id.pop_listView, "field 'selectionListView'");
    // slidingLayout must be bound before any panel toggle, collapse or slide listener runs, since
    // those handlers call it directly.
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'slidingLayout'");
    target.slidingLayout = finder.castView(view, R.id.sliding_layout, "field 'slidingLayout'");
  }

  /**
   * Nulls the same fields in the same order as bind, dropping the activity's references to its
   * views; a handler that runs after this and reads one of these fields sees null.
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
