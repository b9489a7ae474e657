package dalvevex.cn.utils.cn;

/**
 * A UI helper the password screen keeps; the screen calls none of its members.
 */
public class UiHelper {
}
