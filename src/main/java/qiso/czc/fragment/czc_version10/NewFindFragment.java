/*
 * Fragment that only inflates the find layout and keeps its root view; the layout's contents are
 * not wired up here.
 */
package qiso.czc.fragment.czc_version10;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dalvevex.cn.R;

public class NewFindFragment extends BaseFragment
{
  private View rootView;

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = inflater.inflate(R.layout.fragment_newfinder, container, false);
    return this.rootView;
  }
}
