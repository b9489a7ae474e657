package qiso.czc.event;

/** EventBus event: an order changed; type 1 clears and reloads the order lists. */
public class OrderEvent {

    public final int type;
    public final int position;
    public final Object data;

    public OrderEvent(int type, int position, Object data) {
        this.type = type;
        this.position = position;
        this.data = data;
    }
}
