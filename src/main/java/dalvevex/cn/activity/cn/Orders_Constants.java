package dalvevex.cn.activity.cn;

/**
 * Intent extra names of the order screens.
 */
public class Orders_Constants {

    /** The amount to pay. */
    public static final String TOTAL = "total";

    /** The supplier's name. */
    public static final String SUPPLIERNAME = "supplierName";
}
