// Small working replacement of the ultra-pull-to-refresh load-more fork (in.srain.cube.views.ptr), written from
// this app's callers: the pull offset a PtrFrameLayout hands its UI handlers.
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {
    private int currentPosY;
    private int offsetToRefresh;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public void setCurrentPos(int y) {
        currentPosY = y;
    }

    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public void setOffsetToRefresh(int offset) {
        offsetToRefresh = offset;
    }

    /** True once the pull (down or up) has gone far enough to start loading on release. */
    public boolean isOverOffsetToRefresh() {
        return Math.abs(currentPosY) >= offsetToRefresh;
    }
}
