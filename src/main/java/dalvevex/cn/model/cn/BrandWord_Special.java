package dalvevex.cn.model.cn;

import java.util.List;
import qiso.czc.model.czc_version10.Brand_Zone;

/** A letter heading (first) and the brand links under it. */
public class BrandWord_Special {
    private String first;
    private List<Brand_Zone.Prefecture> linkList;

    public String getFirst() {
        return first;
    }

    public List<Brand_Zone.Prefecture> getLinkList() {
        return linkList;
    }
}
