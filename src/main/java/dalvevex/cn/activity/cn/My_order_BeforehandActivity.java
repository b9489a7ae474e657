package dalvevex.cn.activity.cn;

/**
 * @Description:预售
 */
public class My_order_BeforehandActivity extends ActivityBase {
}
