package dalvevex.cn.utils.cn;

/**
 * Values one screen sets for the screens opened after it.
 */
public class GlobalConfig {

    /**
     * The price-quote flag of the product last opened in the feature selection (spec) screen.
     */
    public static int priceQuoteFlag;
}
