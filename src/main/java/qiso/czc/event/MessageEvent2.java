package qiso.czc.event;

/** EventBus event carrying a message text ("notify"). */
public class MessageEvent2 {

    private String message;

    public String getMessage() {
        return message;
    }
}
