package qiso.czc.model.czc_version10;

import java.util.List;

/** The goods of a past order, for buying the same again. */
public class CallOfMore {
    public String orderPresell;
    public List<PurchaseProductsBean> purchaseProducts;

    public static class PurchaseProductsBean {
        public String goodsId;
        public String color;
        public String size;
        public String productNumber;
        public String productPrice;
        public String secondsId;
    }
}
