/*
 * Holds one search history entry: its id and the keyword text.
 */
package qiso.czc.model.czc_version10;

public class Keyword {
    private String historyId;
    private String keyword;

    public String getHistoryId() {
        return historyId;
    }

    public String getKeyword() {
        return keyword;
    }
}
