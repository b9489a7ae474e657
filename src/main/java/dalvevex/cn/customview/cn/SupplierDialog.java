package dalvevex.cn.customview.cn;

import android.content.Context;

import qiso.czc.customview.czc_version10.SupplierConsentDialog;

/**
 * The dalvevex screens' name for SupplierConsentDialog: confirms granting ("1") or refusing a
 * retailer's trusted-payment application.
 */
public class SupplierDialog extends SupplierConsentDialog {

    public SupplierDialog(Context context, boolean agreed, String applyId, String storeName, String detailType) {
        super(context, agreed, applyId, storeName, detailType);
    }
}
