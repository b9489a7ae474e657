/*
 * Holds a kind code with one or two condition strings; the two-argument constructor leaves
 * conditon_2 null.
 */
package qiso.czc.model.czc_version10;

public class CarEvent {

    public String conditon_1;
    public String conditon_2;
    public int kind;
    public CarEvent(String t,int kind)
    {
        this.conditon_1 = t;
        this.kind = kind;
    }

    public CarEvent(String c1,String c2,int kind)
    {
        this.conditon_1 = c1;
        this.conditon_2 = c2;
        this.kind = kind;
    }
}
