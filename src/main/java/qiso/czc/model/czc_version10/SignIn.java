/*
 * Holds a sign-in total, a hasSign flag and a list of sign entries.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class SignIn {


    /**
     * total : 0
     * hasSign : 0
     */

    public String total;
    public String hasSign;
    public List<SignStreamBean> signStream;
}
