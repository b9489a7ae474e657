/*
 * Binds MyCouponFragment's list view from the inflated layout and clears it on unbind.
 */
package qiso.czc.fragment.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class MyCouponFragment$$ViewBinder<T extends MyCouponFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with the quoted field description if the layout lacks this id,
    // instead of leaving the field null.
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'"));
  }

  public void unbind(T target)
  {
    target.recyclerView = null;
  }
}
