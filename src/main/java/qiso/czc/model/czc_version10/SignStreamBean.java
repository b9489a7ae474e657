package qiso.czc.model.czc_version10;

public class SignStreamBean {
    /**
     * signType : 0
     * signDate : 2017-09-05
     * remark :
     * storeImg :
     * storeName :
     * dayCh : 二
     * total : 0
     * userId :
     * createTime : 2017-09-05 15:08:57
     * id : 1
     * hasSign : 0
     */

    public String signType;
    /**
     * Dates and times stay strings in the sample formats, such as 2017-09-05. Nothing here parses
     * or validates them.
     */
    public String signDate;
    public String remark;
    public String storeImg;
    public String storeName;
    public String dayCh;
    public String total;
    public String userId;
    public String createTime;
    public String id;
    public String hasSign;
}
