/*
 * Response parser that reads the body as JSON, stores status, data, return code, error message and
 * token from it on this instance, and returns the data string only when isSuccess accepts the
 * object; otherwise it hands the return code and raw body to throwError.
 */
package qiso.czc.api.callback;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * @Description 返回json，使用isSuccess来判断请求是否成功
 */
@NBSInstrumented
public abstract class JsonResultCallback extends BaseRequest<String> {
    private String status;
    private String data;
    private String errorMessage;
    private String returnCode;
    private String token;
    
    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return parseResponse(response);
    }
    
    public String parseResponse(Response response) throws Exception {
            // An OkHttp response body can be read only once, so the text is kept in result and
            // reused for parsing and for the error path.
            String result = response.body().string();
            if(TextUtils.isEmpty(result)) {
            	throw new IllegalStateException("系统出错，请稍后再试");
            }
            JSONObject jo=NBSJSONObjectInstrumentation.init(result);
            data = getResults(jo);
            returnCode=getReturnCode(jo);
            status=getDate(jo);
            errorMessage=getErrorMessage(jo);
            token=getMessageType(jo);
            //统一处理请求失败的情况
            if (isSuccess(jo))
                return data;
            throwError(returnCode, result);
            // Reached only if throwError returns without throwing.
            return null;
    }
}
