/*
 * Callback that turns a standard JSON envelope into an object of the requested class. It reads the
 * body and records the return code, date and error message. On success it converts the results
 * text with Gson, or returns it raw when the class is String. A non-success code goes through
 * BaseRequest.throwError, which throws so that onError handles it.
 */
package qiso.czc.api.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

import qiso.czc.utils.czc_version10.AppLog;

@NBSInstrumented
/**
 * 加载json
 */
public abstract class JsonRequest<T> extends BaseRequest<T> {

    private String dataJson;
    private Type dataType;
    private Class<T> dataClass;

    private String messageType2;

    /**
     * Hold values from the last parsed response; the getters below return null until
     * parseNetworkResponse has run.
     */
    private String returnCode;
    private String errorMessage;
    private String date;

    public JsonRequest(Class<T> clz) {
        dataClass = clz;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        // The body is read once here; an empty body throws with a message that onError shows as a
        // toast.
        String responseStr = response.body().string();
        if (TextUtils.isEmpty(responseStr)) {
            throw new IllegalStateException("系统出错，请稍后再试");
        }

        AppLog.logError("200", responseStr);

        JSONObject responseJson = NBSJSONObjectInstrumentation.init(responseStr);
        dataJson = getResults(responseJson);

        returnCode = getReturnCode(responseJson);
        date = getDate(responseJson);
        errorMessage = getErrorMessage(responseJson);
        messageType2 = getMessageType(responseJson);
        boolean isSuccess = isSuccess(responseJson);
        if (isSuccess) {
            // String results are returned unparsed, e.g. results "ok" gives "ok"; any other class
            // goes through Gson.
            if (dataClass == String.class) {
                return (T) dataJson;
            } else if (dataClass != null) {
                return NBSGsonInstrumentation.fromJson(new Gson(), dataJson, dataClass);
            } else if (dataType != null) {
                return NBSGsonInstrumentation.fromJson(new Gson(), dataJson, dataType);
            }
        } else {
            // throwError always throws, so this return is never reached.
            throwError(returnCode, responseStr);
            return null;
        }


        // Reached on success only when neither dataClass nor dataType is set.
        return null;
    }

    public String getDate() {
        return date;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
