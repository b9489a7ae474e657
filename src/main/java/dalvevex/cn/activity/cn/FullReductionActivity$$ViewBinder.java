/*
 * Binds the views of the full-reduction detail page to its fields by resource id and clears them
 * again. bind looks up each of the fourteen views in source and casts it to its field's type; the
 * quoted field name is the text used in the error when a view is missing or of the wrong type.
 * unbind sets the same fourteen fields back to null. bind has to run after the layout is set,
 * because each lookup needs its view to exist.
 */
package dalvevex.cn.activity.cn;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class FullReductionActivity$$ViewBinder<T extends dalvevex.cn.activity.cn.FullReductionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair reuses the local view for one lookup, then casts it and assigns it to the target, so
   * a failure stops binding at the first missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
    target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
    view = finder.findRequiredView(source, R.id.full_reduction_list, "field 'fullReductionList'");
    target.fullReductionList = finder.castView(view, R.id.full_reduction_list, "field 'fullReductionList'");
    view = finder.findRequiredView(source, R.id.allCardView, "field 'allCardView'");
    target.allCardView = finder.castView(view, R.id.allCardView, "field 'allCardView'");
    view = finder.findRequiredView(source, R.id.full_reduction_activitydetail, "field 'fullReductionActivitydetail'");
    target.fullReductionActivitydetail = finder.castView(view, R.id.full_reduction_activitydetail, "field 'fullReductionActivitydetail'");
    view = finder.findRequiredView(source, R.id.activity_time, "field 'activityTime'");
    target.activityTime = finder.castView(view, R.id.activity_time, "field 'activityTime'");
    view = finder.findRequiredView(source, R.id.reduction_activity_time, "field 'reductionActivityTime'");
    target.reductionActivityTime = finder.castView(view, R.id.reduction_activity_time, "field 'reductionActivityTime'");
    view = finder.findRequiredView(source, R.id.the_information, "field 'theInformation'");
    target.theInformation = finder.castView(view, R.id.the_information, "field 'theInformation'");
    view = finder.findRequiredView(source, R.id.the_information_list, "field 'theInformationList'");
    target.theInformationList = finder.castView(view, R.id.the_information_list, "field 'theInformationList'");
    view = finder.findRequiredView(source, R.id.full_reduction_myTv, "field 'full_reduction_myTv'");
    target.full_reduction_myTv = finder.castView(view, R.id.full_reduction_myTv, "field 'full_reduction_myTv'");
    view = finder.findRequiredView(source, R.id.full_reduction_myimv, "field 'full_reduction_myimv'");
    target.full_reduction_myimv = finder.castView(view, R.id.full_reduction_myimv, "field 'full_reduction_myimv'");
    view = finder.findRequiredView(source, R.id.textView16, "field 'textView16'");
    target.textView16 = finder.castView(view, R.id.textView16, "field 'textView16'");
  }

  /**
   * After this, every bound field reads as null, so any callback that outlives the page must not
   * touch them.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.btnRight = null;
    target.btnTxRight = null;
    target.fullReductionList = null;
    target.allCardView = null;
    target.fullReductionActivitydetail = null;
    target.activityTime = null;
    target.reductionActivityTime = null;
    target.theInformation = null;
    target.theInformationList = null;
    target.full_reduction_myTv = null;
    target.full_reduction_myimv = null;
    target.textView16 = null;
  }
}
