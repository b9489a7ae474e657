/*
 * A headurl string and a list of activities, each with an id, title, image and activitiesEndsStr.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class BrandPreferenceNew {
    public String headurl;
    public List<ListBean> list;

    public static class ListBean {
        public String activitiesId;
        public String activitiesTitle;
        public String activitiesImage;
        public String activitiesEndsStr;
    }
}
