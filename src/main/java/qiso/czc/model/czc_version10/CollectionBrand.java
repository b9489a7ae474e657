/*
 * One favourite-brand entry with counts of collected brands, goods, companies and information
 * items.
 */
package qiso.czc.model.czc_version10;

/**
 * 我的收藏  品牌
 */

public class CollectionBrand {
    public BrandApp brandApp;//品牌
   public String information;//资讯
   public String goods;   //商品
    public String collectId;
    public int collectBrandNum;
    public int collectGoodsNum;
    public int collectCompanyNum;
    public int collectInfoNum;
}
