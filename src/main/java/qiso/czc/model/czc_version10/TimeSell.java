package qiso.czc.model.czc_version10;

public class TimeSell {
    public String secondsId;
    public int quotaNumber;//限购个数
    public String secondsGoodName;
    public String secondsGoodId;//商品ID
    public int surplusStock;//剩余多少库存 当日剩余商品
    public String secondsBeginTime;//开始时间
    /**
     * 1 means normal, 2 means sold out and 3 means not started.
     */
    public int secondsStatus;//秒购商品状态,1正常,2抢完,3未开始
    /**
     * Prices are floats, so they can show binary rounding in sums.
     */
    public float secondsPrice;//秒购商品价钱
    public String secondsEndTime;//结束时间
    public String secondsGoosImg;//秒购商品图片,默认从商品表获取
    public String nowTime;//系统当前时间
    public String secondsGoosImgtwo;
    public String secondsGoosImgthree;
    public String supplierId;//供应商ID
    public String qualityName;//商品样本名称
    public String countryUrl;//国家区域的图片消息
    /**
     * 1 means collected and 2 means not collected. A missing value reads as 0, which matches
     * neither.
     */
    public int collectStatus;//商品收藏状态 1：商品已被收藏    2：商品未被收藏
    public int secondsStock; // 秒购库存(当天库存)
    public String beginTime; //拼购 开始时间
    public String endTime; // 拼购 结束时间
    public int secondsWholesale;
    public float wholesalePrice;
    public int secondsNumber;
    public String companyName;
    public String measurementUnit;//计量单位
}
