package dalvevex.cn.utils.cn;

/**
 * The letter-index helper the brand-word screens keep beside their AssortView; the screens call
 * none of its members.
 */
public class AssortHelper {
}
