package dalvevex.cn.http.callback;

import qiso.czc.api.callback.StringResponseCallback;

/**
 * The answer's whole text, with no dialog (StringResponseCallback): the login and search screens read
 * their own answer shapes and show their own progress.
 */
public abstract class LoginResponseCallback extends StringResponseCallback {
}
