/*
 * Category entry that overrides the base class's getIdBase and getNameBase to return its
 * categoryId and categoryName fields.
 */
package qiso.czc.model.czc_version10;

//商品分类
public class CatagoryModel extends PreselListRighGridViewModel
{

    public String categoryId;
    public String uploadImgPath;
    public String categoryName;
    public String phoneNum;

    @Override
    public String getIdBase() {
        return categoryId;
    }

    @Override
    public String getNameBase() {
        return categoryName;
    }


}
