/*
 * Holds a single title string, read-only through its getter.
 */
package qiso.czc.model.czc_version10;

public class TileItemType {
    private String title;

    public String getTitle() {
        return title;
    }
}
