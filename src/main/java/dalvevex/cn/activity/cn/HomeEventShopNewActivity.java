package dalvevex.cn.activity.cn;

/**
 * The campaign goods screen with its own view binder (the same views as Home_EventShopActivity).
 */
public class HomeEventShopNewActivity extends Home_EventShopActivity {
}
