/*
 * Holds a product detail record as public fields: images, company and brand ids, prices, seckill
 * and presale dates, and stock and order limits. All of these are strings except supplyType. Four
 * wildcard lists carry stock, colour, size and quantity-price data of unspecified element type.
 * There is no logic, so every value stays exactly as assigned.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class ProductDetailsSeeMore {

    public List<String> carouselImages;
    public String recommendOrder;
    public String companUserId;
    public String sevenThirty;
    public String goodImg1;
    public String systemTime;
    public String companyName;
    public String measurementUnit;
    public String publishDate;
    public String companyImg;
    public String collect;
    public String brandId;
    public String goodCommentLevel;
    public String minPrice;
    public String ifRecommend;
    public String secondsEndTime;
    public String suggestedPrice;
    public String unitWeight;
    public String seckillStartTime;
    public String companyId;
    public String earnest;
    public String seckillId;
    public String deliverProvice;
    public String seckillQuotaNumber;
    public String mimimumOrderQuantity;
    public String goodStatus;
    public String seckillPrice;
    public String preEndDate;
    public String secondsStartTime;
    public String deliverCity;
    public String saleNum;
    public String id;
    public String sourceId;
    public String availableStockNum;
    public String shareId;
    public String actId;
    public String actPrice;
    public String goodsImg;
    public String finalPaymentDate;
    public String preEstablishedQuantity;
    public String singleMinNum;
    public String goodsId;
    public String ifFreePost;
    public String pindanEndDate;
    public String couponId;
    public String stockNum;
    public String ifDelete;
    public String seckillEndTime;
    public String goodsName;
    public String secondsId;

    /**
     * An unassigned value reads as 0, which its note gives a meaning. A missing value and a real 0
     * therefore look the same.
     */
    public int supplyType;  //供货类型 0，供货。
    /**
     * These wildcard lists return elements as Object and accept only null through these
     * references, so callers must cast what they read.
     */
    public List<?> listStockDetail;
    public List<?> pNameColor;
    public List<?> pNameSize;
    public List<?> orderNumAndPrice;

}
