package qiso.czc.fragment.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment base: context and mContext are the host screen from onAttach, rootView the fragment's
 * view from onViewCreated.
 */
public class BaseFragment extends Fragment {
    protected Context context;
    protected Context mContext;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }
}
