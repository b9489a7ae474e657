/*
 * Wraps a single public string, tx, set once by the constructor.
 */
package qiso.czc.model.czc_version10;

public class CarEditEvent {

    public String tx;

    public CarEditEvent(String tx)
    {
        this.tx = tx;
    }

}
