/*
 * Chainable setters over the inherited builder: five names route to placeholder, which sets the
 * loading image, and four route to error, which sets the failure image. Each returns this.
 */
package dalvevex.cn.utils.cn;

import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;

/**
 * The dalvevex screens' name for DisplayOptionsBuilder: the image shown while loading and the one
 * for a failed load, under each name they set them by.
 */
public class ImageDisplayOptions extends DisplayOptionsBuilder {

    /**
     * Returning the same instance keeps a chain such as placeholder(a).error(b) on one builder; a
     * later call with another resId replaces the earlier one.
     */
    public ImageDisplayOptions placeholder(int resId) {
        setLoadingResId(resId);
        return this;
    }

    public ImageDisplayOptions defaultImage(int resId) {
        return placeholder(resId);
    }

    public ImageDisplayOptions loadingImage(int resId) {
        return placeholder(resId);
    }

    public ImageDisplayOptions setPlaceholder(int resId) {
        return placeholder(resId);
    }

    public ImageDisplayOptions setDefaultImage(int resId) {
        return placeholder(resId);
    }

    public ImageDisplayOptions setLoadingImage(int resId) {
        return placeholder(resId);
    }

    /**
     * Sets only the failure image through setFailResId; the four aliases below route here.
     */
    public ImageDisplayOptions error(int resId) {
        setFailResId(resId);
        return this;
    }

    public ImageDisplayOptions errorImage(int resId) {
        return error(resId);
    }

    public ImageDisplayOptions failureImage(int resId) {
        return error(resId);
    }

    public ImageDisplayOptions setErrorImage(int resId) {
        return error(resId);
    }

    public ImageDisplayOptions setFailImage(int resId) {
        return error(resId);
    }
}
