/*
 * List of refund reasons. Both the outer class and the static nested RefundReasons implement
 * Serializable, so serializing the outer object also covers each reason, as long as the list
 * implementation is itself serializable.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;
import java.util.List;

public class RefundReasonsList implements Serializable{
		/* refundReasonId 退款原因ID
		   refundReasonDesc 退款原因描述
		   refundType 退款类型
		   orderStatus 订单状态*/

    public List<RefundReasons> refundReasons;

    public static class RefundReasons implements Serializable{
        public String refundReasonId;
        public String refundReasonDesc;
        public String refundType;
        public String orderStatus;
        public String refundCommitments;
        public String deliveryCommitments;

    }
}
