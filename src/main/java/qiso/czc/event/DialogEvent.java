package qiso.czc.event;

/** EventBus event posted when the supplier consent dialog is answered; the retailer list refreshes. */
public class DialogEvent {

    public final int type;

    public DialogEvent(int type) {
        this.type = type;
    }
}
