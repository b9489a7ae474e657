package dalvevex.cn.adapter.cn;

import android.content.Context;

import java.util.List;

import qiso.czc.model.czc_version10.Goods;

/**
 * Sample goods cells: as the goods grid, priced at the sample price.
 */
public class TakeGoodsAdapter extends GoodsGridAdapter2 {

    public TakeGoodsAdapter(Context context, int layoutId, int viewMode, List<Goods> goods) {
        super(context, layoutId, viewMode, goods, null, null);
    }

    @Override
    protected String priceOf(Goods goods) {
        return goods.samplePrice;
    }
}
