package dalvevex.cn.event;

/** EventBus event: an order changed; code 1 reloads the order list. */
public class OrderRefreshEvent {

    public final int code;
    public final int position;
    public final Object data;

    public OrderRefreshEvent(int code, int position, Object data) {
        this.code = code;
        this.position = position;
        this.data = data;
    }
}
