package dalvevex.cn.event;

import qiso.czc.event.CartChangedEvent;

/** The cart event as the dalvevex screens post it; the cart receives it as a CartChangedEvent. */
public class CartEvent extends CartChangedEvent {

    public CartEvent(int type) {
        super(type);
    }
}
