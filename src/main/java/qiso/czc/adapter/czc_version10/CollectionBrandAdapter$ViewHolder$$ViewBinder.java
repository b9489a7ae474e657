/*
 * Wires the CollectionBrandAdapter row holder to its layout. Four display fields and the look
 * button are found by id and cast to their types. The look and more buttons both get click
 * handlers that call the holder's clickBtn with the tapped view. unbind clears the five fields.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.MyImageView;

import dalvevex.cn.R;

public class CollectionBrandAdapter$ViewHolder$$ViewBinder<T extends CollectionBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.proving_tv, "field 'provingTv'");
    target.provingTv = finder.castView(view, R.id.proving_tv, "field 'provingTv'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.number_tv, "field 'numberTv'");
    // The look button is stored in a field and also given a click handler, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.look_btn, "field 'lookBtn' and method 'clickBtn'");
    target.lookBtn = finder.castView(view, R.id.look_btn, "field 'lookBtn'");
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so one tap calls clickBtn
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickBtn(p0);
        }
      });
    // more_btn has a handler but no field, so unbind has nothing to clear for it and its listener
    // stays attached.
    view = finder.findRequiredView(source, R.id.more_btn, "method 'clickBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickBtn(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.nameTv = null;
    target.provingTv = null;
    target.numberTv = null;
    target.lookBtn = null;
  }
}
