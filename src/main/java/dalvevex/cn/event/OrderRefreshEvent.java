package dalvevex.cn.event;

import qiso.czc.event.OrderEvent;

/** EventBus event: an order changed; code 1 reloads the order list. Listeners of OrderEvent hear it too. */
public class OrderRefreshEvent extends OrderEvent {

    public final int code;

    public OrderRefreshEvent(int code, int position, Object data) {
        super(code, position, data);
        this.code = code;
    }
}
