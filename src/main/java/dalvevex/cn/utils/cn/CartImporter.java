/*
 * Gives the repeat-purchase action one static entry point that forwards to the inherited
 * PurchaseOrderHelper.addPurchase.
 */
package dalvevex.cn.utils.cn;

import android.content.Context;

import qiso.czc.utils.czc_version10.PurchaseOrderHelper;

/**
 * The dalvevex screens' name for PurchaseOrderHelper ("buy again").
 */
public class CartImporter extends PurchaseOrderHelper {

    /**
     * Every argument reaches addPurchase unchanged and in the same order; nothing is checked or
     * converted here.
     */
    public static void importToCart(Context context, String orderPresell, String productList, String supplierId) {
        addPurchase(context, orderPresell, productList, supplierId);
    }
}
