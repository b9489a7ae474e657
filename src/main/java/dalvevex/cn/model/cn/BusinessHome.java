/*
 * Carries a supplier's shop page data. The outer class and each nested type implement
 * Serializable, so the whole object graph can be passed through Java serialization, for example in
 * an Intent extra.
 */
package dalvevex.cn.model.cn;

import java.io.Serializable;
import java.util.List;

/** A supplier's shop page: the company, its notices and its brands. */
public class BusinessHome implements Serializable {
    public String companyUserId;
    public String companyName;
    public String storeImg;
    public String address;
    public String intro;
    public String serviceInfo;
    public String actFullInfo;
    /**
     * Counts are kept as strings and need parsing for arithmetic.
     */
    public String brandNum;
    public String goodsQuantity;
    public String collectedNum;
    public String recentGoods;
    /**
     * An int flag, unlike the string counts beside it.
     */
    public int ifhasTicket;
    public List<CompanyNoticeDTO> companyNoticeDTOs;
    public List<Brands> brands;

    public static class CompanyNoticeDTO implements Serializable {
        public String noticeId;
        public String title;
    }

    public static class Brands implements Serializable {
        public String brandCompanyId;
        public String brandChName;
        public String brandLogoImgNew;
        public String seenNum;
        /** 1 when the user follows the brand. */
        public int ifhasSeen;
        /**
         * Each brand carries its own goods list, so goods sit two lists deep under the page.
         */
        public List<Goods> goods;
    }

    public static class Goods implements Serializable {
        public String goodId;
        public String goodImg;
    }
}
