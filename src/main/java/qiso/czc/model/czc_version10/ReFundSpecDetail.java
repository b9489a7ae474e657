/*
 * Serializable spec line of a refunded order product: size, color, sku id and a product count kept
 * as a String.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;

public class ReFundSpecDetail implements Serializable {

   /* "orderProdId":订单商品id
        size;
        color;
        "skuId":商品skuid
        "productNumber":商品个数*/

    public String orderProdId;
    public String size;
    public String color;
    public String skuId;
    public String productNumber;
}
