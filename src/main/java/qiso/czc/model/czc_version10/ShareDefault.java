package qiso.czc.model.czc_version10;

//默认
public class ShareDefault {
    public String increasePrice;//3    (string, optional): 分享促销：分享商品涨价    
    /**
     * The polarity is reversed: 0 means yes and is the default, and 1 means no.
     */
    public String ifShare;//    ifShare (string, optional): 是否分享 ：是0(默认)，否1    
    public String shareType;//    type (string, optional): 分享促销：否只是抽优惠券, 是(默认)    
}
