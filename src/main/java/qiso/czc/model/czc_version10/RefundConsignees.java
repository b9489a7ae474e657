/*
 * Wraps a list of refund consignees. Each static nested RefundConsigne holds the contact name,
 * company, phones, province, city, county, street detail, an id and an isDefault flag, all as
 * Strings.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class RefundConsignees {

    public List<RefundConsigne> refundConsignees;

    public static class RefundConsigne {
        public String refundCompany;
        public String refundTelephone;
        public String refundMobile;
        public String refundAddressDetail;
        public String isDefault;
        public String refundName;
        public String refundProvince;
        public String refundCity;
        public String refundCounty;
        public String refundConsigneeId;

    }
}
