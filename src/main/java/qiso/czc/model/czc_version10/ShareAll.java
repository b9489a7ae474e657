package qiso.czc.model.czc_version10;

//共享
public class ShareAll {
    /**
     * 1 means face to face and 2 means WeChat. shareName carries the matching label.
     */
    public int SharePhotos;//1    (integer, optional): 分享促销：1当面，2微信    
    public String shareName;//    shareName (string, optional): 分享促销：当面（1），微信(2)    
}
