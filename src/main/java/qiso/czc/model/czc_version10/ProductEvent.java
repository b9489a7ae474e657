/*
 * Holds one text String, set by the only constructor.
 */
package qiso.czc.model.czc_version10;

public class ProductEvent {

    public String textView;
    public ProductEvent(String textView){
        this.textView=textView;
    }
}
