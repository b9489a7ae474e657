package dalvevex.cn.event;

/**
 * EventBus event asking a wallet or list screen to reload. The type says what changed; each
 * subscriber acts on the types it knows and ignores the rest.
 */
public class RefreshEvent {

    private final int type;
    public final Object data;

    public RefreshEvent(int type) {
        this(type, null);
    }

    public RefreshEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }
}
