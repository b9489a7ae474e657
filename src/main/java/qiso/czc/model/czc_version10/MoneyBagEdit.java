/*
 * Pairs two Strings, tx and tex, which are set together through the constructor and can change
 * afterwards through setters or direct field access.
 */
package qiso.czc.model.czc_version10;

public class MoneyBagEdit {
    public String tx;
    public String tex;

    /**
     * This is the only constructor, so every instance is built with both values, either of which
     * may be null.
     */
    public MoneyBagEdit(String tx, String tex) {
        this.tx = tx;
        this.tex = tex;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public String getTex() {
        return tex;
    }

    public void setTex(String tex) {
        this.tex = tex;
    }
}
