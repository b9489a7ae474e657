/*
 * Plain public-field bean that inherits isFootShow and isShowAll from Goods_Kind, and through it
 * is Serializable.
 */
package qiso.czc.model.czc_version10;

public class Goods_orderBean extends Goods_Kind {
    public String objectId;


    public String goodsAmount;
    public String goodsId;
    public String goodsName;
    public int num;
    public int orderPresell;
    public String purchaseProductId;
    public String size;
    public String skuId;
    public String firstImg;
    public String ifImport;
    public String countryIcon;


}
