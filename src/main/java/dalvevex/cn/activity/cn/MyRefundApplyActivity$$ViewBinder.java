/*
 * Connects the views of the refund application layout to the matching fields of the target
 * activity and routes six of them to the activity's single onClick handler. bind looks up each
 * view by resource id in the given source and casts it to the field's declared type. For clickable
 * views it also attaches a listener that forwards the clicked view to target.onClick, which then
 * branches on the view id. unbind clears every field that bind set, so it should only be called
 * after bind.
 */
package dalvevex.cn.activity.cn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalvevex.cn.customview.cn.CamearPhotoView;

public class MyRefundApplyActivity$$ViewBinder<T extends dalvevex.cn.activity.cn.MyRefundApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from the source, and the quoted
   * description names the field or method in that failure message. Because of this, a layout
   * missing any of these ids cannot be bound at all.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refundTv, "field 'refundTv'");
    target.refundTv = finder.castView(view, R.id.refundTv, "field 'refundTv'");
    // The same local is reused for every lookup, so each listener must be attached right after its
    // own view is found and before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.reasonTv, "field 'reasonTv' and method 'onClick'");
    target.reasonTv = finder.castView(view, R.id.reasonTv, "field 'reasonTv'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a rapid
    // double tap does not, for example, start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodLabel, "field 'goodLabel'");
    target.goodLabel = finder.castView(view, R.id.goodLabel, "field 'goodLabel'");
    view = finder.findRequiredView(source, R.id.goodTv, "field 'goodTv' and method 'onClick'");
    target.goodTv = finder.castView(view, R.id.goodTv, "field 'goodTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moneyTv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.moneyTv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.freightPriceTv, "field 'freightPriceTv'");
    target.freightPriceTv = finder.castView(view, R.id.freightPriceTv, "field 'freightPriceTv'");
    view = finder.findRequiredView(source, R.id.backfreightPriceTv, "field 'backfreightPriceTv'");
    target.backfreightPriceTv = finder.castView(view, R.id.backfreightPriceTv, "field 'backfreightPriceTv'");
    view = finder.findRequiredView(source, R.id.remarkTv, "field 'remarkTv'");
    target.remarkTv = finder.castView(view, R.id.remarkTv, "field 'remarkTv'");
    // The three photo slots share one handler; the activity tells them apart by view id and passes
    // that id on to the photo picker.
    view = finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1' and method 'onClick'");
    target.uploadImage1 = finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2' and method 'onClick'");
    target.uploadImage2 = finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uploadImage3, "field 'uploadImage3' and method 'onClick'");
    target.uploadImage3 = finder.castView(view, R.id.uploadImage3, "field 'uploadImage3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button uses the same forwarding listener as the other views. All validation and
    // the network request live in the activity's onClick branch for this id.
    view = finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
    target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on are bound as fields only, with no listener; the activity shows or hides
    // them according to the refund mode.
    view = finder.findRequiredView(source, R.id.freightLayout, "field 'freightLayout'");
    target.freightLayout = finder.castView(view, R.id.freightLayout, "field 'freightLayout'");
    view = finder.findRequiredView(source, R.id.select_goods_layout, "field 'selectGoodsLayout'");
    target.selectGoodsLayout = finder.castView(view, R.id.select_goods_layout, "field 'selectGoodsLayout'");
    view = finder.findRequiredView(source, R.id.backfreightPriceLabel, "field 'backfreightPriceLabel'");
    target.backfreightPriceLabel = finder.castView(view, R.id.backfreightPriceLabel, "field 'backfreightPriceLabel'");
    view = finder.findRequiredView(source, R.id.moneyLabel, "field 'moneyLabel'");
    target.moneyLabel = finder.castView(view, R.id.moneyLabel, "field 'moneyLabel'");
    view = finder.findRequiredView(source, R.id.taxLable, "field 'taxLable'");
    target.taxLable = finder.castView(view, R.id.taxLable, "field 'taxLable'");
    view = finder.findRequiredView(source, R.id.taxEt, "field 'taxEt'");
    target.taxEt = finder.castView(view, R.id.taxEt, "field 'taxEt'");
    view = finder.findRequiredView(source, R.id.backfreightNoteTv, "field 'backfreightNoteTv'");
    target.backfreightNoteTv = finder.castView(view, R.id.backfreightNoteTv, "field 'backfreightNoteTv'");
  }

  /**
   * Nulls each field that bind assigned, so the activity keeps no views after teardown; any field
   * added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.refundTv = null;
    target.reasonTv = null;
    target.goodLabel = null;
    target.goodTv = null;
    target.moneyTv = null;
    target.freightPriceTv = null;
    target.backfreightPriceTv = null;
    target.remarkTv = null;
    target.uploadImage1 = null;
    target.uploadImage2 = null;
    target.uploadImage3 = null;
    target.sumbitBtn = null;
    target.freightLayout = null;
    target.selectGoodsLayout = null;
    target.backfreightPriceLabel = null;
    target.moneyLabel = null;
    target.taxLable = null;
    target.taxEt = null;
    target.backfreightNoteTv = null;
  }
}
