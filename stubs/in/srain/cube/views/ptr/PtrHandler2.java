// Small working replacement of the ultra-pull-to-refresh load-more fork (in.srain.cube.views.ptr), written from
// this app's callers: the handler that also loads more when the content is pulled up at its end.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {
    /** Whether a pull up may start now (usually: the content is scrolled to its end). */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
