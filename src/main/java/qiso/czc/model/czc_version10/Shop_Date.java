/*
 * Reads a status string and a map from string keys to string values; a lookup for a missing key
 * returns null.
 */
package qiso.czc.model.czc_version10;

import java.util.Map;

/** Reply of the form {status, parammap}. */
public class Shop_Date<T> {
    private String status;
    private Map<String,String> parammap;

    public String getStatus() {
        return status;
    }

    public Map<String,String> getParammap() {
        return parammap;
    }
}
