/*
 * Wraps an order id, a product size and a list of ReFundOrderProducts, all public and null until
 * set.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/**
 * 订单产品实体类
 */
public class OrderProductsResult {

    public  String orderId;
    public  String productSize;
    public List<ReFundOrderProducts> orderProducts;


}
