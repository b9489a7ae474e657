/*
 * Four constant names hold the one shared DisplayOptions.displayOptions builder, and getInstance
 * hands back whatever GlideImageLoader.getInstance returns.
 */
package dalvevex.cn.utils.cn;

import qiso.czc.utils.czc_version10.DisplayOptions;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import qiso.czc.utils.czc_version10.GlideImageLoader;

/**
 * The dalvevex screens' names for the shared default display options and the image loader.
 */
public class ImageOptions {
    /**
     * All four fields refer to the same object, so a setting made through one name is seen through
     * the others.
     */
    public static final DisplayOptionsBuilder DEFAULT_OPTIONS = DisplayOptions.displayOptions;
    public static final DisplayOptionsBuilder defaultOptions = DisplayOptions.displayOptions;
    public static final DisplayOptionsBuilder DEFAULT = DisplayOptions.displayOptions;
    public static final DisplayOptionsBuilder options = DisplayOptions.displayOptions;

    public static GlideImageLoader getInstance() {
        return GlideImageLoader.getInstance();
    }
}
