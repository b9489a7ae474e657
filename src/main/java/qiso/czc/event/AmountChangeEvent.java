package qiso.czc.event;

import dalvevex.cn.c.ShareEvent;

/** The markup price as the custom amount dialog posts it; the share settings screen receives it as a ShareEvent. */
public class AmountChangeEvent extends ShareEvent {

    public AmountChangeEvent(String price) {
        super(price);
    }
}
