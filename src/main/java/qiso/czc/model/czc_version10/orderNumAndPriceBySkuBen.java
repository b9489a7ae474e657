/*
 * One price tier. All prices are int, so a tier has no fractional amounts.
 */
package qiso.czc.model.czc_version10;

public class orderNumAndPriceBySkuBen {
    public int orderNum;//商品数量
    public int minPrice;//阶梯价格
    public int maxPrice;
    public int price;
}
