package qiso.czc.model.czc_version10;

/** Brand zone; each Prefecture is one entry (also used as a brand link). */
public class Brand_Zone {


    public static class Prefecture {
        private String uuid;
        private String context;
        private String imgUrl;

        public String getUuid() {
            return uuid;
        }

        public String getContext() {
            return context;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
