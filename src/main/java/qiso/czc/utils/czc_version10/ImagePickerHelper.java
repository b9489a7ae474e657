package qiso.czc.utils.czc_version10;

import android.content.Context;

import dalvevex.cn.utils.cn.PhotoPicker;

/**
 * The qiso screens' name for PhotoPicker (album 1244/1240, camera 1280).
 */
public class ImagePickerHelper extends PhotoPicker {

    public ImagePickerHelper(Context context) {
        super(context);
    }
}
