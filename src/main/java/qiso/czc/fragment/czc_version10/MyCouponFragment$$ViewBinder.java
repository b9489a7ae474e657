package qiso.czc.fragment.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import dalvevex.cn.R;

public class MyCouponFragment$$ViewBinder<T extends MyCouponFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
  {
    // findRequiredView throws if the layout has no recyclerView id.
    paramT.recyclerView = ((RecyclerView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'"));
  }

  public void unbind(T paramT)
  {
    // Cleared so the fragment keeps no reference to the destroyed view.
    paramT.recyclerView = null;
  }
}
