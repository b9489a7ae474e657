/*
 * Pairs a numeric long quality id with its name string.
 */
package qiso.czc.model.czc_version10;

public class NewGoodsData {
    public long qualityId;
    public String qualtyName;
}
