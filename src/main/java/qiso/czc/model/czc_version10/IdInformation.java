/*
 * Holds order delivery and identity data as public fields with no methods, so every read and write
 * goes straight to a field.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class IdInformation {
    /**
     * createdate and deliverydate are typed Object, so each stored value keeps its own runtime
     * type, and callers must check it before casting.
     */
    public Object createdate;
    public String deliverId;
    public String deliverycorp;
    public Object deliverydate;
    public String identityCard;
    public String identityImgBack;
    public String identityImgFace;
    public String imgUrl;
    public String consignee;
    public String name;
    public String orderId;
    public String orderdress;
    public String orderdressid;
    public String phone;
    public String remark;
    public String shipnum;
    public String shipper;
    public String shipperAddress;
    public String shippingFreight;
    public String shippingcode;
    public String shippingmethod;
    public String status;
    public String trackingno;
    public String userId;
    /**
     * List<?> accepts a list of any element type, and its elements come back as Object.
     */
    public List<?> expressModelList;

    public String beginTime;
    public String endTime;
}
