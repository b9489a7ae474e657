package qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity;

/**
 * An item of a list with several row types; BaseMultiItemAdapter picks the row layout by its type.
 */
public class MultiItemEntity {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
