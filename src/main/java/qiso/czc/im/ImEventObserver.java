package qiso.czc.im;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import qiso.czc.im.state.StateHolder;

/**
 * Follows the IM online status for the whole app: each change is recorded in StateHolder as the
 * status' ordinal, so its starting 0 stands for UNLOGIN.
 */
public class ImEventObserver {

    private static final ImEventObserver INSTANCE = new ImEventObserver();

    public static ImEventObserver getInstance() {
        return INSTANCE;
    }

    private final Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            StateHolder.getInstance().setState(code.ordinal());
        }
    };

    /** true registers the observer and records the status at that moment; false removes it. */
    public void observe(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
        if (register) {
            StateHolder.getInstance().setState(NIMClient.getStatus().ordinal());
        }
    }
}
