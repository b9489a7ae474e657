package dalvevex.cn.c;

/** EventBus event: the share markup price was set ("0" = no markup). */
public class ShareEvent {

    public final String price;

    public ShareEvent(String price) {
        this.price = price;
    }
}
