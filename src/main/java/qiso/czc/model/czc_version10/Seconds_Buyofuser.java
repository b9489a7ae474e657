/*
 * Holds three Strings, beginHotlist, endHotlist and bought, with plain getters and setters and a
 * toString that prints each one in quotes; all start as null.
 */
package qiso.czc.model.czc_version10;

public class Seconds_Buyofuser {
    String beginHotlist;
    public String getBeginHotlist() {
        return beginHotlist;
    }

    public void setBeginHotlist(String beginHotlist) {
        this.beginHotlist = beginHotlist;
    }

    public String getEndHotlist() {
        return endHotlist;
    }

    public void setEndHotlist(String endHotlist) {
        this.endHotlist = endHotlist;
    }

    public String getBought() {
        return bought;
    }

    public void setBought(String bought) {
        this.bought = bought;
    }

    /**
     * Declared below the accessors that use them; member order does not matter to Java, so they
     * work the same.
     */
    String endHotlist;
    String bought;

    @Override
    public String toString() {
        return "Seconds_Buyofuser{" +
                "beginHotlist='" + beginHotlist + '\'' +
                ", endHotlist='" + endHotlist + '\'' +
                ", bought='" + bought + '\'' +
                '}';
    }
}
