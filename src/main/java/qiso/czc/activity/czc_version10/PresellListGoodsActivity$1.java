/*
 * Handles a filter chosen in the right-hand presell filter fragment by rebuilding the goods grid
 * of PresellListGoodsActivity from page one. It keeps a reference to the owning activity and
 * reaches directly into its package-visible fields. onFilter resets the old filter, stores the new
 * parameters, swaps in a fresh adapter and triggers a load.
 */
package qiso.czc.activity.czc_version10;

import java.util.Map;

import qiso.czc.adapter.czc_version10.GoodsAdapter3;
import qiso.czc.fragment.czc_version10.PreselListRightFragment;

class PresellListGoodsActivity$1 implements PreselListRightFragment.FilterListener {
    final PresellListGoodsActivity this$0;

    PresellListGoodsActivity$1(PresellListGoodsActivity presellListGoodsActivity) {
        this.this$0 = presellListGoodsActivity;
    }

    /**
     * The order matters: the old filter is reset, the new map is stored, the adapter is replaced
     * and the page is reset before loadGoods runs, so the load sees the new parameters and an
     * empty grid.
     */
    @Override
    public void onFilter(Map<String, String> filterParams) {
        this.this$0.resetFilter();
        // Assigned after resetFilter, so whatever resetFilter does to this field, it ends up
        // holding the incoming map.
        this.this$0.filterParams = filterParams;
        // A new adapter replaces the old one rather than clearing it, so items from the previous
        // filter disappear as soon as the grid is given this adapter.
        this.this$0.goodsAdapter = new GoodsAdapter3(this.this$0.context, R.layout.new_goods_presell_gridview_item, this.this$0.goodsSearchKey, this.this$0.recommendFlag, this.this$0.itemType, this.this$0.goodsListType);
        this.this$0.newGoodsGridView.setAdapter(this.this$0.goodsAdapter);
        // Resets paging so the first load after a filter change requests page 1 instead of
        // continuing from the old page count.
        this.this$0.currentPage = 1;
        this.this$0.loadGoods(true, this.this$0.sortOrder, false);
    }
}
