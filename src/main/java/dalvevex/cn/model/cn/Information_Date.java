package dalvevex.cn.model.cn;

import java.io.Serializable;
import java.util.List;
import qiso.czc.model.czc_version10.Category;

/** Envelope whose return_context is the channel list. */
public class Information_Date implements Serializable {
    private List<Category> return_context;

    public List<Category> getReturn_context() {
        return return_context;
    }
}
