/*
 * Base fragment that turns the visibility hint into onVisible and onInvisible callbacks, and
 * reports creation, start and pause to the tracing session under the subclass's class name. With
 * the default onVisible, loadData runs every time the hint becomes true, so a subclass reloads on
 * each return to view unless it overrides onVisible.
 */
package qiso.czc.fragment.czc_version10;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public abstract class MyBaesFragment extends Fragment
{
  /**
   * Mirrors the most recent visibility hint, so subclasses can check it without calling
   * getUserVisibleHint.
   */
  protected boolean userVisible;

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
  public void setUserVisibleHint(boolean isVisibleToUser)
  {
    super.setUserVisibleHint(isVisibleToUser);
    // After super has stored the hint, this reads back the same value as isVisibleToUser.
    if (getUserVisibleHint())
    {
      this.userVisible = true;
      onVisible();
      return;
    }
    this.userVisible = false;
    onInvisible();
  }

  protected abstract void loadData();

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    NBSTraceEngine.startTracing(getClass().getName());
  }

  public void onPause()
  {
    NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
    super.onPause();
  }

  public void onStart()
  {
    NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
    super.onStart();
  }

  protected void onInvisible()
  {
  }

  protected void onVisible()
  {
    loadData();
  }
}
