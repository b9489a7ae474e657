package qiso.czc.event;

/** EventBus event with a type code (4 = a brand was followed or unfollowed). */
public class MessageEvent {

    public final int type;

    public MessageEvent(int type) {
        this.type = type;
    }
}
