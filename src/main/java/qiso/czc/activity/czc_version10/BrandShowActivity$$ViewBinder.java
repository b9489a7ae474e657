/*
 * View binder for BrandShowActivity: bind sets a recycler view, a return button and a company name
 * text view from source by id, and routes debounced clicks on the return button to the target's
 * onClick(View); unbind clears the three fields.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BrandShowActivity$$ViewBinder<T extends BrandShowActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'"));
    View localView = (View)finder.findRequiredView(source, R.id.image_return, "field 'imageReturn' and method 'onClick'");
    target.imageReturn = ((ImageButton)finder.castView(localView, R.id.image_return, "field 'imageReturn'"));
    // The listener goes on the same view that was cast for imageReturn; DebouncingOnClickListener
    // ignores rapid repeat clicks before calling doClick.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    target.companyName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.companyName, "field 'companyName'"), R.id.companyName, "field 'companyName'"));
  }

  @Override
  public void unbind(T target)
  {
    target.recyclerView = null;
    target.imageReturn = null;
    target.companyName = null;
  }
}
