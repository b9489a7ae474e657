package qiso.czc.utils.czc_version10;

import dalvevex.cn.R;

public abstract class DisplayOptions {

    /**
     * Shared defaults that use the same image for both loading and failure.
     */
    public static DisplayOptionsBuilder displayOptions = new DisplayOptionsBuilder()
        .setLoadingResId(R.mipmap.sy_redbag_tk)
        .setFailResId(R.mipmap.sy_redbag_tk);
}
