/*
 * Callback for envelopes whose results hold a JSON array. On success, each element is converted
 * with Gson into the class or Type given to the constructor, giving a list in the server's order.
 * A non-array results value and a non-success code both end in an exception, which
 * BaseRequest.onError turns into a toast or another reaction.
 */
package qiso.czc.api.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

@NBSInstrumented
/**
 * 接收数据为一个数组
 */
public abstract class ListRequest<T> extends BaseRequest<List<T>> {

    private Class<T> dataClass;
    private Type dataType;
    String dataJson;
    String returnCode;
    String errorMessage;
    String date;
    String messageType3;


     @Override
     public List<T> parseNetworkResponse(Response response) throws Exception{
             return parseList(response);
            }

    public ListRequest(Class<T> clz) {
        dataClass = clz;
    }

    /**
     * With this constructor dataClass stays null, so parseList converts each element with this
     * Type.
     */
    public ListRequest(Type type) {
        dataType = type;
    }

    public List<T> parseList(Response response) throws Exception {
        String responseStr = response.body().string();
        if (TextUtils.isEmpty(responseStr)) {
            throw new IllegalStateException("系统出错，请稍后再试");
        }

        JSONObject responseJson = NBSJSONObjectInstrumentation.init(responseStr);

        returnCode = getReturnCode(responseJson);
        dataJson = getResults(responseJson);
        date = getDate(responseJson);
        errorMessage = getErrorMessage(responseJson);
        messageType3 = getMessageType(responseJson);
        boolean isSuccess = isSuccess(responseJson);
        List<T> list = null;
        if (isSuccess) {
            // dataJson is the results text; an empty array gives an empty list, not null.
            JsonElement element = new JsonParser().parse(dataJson);
            if (element.isJsonArray()) {
                list=new ArrayList<>();

                for (JsonElement e : element.getAsJsonArray()) {
                    // Every element must be a JSON object; a primitive or a nested array makes
                    // getAsJsonObject throw.
                    JsonObject jsonObject=e.getAsJsonObject();
                    if (dataClass != null) {
                        list.add(NBSGsonInstrumentation.fromJson(new Gson(), jsonObject, dataClass));
                    }else{
                        list.add(NBSGsonInstrumentation.fromJson(new Gson(), jsonObject, dataType));
                    }
                }


            } else {
                // The message points callers to JsonRequest for results that are not arrays.
                String formatStr = "返回的data不是Json数组,请使用%s, 返回的data内容为:%s";
                throw new IllegalStateException(String.format(formatStr, JsonRequest.class.getSimpleName(), dataJson));
            }
        } else {
            // throwError always throws, so list is returned only from the success path.
            throwError(getReturnCode(responseJson),responseStr);
        }
        return list;
    }


    public String getDate() {
        return date;
    }
}
