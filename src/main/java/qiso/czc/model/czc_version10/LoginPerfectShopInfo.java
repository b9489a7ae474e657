package qiso.czc.model.czc_version10;

/**
 * All five values are plain strings, and no unit, range or format is enforced.
 */
public class LoginPerfectShopInfo {
    /**
     * yearTurnover 年营业额
     * shopSize 门店规模
     * shopTypeId 门店类型id
     * shopArea 门店面积
     * mainBrand 主领品牌
     */
    public String yearTurnover;
    public String shopSize;
    public String shopTypeId;
    public String shopArea;
    public String mainBrand;
}
