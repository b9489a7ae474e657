/*
 * Holds one campaign for display. Id, title, subtitle, image and current-time string are private
 * fields read through getters, while the end-time string and the image URL list are public fields
 * read directly.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class Campaign_Act {
    private String activitiesId;
    private String activitiesTitle;
    private String activitiesSubTitle;
    private String activitiesImage;
    private String nowTimeStr;
    public String activitiesEndsStr;
    public List<String> imgUrls;

    public String getActivitiesId() {
        return activitiesId;
    }

    public String getActivitiesTitle() {
        return activitiesTitle;
    }

    public String getActivitiesSubTitle() {
        return activitiesSubTitle;
    }

    public String getActivitiesImage() {
        return activitiesImage;
    }

    public String getNowTimeStr() {
        return nowTimeStr;
    }
}
