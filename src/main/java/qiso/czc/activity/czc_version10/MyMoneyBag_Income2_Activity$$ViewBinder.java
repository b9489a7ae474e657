/*
 * Connects the views of the activity's layout to fields of MyMoneyBag_Income2_Activity, and sends
 * clicks on its two image buttons to the activity's onClick(View). bind finds each view by
 * resource id through the Finder, casts it to the field's declared type and stores it on the
 * target. unbind sets those same fields back to null. bind can only succeed once the layout
 * holding every listed id is in place, because each lookup is required and fails otherwise.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound lets this binder serve the activity or any subclass of it, since it only touches
 * fields and onClick declared on that activity.
 */
public class MyMoneyBag_Income2_Activity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyMoneyBag_Income2_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id. The
    // quoted description becomes part of that message, naming the field and method that needed the
    // view.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    // castView casts to whatever type the scrollView field declares. If the layout holds a
    // different widget class, it throws with the same description instead of failing later at use.
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.momey_imagebutton_return, "field 'momeyImagebuttonReturn' and method 'onClick'");
    target.momeyImagebuttonReturn = finder.castView(view, R.id.momey_imagebutton_return, "field 'momeyImagebuttonReturn'");
    // The listener captures the final target rather than the local view. Reassigning view further
    // down does not change which activity receives the click.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // ButterKnife's debouncing listener runs doClick for the first click only. It then ignores
        // clicks until the main thread loops again. The flag is shared by all such listeners, so a
        // near-simultaneous tap on the other button here is dropped as well.
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // Both buttons call the same onClick(View). The activity has to tell them apart from
    // clickedView, for example by its id.
    view = finder.findRequiredView(source, R.id.momey_imagebutton_state, "field 'momeyImagebuttonState' and method 'onClick'");
    target.momeyImagebuttonState = finder.castView(view, R.id.momey_imagebutton_state, "field 'momeyImagebuttonState'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // From here on, views are bound as fields only. Clicks on them reach the activity only if it
    // sets listeners itself.
    view = finder.findRequiredView(source, R.id.top_icon, "field 'topIcon'");
    target.topIcon = finder.castView(view, R.id.top_icon, "field 'topIcon'");
    view = finder.findRequiredView(source, R.id.top_tv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.top_tv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
    view = finder.findRequiredView(source, R.id.top_money, "field 'topMoney'");
    target.topMoney = finder.castView(view, R.id.top_money, "field 'topMoney'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.top_relay, "field 'topRelay'");
    target.topRelay = finder.castView(view, R.id.top_relay, "field 'topRelay'");
    view = finder.findRequiredView(source, R.id.income_tv1, "field 'incomeTv1'");
    target.incomeTv1 = finder.castView(view, R.id.income_tv1, "field 'incomeTv1'");
    view = finder.findRequiredView(source, R.id.income_tv2, "field 'incomeTv2'");
    target.incomeTv2 = finder.castView(view, R.id.income_tv2, "field 'incomeTv2'");
    view = finder.findRequiredView(source, R.id.income_tv3, "field 'incomeTv3'");
    target.incomeTv3 = finder.castView(view, R.id.income_tv3, "field 'incomeTv3'");
    view = finder.findRequiredView(source, R.id.income_tv4, "field 'incomeTv4'");
    target.incomeTv4 = finder.castView(view, R.id.income_tv4, "field 'incomeTv4'");
    view = finder.findRequiredView(source, R.id.return_layout, "field 'returnLayout'");
    target.returnLayout = finder.castView(view, R.id.return_layout, "field 'returnLayout'");
    view = finder.findRequiredView(source, R.id.income_text2, "field 'incomeText2'");
    target.incomeText2 = finder.castView(view, R.id.income_text2, "field 'incomeText2'");
    view = finder.findRequiredView(source, R.id.income_tv5, "field 'incomeTv5'");
    target.incomeTv5 = finder.castView(view, R.id.income_tv5, "field 'incomeTv5'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.income_tv6, "field 'incomeTv6'");
    target.incomeTv6 = finder.castView(view, R.id.income_tv6, "field 'incomeTv6'");
    view = finder.findRequiredView(source, R.id.bystages_layout, "field 'bystagesLayout'");
    target.bystagesLayout = finder.castView(view, R.id.bystages_layout, "field 'bystagesLayout'");
    view = finder.findRequiredView(source, R.id.income_tv7, "field 'incomeTv7'");
    target.incomeTv7 = finder.castView(view, R.id.income_tv7, "field 'incomeTv7'");
    view = finder.findRequiredView(source, R.id.whether_order, "field 'whetherOrder'");
    target.whetherOrder = finder.castView(view, R.id.whether_order, "field 'whetherOrder'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(view, R.id.textView9, "field 'textView9'");
    view = finder.findRequiredView(source, R.id.income_tv8, "field 'incomeTv8'");
    target.incomeTv8 = finder.castView(view, R.id.income_tv8, "field 'incomeTv8'");
    view = finder.findRequiredView(source, R.id.part_layout, "field 'partLayout'");
    target.partLayout = finder.castView(view, R.id.part_layout, "field 'partLayout'");
    // Only the RecyclerView reference is stored here. Nothing in this binder sets its adapter or
    // layout manager.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared, and the click listeners set in bind stay on the two buttons. Every
    // field assigned in bind needs a matching line here, or it keeps pointing at the old view
    // after unbinding.
    target.scrollView = null;
    target.momeyImagebuttonReturn = null;
    target.momeyImagebuttonState = null;
    target.topIcon = null;
    target.topTv = null;
    target.imageView6 = null;
    target.topMoney = null;
    target.textView5 = null;
    target.topRelay = null;
    target.incomeTv1 = null;
    target.incomeTv2 = null;
    target.incomeTv3 = null;
    target.incomeTv4 = null;
    target.returnLayout = null;
    target.incomeText2 = null;
    target.incomeTv5 = null;
    target.textView3 = null;
    target.incomeTv6 = null;
    target.bystagesLayout = null;
    target.incomeTv7 = null;
    target.whetherOrder = null;
    target.textView9 = null;
    target.incomeTv8 = null;
    target.partLayout = null;
    target.recyclerView = null;
    target.bottomLayout = null;
  }
}
