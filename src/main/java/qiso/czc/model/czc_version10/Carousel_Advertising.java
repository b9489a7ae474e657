/*
 * Holds one carousel slide's image, link and type code as strings, with getters, setters and a
 * toString listing all three.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;

//轮播图广告(首页，分类推荐）
public class Carousel_Advertising implements Serializable {
    /**
     * Serializable with no serialVersionUID declared, so the runtime derives one from the class
     * structure, and changing the fields changes it.
     */
    String flashviewImg;//图片
    String flashviewLink;//链接
    String bytype;//    0 图片 非0不是图片

    public String getFlashviewImg() {
        return flashviewImg;
    }


    public void setFlashviewImg(String flashviewImg) {
        this.flashviewImg = flashviewImg;
    }

    public String getFlashviewLink() {
        return flashviewLink;
    }

    public void setFlashviewLink(String flashviewLink) {
        this.flashviewLink = flashviewLink;
    }

    public String getBytype() {
        return bytype;
    }

    public void setBytype(String bytype) {
        this.bytype = bytype;
    }

    @Override
    public String toString() {
        // An unset field prints as 'null'.
        return "Carousel_Advertising{" +
                "flashviewImg='" + flashviewImg + '\'' +
                ", flashviewLink='" + flashviewLink + '\'' +
                ", bytype='" + bytype + '\'' +
                '}';
    }
}
