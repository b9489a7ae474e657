package dalvevex.cn.customview.cn;

import android.content.Context;
import android.util.AttributeSet;

import qiso.czc.customview.czc_version10.IdentityPhotoView;

/**
 * A picture slot of the refund screens: IdentityPhotoView (the picture, whose tag holds its
 * address, and a delete button).
 */
public class CamearPhotoView extends IdentityPhotoView {

    public CamearPhotoView(Context context) {
        super(context);
    }

    public CamearPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
