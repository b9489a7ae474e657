package qiso.czc.model.czc_version10;

import java.util.List;

//单付款成功
public class SinglePaymentSuccessful {
    /**
     * Prices stay strings, so parse them before comparing or summing.
     */
    public String productPrice;//1    (string): 商品价格    
    /**
     * Status codes are 1 not started, 2 in progress and 4 ended. No meaning is listed for 3.
     */
    public String status;//    status (string): 活动状态状态(未开始 1，进行中 2 结束  4)
    /**
     * Holds every image link of one product, one entry per image.
     */
    public List<String> storeImgList;//    storeImgList (string): 一个商品所有的图片链接    
    public String groupId;//    groupId(string): 每一组的id    
    public String systemTime;//    systemTime (string): 系统当前时间    
    public String deliverAddress;//    deliverAddress (string): 商品收货区域    
    public String endTime;//    endTime (string): 活动结束时间    
    public String deliverPhone;//    deliverPhone (string): 商品收货人电话号码    
    public String goodsName;//    goodsName (string): 商品名称    
    public String price;//    price (string): 拼购价格    
    public String deliverName;//    deliverName (string): 商品收货人姓名    
    public String description;//    description (string): 参团说明    
    public String orderId;//    orderId (string): 订单编号    
    /**
     * oweMember is a string count, so parse it before doing arithmetic.
     */
    public String oweMember;//    oweMember (string): 剩余名额    
    public String goodsImg;//    goodsImg (string): 商品图片    
    public String ifInvitePartner;//    ifInvitePartner (string):是否邀请好友    
}
