/*
 * Carries one string, tx, which is set once by the constructor.
 */
package qiso.czc.model.czc_version10;

public class OderEditEvent {
    public String tx;

    public OderEditEvent(String tx) {
        this.tx = tx;
    }
}
