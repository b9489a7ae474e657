/*
 * Holds registration data for a channel: its id, name and image, four option groups (shop type,
 * size, area and yearly turnover) and a list of image entries. The four option beans share the
 * same seven-field layout, including an int sort, a requiredFlag and a list of context strings.
 * They remain separate static types, so one cannot be assigned to another. ImageBean points to a
 * shop type through shopTypeId and adds two UI flags.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class NewRegister {

    public String channelId;
    public String channelName;
    public String channelImage;
    public ShopTypeBean shopType;
    public ShopSizeBean shopSize;
    public ShopAreaBean shopArea;
    public YearTurnoverBean yearTurnover;
    public List<ImageBean> images;


    public static class ShopTypeBean {

        public String id;
        public String eName;
        public String cName;
        public int sort;
        public String example;
        public boolean requiredFlag;
        public List<String> context;

    }

    public static class ShopSizeBean {

        public String id;
        public String eName;
        public String cName;
        public int sort;
        public String example;
        public boolean requiredFlag;
        public List<String> context;

    }

    public static class ShopAreaBean {

        public String id;
        public String eName;
        public String cName;
        public int sort;
        public String example;
        public boolean requiredFlag;
        public List<String> context;

    }

    public static class YearTurnoverBean {

        public String id;
        public String eName;
        public String cName;
        public int sort;
        public String example;
        public boolean requiredFlag;
        public List<String> context;

    }

    public static class ImageBean {

        public String shopTypeId;
        public String eName;
        public String cName;
        public int sort;
        public String example;
        public boolean requiredFlag;
        public String imageUrl;

        /**
         * isBing and isEcho start false on each new ImageBean and have no accessors.
         */
        public boolean isBing = false;

        public boolean isEcho = false;

    }
}
