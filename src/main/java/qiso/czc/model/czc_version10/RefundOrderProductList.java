/*
 * Pairs an order id with its product count, both kept as Strings.
 */
package qiso.czc.model.czc_version10;

public class RefundOrderProductList {
	/*
	 * "productSize": 商品数量
	 * "orderId":订单id
	 * */

    public String orderId;
    public String productSize;
}
