/*
 * Holds only the nested Analysis type; the outer class has no fields or methods of its own.
 */
package dalvevex.cn.model.cn;

public class BrandCorner_ListGoods {


    /** A brand and its company. */
    public static class Analysis {
        /**
         * These four id and count fields are public and read directly; the rest are private, with
         * getters and no setters.
         */
        public String companyId;
        public String brandCompanyId;
        public String brandNum;
        public String collectedNum;
        private String brandName;
        private String logoImg;
        private String storeImg;
        private String approve;
        private String companyName;
        private String address;
        /**
         * Counts arrive as strings, so a caller must parse them before doing arithmetic.
         */
        private String goodsQuantity;
        private String intro;
        private String serviceInfo;

        public String getBrandName() {
            return brandName;
        }

        public String getLogoImg() {
            return logoImg;
        }

        public String getStoreImg() {
            return storeImg;
        }

        public String getApprove() {
            return approve;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAddress() {
            return address;
        }

        public String getGoodsQuantity() {
            return goodsQuantity;
        }

        public String getIntro() {
            return intro;
        }

        public String getServiceInfo() {
            return serviceInfo;
        }
    }
}
