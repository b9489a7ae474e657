/*
 * Click listener that expands or collapses the repeated rows of one goods id in the goods-list
 * activity. It rebuilds the activity's visibleGoods from allGoods, updates isShowAll and
 * isFootShow on the matching beans, and then tells goodsAdapter to redraw.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.adapter.czc_version10.GoodsOrderAdapter;
import qiso.czc.model.czc_version10.Goods_Kind;
import qiso.czc.model.czc_version10.Goods_orderBean;

class MyOrderGoodsListActivity$1 implements GoodsOrderAdapter.GoodsClickListener {
  final MyOrderGoodsListActivity this$0;

  MyOrderGoodsListActivity$1(MyOrderGoodsListActivity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onGoodsClick(Goods_orderBean goodsBean) {
    // visibleGoods is rebuilt from scratch on each click, keeping allGoods' order.
    this.this$0.visibleGoods.clear();
    // Expansion happens only when the clicked bean's isFootShow is FootOpen. FootClose or any
    // other state takes the collapsing path.
    boolean addAll = goodsBean.isFootShow == Goods_Kind.FootOpen;
    if (goodsBean.isFootShow == Goods_Kind.FootClose) {
      addAll = false;
    }

    int count = 0;
    for (Goods_orderBean bean : this.this$0.allGoods) {
      // count numbers the beans sharing the clicked goodsId, starting at 1 in allGoods order.
      if (goodsBean.goodsId.equals(bean.goodsId)) {
        ++count;
        if (addAll) {
          bean.isShowAll = true;
          // Example with four matching beans. When expanding, all four are added and the second's
          // footer becomes NoneVisble. When collapsing, the first two are added, the second gets
          // FootOpen, and the third and fourth are hidden and left out.
          if (count == 2) {
            bean.isFootShow = Goods_Kind.NoneVisble;
          }

          this.this$0.visibleGoods.add(bean);
        } else if (count > 2) {
          bean.isShowAll = false;
        } else {
          bean.isShowAll = true;
          if (count == 2) {
            bean.isFootShow = Goods_Kind.FootOpen;
          }

          this.this$0.visibleGoods.add(bean);
        }
      } else if (bean.isShowAll) {
        this.this$0.visibleGoods.add(bean);
      }
    }

    this.this$0.goodsAdapter.notifyDataSetChanged();
  }
}
