/*
 * Fluent holder for placeholder resource ids used while an image loads and when it fails. Both ids
 * default to 0, and each setter returns the same instance for chaining.
 */
package qiso.czc.utils.czc_version10;

public class DisplayOptionsBuilder {

    private int loadingResId = 0;
    private int failResId = 0;

    public int getLoadingResId() {
        return loadingResId;
    }

    public DisplayOptionsBuilder setLoadingResId(int loadingResId) {
        this.loadingResId = loadingResId;
        return this;
    }

    public DisplayOptionsBuilder setFailResId(int failResId) {
        this.failResId = failResId;
        return this;
    }

}
