package dalvevex.cn.event;

/**
 * EventBus event for MainActivity: show tab index (1 = home … 5 = mine). With the cart tab (4),
 * action picks what the cart does next (0, 1, 2; -1 when none is given). The order-confirm screen
 * reads the one-argument form's value as a code (1000 = reload).
 */
public class TabSwitchEvent {

    private final int index;
    private final int action;

    public TabSwitchEvent(int index) {
        this(index, -1);
    }

    public TabSwitchEvent(int index, int action) {
        this.index = index;
        this.action = action;
    }

    public int getIndex() {
        return index;
    }

    public int getAction() {
        return action;
    }

    /** The value the event was made with, read as a code. */
    public int getCode() {
        return index;
    }
}
