package dalvevex.cn.common;

/** Error codes the server answers with. */
public class AppConstants {

    /** createOrder / confirm order: the user has no delivery address. */
    public static final String CODE_NO_ADDRESS = "NO_ADDRESS";
    public static final String ADDRESS_ERROR_CODE = CODE_NO_ADDRESS;
}
