/*
 * A single key and value pair for a sort option.
 */
package qiso.czc.model.czc_version10;

public class SupplierListSort {
    /**
     * key : 1
     * value : 默认排序
     */

    public String key;
    public String value;
}
