/*
 * Links the CollectionGoodsAdapter row holder to its layout. Each of the nine fields is found by
 * id with findRequiredView and cast to its declared type. The more and buy buttons each get a
 * debouncing click handler that passes the tapped view to the holder's clickBtn, which tells the
 * two apart by id. unbind nulls all nine fields but leaves the click handlers attached to their
 * views.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;

import dalvevex.cn.R;

public class CollectionGoodsAdapter$ViewHolder$$ViewBinder<T extends CollectionGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into the error raised when an id is missing or its view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.flag_imageView, "field 'flag_imageView'");
    target.flag_imageView = finder.castView(view, R.id.flag_imageView, "field 'flag_imageView'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.wholesale_tv, "field 'wholesaleTv'");
    target.wholesaleTv = finder.castView(view, R.id.wholesale_tv, "field 'wholesaleTv'");
    view = finder.findRequiredView(source, R.id.type_image, "field 'typeImage'");
    target.typeImage = finder.castView(view, R.id.type_image, "field 'typeImage'");
    view = finder.findRequiredView(source, R.id.pic_tv, "field 'picTv'");
    target.picTv = finder.castView(view, R.id.pic_tv, "field 'picTv'");
    // The more button is stored in a field and also given a handler, so the holder can reach the
    // button and its clicks reach clickBtn.
    view = finder.findRequiredView(source, R.id.more_btn, "field 'moreBtn' and method 'clickBtn'");
    target.moreBtn = finder.castView(view, R.id.more_btn, "field 'moreBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickBtn(p0);
        }
      });
    // The buy button is paired the same way; getView enables or disables it, and a disabled button
    // receives no clicks.
    view = finder.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'clickBtn'");
    target.buyBtn = finder.castView(view, R.id.buy_btn, "field 'buyBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickBtn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.quality_rate, "field 'quality_rate'");
    target.quality_rate = finder.castView(view, R.id.quality_rate, "field 'quality_rate'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.flag_imageView = null;
    target.nameTv = null;
    target.wholesaleTv = null;
    target.typeImage = null;
    target.picTv = null;
    target.moreBtn = null;
    target.buyBtn = null;
    target.quality_rate = null;
  }
}
