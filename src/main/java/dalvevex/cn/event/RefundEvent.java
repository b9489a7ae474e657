package dalvevex.cn.event;

/** EventBus event: a refund changed (code says how); the refund detail screen reloads. */
public class RefundEvent {

    public final int code;
    public final Object data;

    public RefundEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
