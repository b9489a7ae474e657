package dalvevex.cn.customview.cn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import qiso.czc.customview.czc_version10.IdentityPhotoView;

/**
 * A shop picture slot of the registration screen: IdentityPhotoView whose delete button shows
 * only once a picture is in (the screen shows it).
 */
public class CamearRegisterPhotoView extends IdentityPhotoView {

    public CamearRegisterPhotoView(Context context) {
        super(context);
        getDeleteBtn().setVisibility(View.GONE);
    }

    public CamearRegisterPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getDeleteBtn().setVisibility(View.GONE);
    }

    public ImageButton getdeleteImageView() {
        return getDeleteBtn();
    }
}
