package dalvevex.cn.c;

/** EventBus event: reload the pay methods when a is true. */
public class RefreshEvent2 {

    public boolean a;
}
