package qiso.czc.model.czc_version10;

//补丁
public class SharePatch {
    /**
     * Both fields are optional, and an unset field stays null.
     */
    public String description;//2    (string, optional): 分享促销：补丁描述    
    public String imageUrl;//    imageUrl (string, optional): 分享促销：补丁图片地址    
}
