package qiso.czc.model.czc_version10;

/**
 * 厂家商品
 */

public class FactoryGoods {


    /**
     * @param goodImg1            主图一
     * @param goodsId             商品主id
     * @param ifDelete            是否删除
     * @param earnest             定金的方式
     * @param singleMinNum        起订量
     * @param measurementUnit     单位
     * @param minPrice            价格最小值
     * @param minPrice2           价格最小值
     * @param qualityName         质量属性
     * @param sourceId            货源id
     * @param brandId             品牌id
     * @param actType             活动类型
     * @param actId               活动id
     * @param supplyType          商品类型
     * @param goodsName           商品标题
     * @param secondsId           秒杀商品id
     * @param countryImgUrl       国家小图
     * @param preEstablishedQuantity 预售类型的计算方式
     */

    public String goodImg1;
    public String goodsId;
    public int ifDelete;
    public String earnest;
    public String singleMinNum;
    public String measurementUnit;
    /**
     * Primitive fields missing from the source stay at 0 or 0.0. A missing goodStatus therefore
     * reads as 0, which means not started.
     */
    public double minPrice;
    public double minPrice2;
    public String qualityName;
    public String sourceId;
    public String brandId;
    public String actType;
    public String actId;
    public String goodsName;
    public String secondsId;
    public String countryImgUrl;
    public String discount;

    public String saleNum;
    //当前活动转态 0：未开始 1：进行中 2：已过期
    public int goodStatus;

    //系统的时间，目前只用于判断商品是否参与分销，当前系统时间大于该商品的预售开始时间，则不可参与分销
    public String systemTime;
    //是否是新人专享
    public String isNewUser;

    /**
     * Not final, so it can be reassigned. The value 1 matches supplyType 1, normal goods, in the
     * comment below.
     */
    public static int TYPE_GOODS_SELL = 1;
    //预售类型 预售金额 / 预售的库存数量 / 预售的百分比	例: 0.2 / 5 / 100
    public String preEstablishedQuantity;
    //supplyType是 商品类型 1为普通2为新人商品5为秒杀7为预售8为积分商品11为拼团12为线下配送商品13为酒店
    public int supplyType;

}
