/*
 * Carries two strings set together by the constructor, with no other behaviour.
 */
package qiso.czc.model.czc_version10;

public class HomeStringEvent {

    public String tx;
    public String txs;

    public HomeStringEvent(String tx, String txs) {
        this.tx = tx;
        this.txs = txs;
    }
}
