/*
 * Read-only holder of a time string and a list of messages, each with an id, a title, content and
 * two image addresses. No setters exist, so values arrive by field access such as JSON mapping.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class TrafficAdvisory {
    private String time;
    /**
     * Null until filled. getData returns this list itself, not a copy.
     */
    private List<TrafficAdvisorys> data;

    public String getTime() {
        return time;
    }

    public List<TrafficAdvisorys> getData() {
        return data;
    }

    public static class TrafficAdvisorys {
        private String activeId;
        private String messageTitle;
        private String messageContent;
        private String messageImg;
        private String goodImg;

        public String getActiveId() {
            return activeId;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getMessageImg() {
            return messageImg;
        }

        public String getGoodImg() {
            return goodImg;
        }
    }
}
