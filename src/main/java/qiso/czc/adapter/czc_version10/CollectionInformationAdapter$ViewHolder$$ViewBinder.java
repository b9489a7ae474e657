/*
 * Binds a list row's views to the fields of a CollectionInformationAdapter.ViewHolder by resource
 * id, and routes the more button's clicks to its clickMoreBtn method. bind runs once per new
 * holder; unbind clears the same four fields.
 */
package qiso.czc.adapter.czc_version10;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.customview.czc_version10.MyImageView;

import dalvevex.cn.R;

public class CollectionInformationAdapter$ViewHolder$$ViewBinder<T extends CollectionInformationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.icon = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'");
        target.nameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
        target.infoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_tv, "field 'infoTv'"), R.id.info_tv, "field 'infoTv'");
        View view;
        // One lookup serves both the moreBtn field and its click handler, so the description
        // string names both for the error ButterKnife raises when the view is missing.
        view = (View) finder.findRequiredView(source, R.id.more_btn, "field 'moreBtn' and method 'clickMoreBtn'");
        target.moreBtn = (ImageButton) finder.castView(view, R.id.more_btn, "field 'moreBtn'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // triggers clickMoreBtn only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickMoreBtn(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the row's views so the holder no longer keeps them
        // reachable.
        target.icon = null;
        target.nameTv = null;
        target.infoTv = null;
        target.moreBtn = null;
    }
}
