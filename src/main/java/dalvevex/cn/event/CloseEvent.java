package dalvevex.cn.event;

/** EventBus event: the product screen closed; needRefresh asks the list to reload. */
public class CloseEvent {

    public final boolean needRefresh;

    public CloseEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
