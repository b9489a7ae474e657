// Plain stand-in for the SMSSDK verification-code service (cn.smssdk): no SMS is sent and no code can be checked
// here. Asking for a code calls the handlers back as taken (RESULT_COMPLETE); submitting a code calls them back
// with RESULT_ERROR and the reason, so no code ever passes.
package cn.smssdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new ArrayList<>();

    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        notify(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalStateException("no SMS verification service"));
    }

    private static void notify(int event, int result, Object data) {
        for (EventHandler handler : new ArrayList<>(handlers)) handler.afterEvent(event, result, data);
    }
}
