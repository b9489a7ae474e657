package dalvevex.cn.activity.cn;

/**
 * Base of the screens that hold fragments; a screen as ActivityBase sets it up.
 */
public class FragmentActivityBase extends ActivityBase {
}
