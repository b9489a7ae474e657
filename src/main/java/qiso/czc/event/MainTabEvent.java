package qiso.czc.event;

import dalvevex.cn.event.TabSwitchEvent;

/** The tab event as the qiso screens post it; MainActivity receives it as a TabSwitchEvent. */
public class MainTabEvent extends TabSwitchEvent {

    public MainTabEvent(int index) {
        super(index);
    }

    public MainTabEvent(int index, int action) {
        super(index, action);
    }
}
