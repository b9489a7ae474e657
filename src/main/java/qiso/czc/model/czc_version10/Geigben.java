/*
 * Pairs a message text with an integer count. The fields are public, so the accessors and direct
 * field access read the same values.
 */
package qiso.czc.model.czc_version10;

public class Geigben {
    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * mMsg : 优惠券再减
     * num : 20
     */
    public String mMsg;
    public int num;


}
