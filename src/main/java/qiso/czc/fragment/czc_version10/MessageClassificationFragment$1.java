/*
 * Opens the search screen when the bound view is clicked, with the new screen sliding in from the
 * right and the current one sliding out to the left. The tracing engine's enter and exit calls
 * bracket the handler, so the click is recorded as one timed event.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import qiso.czc.activity.czc_version10.SearchActivity;

import dalvevex.cn.R;

@NBSInstrumented
class MessageClassificationFragment$1 implements View.OnClickListener
{
  /**
   * Owning fragment, used both as the launch source and to reach its host activity.
   */
  final MessageClassificationFragment fragment;

  MessageClassificationFragment$1(MessageClassificationFragment paramMessageClassificationFragment)
  {
    this.fragment = paramMessageClassificationFragment;
  }

  public void onClick(View paramView)
  {
    NBSEventTraceEngine.onClickEventEnter(paramView, this);
    fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
    // Android applies the slide animations only when this is called right after startActivity, so
    // the two calls must stay in this order.
    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    NBSEventTraceEngine.onClickEventExit();
  }
}
