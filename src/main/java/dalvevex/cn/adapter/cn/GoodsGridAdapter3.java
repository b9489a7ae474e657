package dalvevex.cn.adapter.cn;

import android.content.Context;

import java.util.List;

import qiso.czc.model.czc_version10.Goods;

/**
 * Goods cells of the pre-sale area, in its grid or list item layout.
 */
public class GoodsGridAdapter3 extends GoodsGridAdapter2 {

    public GoodsGridAdapter3(Context context, int layoutId, int columnCount, List<Goods> goods) {
        super(context, layoutId, columnCount, goods, null, null);
    }
}
