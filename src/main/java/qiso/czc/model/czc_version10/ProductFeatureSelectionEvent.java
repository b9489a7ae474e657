/*
 * Wraps an int code set at construction; RIGHT_ADAPTER_UPADATE defines the value 1.
 */
package qiso.czc.model.czc_version10;

public class ProductFeatureSelectionEvent {
    public static final int RIGHT_ADAPTER_UPADATE = 1;
    int code;

    public int getCode() {
        return code;
    }

    public ProductFeatureSelectionEvent(int code) {
        this.code = code;
    }
}
