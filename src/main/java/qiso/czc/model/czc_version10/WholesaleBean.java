/*
 * The page's entries arrive in the public list. Each entry's fields are private with getters only,
 * so they are set by field access such as JSON mapping.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/** One page of group-buy goods. */
public class WholesaleBean {
    /**
     * Public and never assigned here, so it is null until filled; callers check it before
     * iterating.
     */
    public List<WholesaleListBean> list;

    public static class WholesaleListBean {
        private String groupBuyId;
        private String productId;
        private String productTitle;
        private String productUrl;
        private String qualityName;
        /**
         * Prices, quantities and counts are kept as text, so any arithmetic needs the caller to
         * parse them first; only the available stock is numeric.
         */
        private String price;
        private String productPrice;
        private String minQty;
        private String calcUnit;
        private String clusterNum;
        private String saleNum;
        /**
         * An int, so it reads 0 when the source leaves it out.
         */
        private int groupAvailableStock;
        private String startTime;

        public String getGroupBuyId() {
            return groupBuyId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getQualityName() {
            return qualityName;
        }

        public String getPrice() {
            return price;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getMinQty() {
            return minQty;
        }

        public String getCalcUnit() {
            return calcUnit;
        }

        public String getClusterNum() {
            return clusterNum;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public int getGroupAvailableStock() {
            return groupAvailableStock;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
