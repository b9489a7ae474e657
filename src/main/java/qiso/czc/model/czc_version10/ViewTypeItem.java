/*
 * Implemented by items that report an int view type.
 */
package qiso.czc.model.czc_version10;

public interface ViewTypeItem {
    public int getViewType();
}
