package dalvevex.cn.activity.cn;

/**
 * @description:预售订单界面
 */
public class My_order_PresaleActivity extends ActivityBase {
}
