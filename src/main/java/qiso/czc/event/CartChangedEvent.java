package qiso.czc.event;

/** EventBus event about the cart; type 2 asks the cart to reload. */
public class CartChangedEvent {

    public final int type;

    public CartChangedEvent(int type) {
        this.type = type;
    }
}
