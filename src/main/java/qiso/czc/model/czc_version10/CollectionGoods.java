/*
 * One favourite-goods entry carrying the same four collection counts as CollectionBrand.
 */
package qiso.czc.model.czc_version10;

/**
 * 我的收藏  商品
 */

public class CollectionGoods {
    public FactoryGoods goods;//商品
   public String information;//资讯
    public String collectId;
    public int collectBrandNum;
    public int collectGoodsNum;
    public int collectCompanyNum;
    public int collectInfoNum;
}
