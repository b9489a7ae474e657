/*
 * Public-field record for a retailer entry; relation and isverify are ints defaulting to 0, while
 * ids, names, times and reasons are Strings.
 */
package qiso.czc.model.czc_version10;

public class RetailerManagement {

    public String id;
    public String companyUserId;
    public String storeName;
    public String userId;
    public String applyDesc;
    public String createTime;
    public int relation;
    public String tid;
    public String noThroughReason;
    public int isverify;
    public String companyName;
    public String userImage;

}
