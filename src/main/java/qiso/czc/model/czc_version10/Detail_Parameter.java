/*
 * Holds one goods item's parameter list: an id, a supply type and an ordered list of name/value
 * property pairs. The nested property type is one pair. getListPName returns the same list
 * reference that setListPName stored, so changes made through either side are seen by both.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class Detail_Parameter {

    /**
     * goodsId : 11
     * supplyType : 7
     * listPName : [{"propertyName":"品名","propertyVaule":"男士纯棉短袖t恤 时尚休闲体恤"},{"propertyName":"成份","propertyVaule":"纯棉"},{"propertyName":"产品条码","propertyVaule":"6917255081890"},{"propertyName":"产品颜色","propertyVaule":"黑色"},{"propertyName":"货号","propertyVaule":"17130638912"},{"propertyName":"品牌","propertyVaule":"无品牌"},{"propertyName":"适用人群","propertyVaule":"成人"},{"propertyName":"搓底状态","propertyVaule":"尚可"},{"propertyName":"清洗情况","propertyVaule":"一般"},{"propertyName":"垢沾状况","propertyVaule":"尚可"}]
     */

    String goodsId;
    String supplyType;
    /**
     * Null until setListPName is called, so callers that iterate it must handle that case.
     */
    List<property> listPName;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public List<property> getListPName() {
        return listPName;
    }

    public void setListPName(List<property> listPName) {
        this.listPName = listPName;
    }

    @Override
    public String toString() {
        // Includes goodsId and the list only, and each list element prints through
        // property.toString as property{propertyName='...', propertyVaule='...'}.
        return "Detail_Parameter{" +
                "goodsId='" + goodsId + '\'' +
                ", listPName=" + listPName +
                '}';
    }

    /**
     * Static, so a pair can be built on its own without an enclosing Detail_Parameter.
     */
    public static class property {
        /**
         * propertyName : 品名
         * propertyVaule : 男士纯棉短袖t恤 时尚休闲体恤
         */

        String propertyName;
        String propertyVaule;

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getPropertyVaule() {
            return propertyVaule;
        }

        public void setPropertyVaule(String propertyVaule) {
            this.propertyVaule = propertyVaule;
        }

        @Override
        public String toString() {
            return "property{" +
                    "propertyName='" + propertyName + '\'' +
                    ", propertyVaule='" + propertyVaule + '\'' +
                    '}';
        }
    }
}
