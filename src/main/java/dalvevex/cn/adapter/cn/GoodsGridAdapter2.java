/*
 * Binds goods cells from either of two row types, list-endpoint Goods or search-result
 * GoodsListBean, in the item layout the caller chooses. getView reads the id, name, image, price,
 * unit and minimum order from whichever type the row is. It fills the fields the layout has, loads
 * the image, and makes the cell open the goods page for that id. Subclasses can change the shown
 * price through priceOf.
 */
package dalvevex.cn.adapter.cn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.model.czc_version10.Goods;
import qiso.czc.model.czc_version10.NewSeek;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Goods cells of the pre-sale and goods lists, in the item layout and column count the screen
 * picks: image, name, price and the minimum order. Rows are goods of the list endpoints or the
 * search result's goods; a tap opens the goods page.
 */
@NBSInstrumented
public class GoodsGridAdapter2 extends BaseAdapter {

    protected final Context context;
    private final int layoutId;
    protected final int columnCount;
    /**
     * Holds either Goods or NewSeek.GoodsListBean rows; getView treats any row that is not Goods
     * as a GoodsListBean.
     */
    private final List<?> rows;

    public GoodsGridAdapter2(Context context, int layoutId, int columnCount, List<NewSeek.GoodsListBean> seekGoods) {
        this.context = context;
        this.layoutId = layoutId;
        this.columnCount = columnCount;
        this.rows = seekGoods;
    }

    public GoodsGridAdapter2(Context context, int layoutId, int columnCount, List<Goods> goods, String kindIfBrand, String kindType) {
        this.context = context;
        this.layoutId = layoutId;
        this.columnCount = columnCount;
        this.rows = goods;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return rows == null ? 0 : rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The price a cell shows: the lowest wholesale price. */
    protected String priceOf(Goods goods) {
        return goods.getMinPrice();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled cell; every field and the click listener are set
        // again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        Object row = rows.get(position);
        final String id;
        String name, image, price, unit, minNum;
        // The row type decides the reads: Goods through getters, GoodsListBean through fields,
        // where the minimum order comes from countMinNum.
        if (row instanceof Goods) {
            Goods goods = (Goods) row;
            id = goods.getGoodsId();
            name = goods.getGoodsName();
            image = goods.getGoodImg1();
            price = priceOf(goods);
            unit = goods.getMeasurementUnit();
            minNum = goods.getSingleMinNum();
        } else {
            NewSeek.GoodsListBean goods = (NewSeek.GoodsListBean) row;
            id = goods.goodsId;
            name = goods.goodsName;
            image = goods.goodImg1;
            price = goods.minPrice;
            unit = goods.measurementUnit;
            minNum = goods.countMinNum;
        }
        // A missing unit falls back to 件. Example: a minimum of 10 with no unit reads 10件起订, and a
        // null price shows just ¥.
        if (unit == null || unit.isEmpty()) {
            unit = "件";
        }
        setText(convertView, R.id.new_home_recommend_description, name);
        setText(convertView, R.id.new_home_recommend_gridview_price1, "¥" + (price == null ? "" : price));
        setText(convertView, R.id.new_home_recommend_gridview_num, (minNum == null ? "" : minNum) + unit + "起订");
        ImageView imageView = (ImageView) convertView.findViewById(R.id.goods_image);
        // Layouts without goods_image skip the image, just as setText skips missing text views.
        if (imageView != null) {
            ImageLoaderApplication.getImageLoader().displayUrlDefault(imageView, image);
        }
        // id is captured on each bind, so a recycled cell opens the goods it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, ProductActivity.class);
                intent.putExtra("Good_Id", id);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Skipping absent views lets one adapter serve item layouts that lack some of the text fields.
     */
    private static void setText(View cell, int id, String text) {
        TextView view = (TextView) cell.findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
