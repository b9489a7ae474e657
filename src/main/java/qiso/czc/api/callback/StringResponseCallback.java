/*
 * Response parser that returns the raw body text unchanged, throwing IllegalStateException when
 * the body text is empty.
 */
package qiso.czc.api.callback;

import android.text.TextUtils;

import okhttp3.Response;

/**
 * @Description 返回的数据是字符串，直接转换
 */
public abstract class StringResponseCallback extends BaseRequest<String> {
	@Override
	public String parseNetworkResponse(Response response) throws Exception {
		return parseResponse(response);
	}

	public String parseResponse(Response response) throws Exception {
		String result = response.body().string();
		if(TextUtils.isEmpty(result)) {
			throw new IllegalStateException("系统出错，请稍后再试");
		}
		return result;
	}
}
