// Small working replacement of the ultra-pull-to-refresh load-more fork (in.srain.cube.views.ptr), written from
// this app's callers: a header (or footer) that follows the frame's pull and refresh states.
package in.srain.cube.views.ptr;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public interface PtrUIHandler {
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    /** isHeader: true when a refresh (pull down) ended, false when a load more ended. */
    void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator);
}
