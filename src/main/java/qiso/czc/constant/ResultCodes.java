package qiso.czc.constant;

/**
 * Server return codes that BaseRequest routes on: the session moved to another device (login again),
 * or the token expired (auto login).
 */
public class ResultCodes {
    public static final String LOGGED_IN_ELSEWHERE = "LOGGED_IN_ELSEWHERE";
    public static final String SESSION_REPLACED = "SESSION_REPLACED";
    public static final String TOKEN_EXPIRED = "TOKEN_EXPIRED";
}
