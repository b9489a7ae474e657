package qiso.czc.model.czc_version10;

import java.util.List;

/**
 * Description: 根据退款订单状态获取退款按钮列表bean类
 */

public class RefundButtonList {

    public List<RefundButton> buttonList;

    /**
     * Static, so a button can be built without a RefundButtonList instance; buttonFlag is "1" or
     * "0" as text.
     */
    public static class RefundButton {
        /*
        * buttonCode 退款按钮编号
        * buttonName 退款按钮名称
        * buttonFlag 是否是原始代码 1 是 0 不是
        * */

        public String buttonCode;
        public String buttonName;
        public String buttonFlag;

    }

}
