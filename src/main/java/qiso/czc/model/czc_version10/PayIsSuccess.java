/*
 * Holds two public string fields, body and payParam, with no behavior.
 */
package qiso.czc.model.czc_version10;

public class PayIsSuccess {
    public String body;
    public String payParam;
}
