/*
 * Immutable-by-convention holder whose constructor sets all four public fields at once, with times
 * and group as primitive longs.
 */
package qiso.czc.model.czc_version10;

public class GoodsSpellList {
    public String goodsImgUrl;
    public String goodsTitle;
    public long goodsTime;
    public long goodsGroup;

    public GoodsSpellList(String goodsImgUrl, String goodsTitle, long goodsTime, long goodsGroup) {
        this.goodsImgUrl = goodsImgUrl;
        this.goodsTitle = goodsTitle;
        this.goodsTime = goodsTime;
        this.goodsGroup = goodsGroup;
    }
}
