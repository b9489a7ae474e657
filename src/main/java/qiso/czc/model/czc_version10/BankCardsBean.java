/*
 * A bank card record: bankName, accNo, cardType and payLogoUrl, all public strings.
 */
package qiso.czc.model.czc_version10;

public class BankCardsBean {
    public String bankName;
    public String accNo;
    public String cardType;
    public String payLogoUrl;
}
