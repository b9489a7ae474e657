/*
 * Lists the goods of an order passed in through launch under the key MyOrder_Good_LIST. The full
 * list stays in goodsFromIntent, and the rows on screen are in visibleGoods, which is given to the
 * adapter. Tapping a goods row rebuilds visibleGoods from the full list, expanding or collapsing
 * the entries that share the tapped row's goodsId.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import qiso.czc.adapter.czc_version10.GoodsOrderAdapter;
import qiso.czc.model.czc_version10.Goods_Kind;
import qiso.czc.model.czc_version10.Goods_orderBean;

public class MyOrderGoodsListActivity extends ActivityBase {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_goods_list);
        ButterKnife.bind(this);
        setTitleAndBack("货品清单");
        // The extra must be present, as launch puts it; without it goodsFromIntent is null and
        // addAll throws a NullPointerException.
        goodsFromIntent = (ArrayList<Goods_orderBean>) getIntent().getSerializableExtra("MyOrder_Good_LIST");
        visibleGoods.addAll(goodsFromIntent);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        goodsAdapter = new GoodsOrderAdapter(context, visibleGoods);
        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setClickListener(new GoodsOrderAdapter.GoodsClickListener() {
            @Override
            public void onGoodsClick(Goods_orderBean bean) {

                // visibleGoods is cleared and refilled in place. shouldShowAll ends true only when
                // the tapped bean's isFootShow is FootOpen. In that case every entry with that
                // goodsId is shown and the second one's footer becomes NoneVisble. Otherwise only
                // the first two are kept, the second gets FootOpen and later ones get isShowAll
                // false. Example: for entries A1 to A4, a FootOpen tap shows all four, and any
                // other tap shows A1 and A2. Entries of other goods stay only if their isShowAll
                // is already true.
                visibleGoods.clear();
                int NoPacket = 0;
                boolean shouldShowAll = false;
                shouldShowAll |= bean.isFootShow == Goods_Kind.FootOpen;
                shouldShowAll &= bean.isFootShow != Goods_Kind.FootClose;
                for (Goods_orderBean aBean : goodsFromIntent) {
                    if (bean.goodsId.equals(aBean.goodsId)) {
                        NoPacket++;
                        if (shouldShowAll) {
                            aBean.isShowAll = true;
                            if (NoPacket == 2) {
                                aBean.isFootShow = Goods_Kind.NoneVisble;
                            }
                            visibleGoods.add(aBean);
                        } else {
                            if (NoPacket > 2) {
                                aBean.isShowAll = false;
                            } else {
                                aBean.isShowAll = true;
                                if (NoPacket == 2) {
                                    aBean.isFootShow = Goods_Kind.FootOpen;
                                }
                                visibleGoods.add(aBean);
                            }
                        }
                    } else {
                        if (aBean.isShowAll) {
                            visibleGoods.add(aBean);
                        }
                    }
                }
                goodsAdapter.notifyDataSetChanged();
            }
        });

    }


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    GoodsOrderAdapter goodsAdapter;
    ArrayList<Goods_orderBean> goodsFromIntent;
    ArrayList<Goods_orderBean> visibleGoods = new ArrayList<>();


    /**
     * Passes list as a Serializable extra, which onCreate reads back and casts to
     * ArrayList<Goods_orderBean>.
     */
    public static void launch(Context startingContext, ArrayList<Goods_orderBean> list) {
        Intent intent = new Intent(startingContext, MyOrderGoodsListActivity.class);
        intent.putExtra("MyOrder_Good_LIST", list);
        startingContext.startActivity(intent);
    }
}
