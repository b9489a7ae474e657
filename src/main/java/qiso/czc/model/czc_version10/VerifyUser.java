package qiso.czc.model.czc_version10;

import java.util.List;

//校验用户在商城的登录
public class VerifyUser {
    /**
     * expire is kept as a string, so parse it with Long.parseLong before comparing.
     */
    public String expire;//到期时间	"expire": "1523955531905",	长
    public String apiToken;//登陆token, 下次使用用这个, 外层放上去	string
    public String reason;//	失败原因, 如需弹窗提示的话直接弹这个	string, 直接弹出
    /**
     * "1" means success and "2" means a problem during login. Compare them as strings.
     */
    public String status;//	状态(是否成功)	string	status=1代表成功, 2代表登陆过程有问题
    public int replenishShopInfo;//	是否需要去填写店铺信息
    public String channelId;
    public String remark;

    public String return_message;
    public List<ResultsBean> results;

    public static class ResultsBean {
        public String storeName;
        public String type;
        public String userid;
    }
}
