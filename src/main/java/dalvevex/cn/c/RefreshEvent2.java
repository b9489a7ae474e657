package dalvevex.cn.c;

/** EventBus event: reload the pay methods when refresh is true. */
public class RefreshEvent2 {

    public boolean refresh;
}
