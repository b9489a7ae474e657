/*
 * Flat bean of public string fields describing one account, with no methods, so any code holding
 * an instance can read or overwrite each value directly. Every field, including counts, flags and
 * times, is a String and starts as null.
 */
package qiso.czc.model.czc_version10;

public class HomeSideslip {

    public String accountStatus;
    public String addressDetail;
    public String areaId;
    public String areaName;
    public String channelId;
    public String checkTime;
    public String cityId;
    public String cityName;
    public String companyId;
    /**
     * Uses snake_case unlike its neighbours, so any code that matches fields by name must use
     * create_time exactly.
     */
    public String create_time;
    public String deliverAddrDetail;
    public String email;
    /**
     * id and companyId are independent strings, and nothing here links or checks them against each
     * other.
     */
    public String id;
    public String identityCard;
    public String introducerPhone;
    public String isCityManagerIntroduce;
    public String isverify;
    public String isverifyName;
    public String lastlogintime;
    public String logincount;
    public String loginpassword;
    public String loginphone;
    public String operator;
    public String provinceId;
    public String provinceName;
    public String registerSource;
    public String remark;
    public String roleName;
    public String sex;
    public String sign;
    public String storeAcreage;
    public String storeImg;
    public String storeName;
    public String ticketsign;
    public String type;
    public String userName;
}
