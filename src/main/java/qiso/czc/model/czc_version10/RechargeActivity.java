/*
 * Holds a recharge activity's description image, button name and name as three public Strings.
 */
package qiso.czc.model.czc_version10;

public class RechargeActivity {

    /**
     * rechargeDescriptionImg:充值说明图片
     * buttonName:充值按钮名称
     * ccpName:充值活动名称
     */

    public String rechargeDescriptionImg;
    public String buttonName;
    public String ccpName;
}
