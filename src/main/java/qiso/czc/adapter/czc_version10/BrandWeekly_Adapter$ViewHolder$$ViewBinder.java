/*
 * Connects the six widget fields of BrandWeekly_Adapter.ViewHolder to views inside one grid cell,
 * and later releases them. ButterKnife finds this class by name when the holder's constructor
 * calls ButterKnife.bind, then runs bind. bind locates each id with findRequiredView and casts the
 * view to the field's declared type with castView. unbind sets the same six fields back to null.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;

import dalvevex.cn.R;

public class BrandWeekly_Adapter$ViewHolder$$ViewBinder<T extends BrandWeekly_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from the cell layout; the quoted text
    // names the field in that message.
    view = finder.findRequiredView(source, R.id.product_iv, "field 'productIv'");
    target.productIv = finder.castView(view, R.id.product_iv, "field 'productIv'");
    view = finder.findRequiredView(source, R.id.flag_imageView, "field 'flagImageView'");
    target.flagImageView = finder.castView(view, R.id.flag_imageView, "field 'flagImageView'");
    view = finder.findRequiredView(source, R.id.product_details, "field 'productDetails'");
    target.productDetails = finder.castView(view, R.id.product_details, "field 'productDetails'");
    view = finder.findRequiredView(source, R.id.batch_nums, "field 'batchNums'");
    target.batchNums = finder.castView(view, R.id.batch_nums, "field 'batchNums'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.product_number_cases, "field 'productNumberCases'");
    target.productNumberCases = finder.castView(view, R.id.product_number_cases, "field 'productNumberCases'");
  }

  /**
   * Only the holder's references are dropped; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.productIv = null;
    target.flagImageView = null;
    target.productDetails = null;
    target.batchNums = null;
    target.productPrice = null;
    target.productNumberCases = null;
  }
}
