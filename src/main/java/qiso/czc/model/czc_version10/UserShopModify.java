package qiso.czc.model.czc_version10;

import java.util.List;

public class UserShopModify {

    /**
     * context : 新开店铺
     * example :
     * cName : 开店方式
     * sort : 2
     * eName : shopUpLoadType
     * shopTypeId : 1
     * type : options_
     * requiredFlag : false
     */

    public ShopTypeBean shopType;
    /**
     * context : ["50以下","50~100","100~300","300以上"]
     * example :
     * cName : 年营业额
     * sort : 4
     * eName : yearTurnover
     * shopTypeId : 3
     * type : options_
     * requiredFlag : false
     */

    public YearTurnoverBean yearTurnover;
    /**
     * context : ["30以下","30~50","50~100","100~300","300以上"]
     * example :
     * cName : 店铺面积
     * sort : 5
     * eName : shopArea
     * shopTypeId : 4
     * type : options_
     * requiredFlag : false
     */

    public ShopAreaBean shopArea;
    /**
     * context : ["大型店铺","中型店铺","小型店铺"]
     * example :
     * cName : 店铺规模
     * sort : 6
     * eName : shopSize
     * shopTypeId : 5
     * type : options_
     * requiredFlag : false
     */

    public ShopSizeBean shopSize;
    public List<ImagesBean> images ;


    /**
     * The four option beans share one shape: context lists the choices, sort gives the order and
     * requiredFlag defaults to false.
     */
    public static class ShopTypeBean {
        public long shopTypeId;
        public boolean requiredFlag;
        public String type;
        public String eName;
        public String cName;
        public List<String> context;
        public String example;
        public int sort;

    }

    public static class YearTurnoverBean {
        public long shopTypeId;
        public boolean requiredFlag;
        public String type;
        public String example;
        public String eName;
        public String cName;
        public List<String> context;
        public int sort;

    }

    public static class ShopAreaBean {
        public long shopTypeId;
        public boolean requiredFlag;
        public String type;
        public String example;
        public String eName;
        public String cName;
        public List<String> context;
        public int sort;

    }

    public static class ShopSizeBean {
        public long shopTypeId;
        public boolean requiredFlag;
        public String type;
        public String example;
        public String eName;
        public String cName;
        public List<String> context;
        public int sort;

    }


    /**
     * Unlike the option beans, context here is a single String, not a list of choices.
     */
    public static class ImagesBean {
        public long shopTypeId;
        public boolean requiredFlag;
        public String context;
        public String example;
        public int sort;
        public String eName;
        public String cName;

    }
}
