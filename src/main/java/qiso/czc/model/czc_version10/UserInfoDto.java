/*
 * A success flag with three strings (accid, token, name). There are no setters, so values arrive
 * by field access such as JSON mapping.
 */
package qiso.czc.model.czc_version10;

public class UserInfoDto {
    private boolean success;
    private String accid;
    private String token;
    private String name;

    public boolean isSuccess() {
        return success;
    }

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }
}
