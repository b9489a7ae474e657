/*
 * Event that reports a photo or upload result as a code, an optional url and a tag.
 */
package qiso.czc.model.czc_version10;

public class UpLoadFinishEvent {
    /**
     * 相机回调
     */
    public static int TAKE_PHOTO_OK = 1;
    /**
     * 上传失败
     */
    public static int UPLOAD_FAIL = 2;
    /**
     * 上传成功
     */
    public static int UPLOAD_SUCCESS = 3;//上传成功
    public  int code;//1 拍照完成,2 上传失败,3 上传成功
    public  String url;
    public  int tag;//1 店铺logo,2 证件号

    /**
     * The fields are stored as given, with no check against the code values above.
     */
    public UpLoadFinishEvent(int code, String url,int tag){
        this.code = code;
        this.url = url;
        this.tag = tag;
    }
    @Override
    public String toString(){
        return "code = "+code+" url = "+url + " tag ="+tag;
    }
}
