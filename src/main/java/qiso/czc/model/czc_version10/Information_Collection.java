package qiso.czc.model.czc_version10;

public class Information_Collection {

    /**
     * collectId : 8
     * collectBrandNum : 1
     * collectInfoNum : 2
     * brandApp : null
     * collectCompanyNum : 1
     * collectGoodsNum : 6
     * information : {"readNum":5,"author":"哈哈","context":"TI币","title":"快讯","favorite":true,"good":true,"reviewNum":11,"goodNum":11,"imgUrl":"","infoId":"297455d851e072ca0151e07761590001","createDate":"2016-08-12","categoryId":"1l","top":false}
     */

    public int collectId;
    /**
     * Counts and booleans default to 0 and false, so a missing value cannot be told from a real
     * zero. brandApp is null in the sample.
     */
    public int collectBrandNum;
    public int collectInfoNum;
    public String brandApp;
    public int collectCompanyNum;
    public int collectGoodsNum;
    public Information information;


    /**
     * categoryId and createDate are strings. The sample categoryId "1l" is not a number, so do not
     * parse it as one.
     */
    public static class Information {
        /**
         * readNum : 5
         * author : 哈哈
         * context : TI币
         * title : 快讯
         * favorite : true
         * good : true
         * reviewNum : 11
         * goodNum : 11
         * imgUrl :
         * infoId : 297455d851e072ca0151e07761590001
         * createDate : 2016-08-12
         * categoryId : 1l
         * top : false
         */

        public int readNum;
        public String author;
        public String context;
        public String title;
        public boolean favorite;
        public boolean good;
        public int reviewNum;
        public int goodNum;
        public String imgUrl;
        public String infoId;
        public String createDate;
        public String categoryId;
        public boolean top;
    }
}
