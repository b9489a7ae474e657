/*
 * Holds one wallet money record as public string fields for amounts, type codes, pay methods and
 * related ids, with no checks or logic.
 */
package qiso.czc.model.czc_version10;

public class PayMoneyData {

    public String id;
    public String walletId;
    public String createTime;
    public String incomeType;
    public String expType;
    public String incexpType;
    public String money;
    public String status;
    public String incomePaymethod;
    public String expPaymethod;
    public String payId;
    public String actRecId;
    public String payInstId;
    public String currentMoney;

}
