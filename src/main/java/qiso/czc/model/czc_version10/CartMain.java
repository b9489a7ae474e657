/*
 * Wraps the list of Cart groups in the field results.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class CartMain {

    public List<Cart> results;
}
