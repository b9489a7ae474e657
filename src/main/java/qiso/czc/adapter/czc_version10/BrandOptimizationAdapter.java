/*
 * Binds each BrandOptimization row to a card with one category image and up to four brand logo
 * slots, and sends taps to other screens. convert loads the images and hides slots beyond the
 * row's brand list. It also attaches one BrandClickListener per bound row, and that listener
 * remembers the row's item. The listener switches on the tapped view id. The category image opens
 * BrandUnderwear_Activity with the category id. A logo slot opens List_InformationGoodsActivity
 * for the brand at that slot's index.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import dalvevex.cn.activity.cn.BrandUnderwear_Activity;
import dalvevex.cn.activity.cn.List_InformationGoodsActivity;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.BrandOptimization;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

import dalvevex.cn.R;

/**
 * 品牌优选
 */

public class BrandOptimizationAdapter extends BaseRecyclerAdapter<BrandOptimization> {

    /**
     * Scratch reference reassigned inside convert to whichever view is being loaded; it carries
     * nothing useful between calls.
     */
    MyImageView categoryView;
    /**
     * Logo slot ids in display order. A slot's position here is the brand index that onClick
     * passes to openBrand, so this order must match the switch: left 0, right 1, left-below 2,
     * right-below 3.
     */
    int[] itemViewIds = {R.id.list_imvleft, R.id.list_imvright, R.id.list_imvleftbelow, R.id.list_imvrightbelow};

    public BrandOptimizationAdapter(Context context, List<BrandOptimization> mDatas) {
        super(context, R.layout.recyclerview_optimization_item, mDatas);
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, BrandOptimization item) {
        categoryView = viewHolder.getView(R.id.optimization_imv);
        ImageLoaderApplication.getImageLoader().displayUrl(categoryView, item.categoryImg, GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);

        // A fresh listener per bind, so taps on a recycled holder act on the current item rather
        // than one bound earlier.
        BrandClickListener listener = new BrandClickListener();
        listener.setOptimization(item);
        for (int i = 0; i < itemViewIds.length; i++) {
            MyImageView imageView = viewHolder.getView(itemViewIds[i]);
            // Slots past the brand count become INVISIBLE rather than GONE, so the grid keeps its
            // shape. For example, two brands show slots 0 and 1 and hide slots 2 and 3.
            if (i < item.brand.size()) {
                BrandOptimization.Item brand = item.brand.get(i);
                categoryView = viewHolder.getView(itemViewIds[i]);
                ImageLoaderApplication.getImageLoader().displayUrl(categoryView, brand.brandLogo, GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);
                // Only slots with a brand get this listener. Hidden slots are INVISIBLE and
                // receive no taps, so openBrand always gets an index below brand.size().
                viewHolder.setOnClickListener(itemViewIds[i], listener);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        viewHolder.setOnClickListener(R.id.optimization_imv, listener);

    }



    @NBSInstrumented
    class BrandClickListener implements View.OnClickListener {

        /**
         * Row item captured at bind time; onClick reads it without a null check, so it must be set
         * before any tap.
         */
        BrandOptimization optimization;

        public void setOptimization(BrandOptimization optimization) {
            this.optimization = optimization;
        }

        @Override
        public void onClick(View v) {
            // The enter and exit trace calls bracket the handler. The exit call sits after the
            // switch so that every case, including an unmatched id, reaches it.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.optimization_imv:
                    Intent intent = new Intent(context, BrandUnderwear_Activity.class);
                    intent.putExtra("categoryId", optimization.categoryId);
                    context.startActivity(intent);
                    break;
                case R.id.list_imvleft:
                    openBrand(0);
                    break;
                case R.id.list_imvright:
                    openBrand(1);
                    break;
                case R.id.list_imvleftbelow:
                    openBrand(2);
                    break;
                case R.id.list_imvrightbelow:
                    openBrand(3);
                    break;

            }
            NBSEventTraceEngine.onClickEventExit();
        }


        /**
         * Opens the goods list filtered by brand. Kind_IfBrand names the filter key and Kind_Id
         * carries that brand's brandCompanyId. For example, tapping list_imvright sends the id of
         * brand 1.
         */
        private void openBrand(int index) {
            Intent intent = new Intent();
            intent.setClass(context, List_InformationGoodsActivity.class);
            intent.putExtra("Kind_IfBrand", "brandCompanyId");
            intent.putExtra("Kind_Id", optimization.brand.get(index).brandCompanyId);
            // NEW_TASK lets startActivity succeed even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }
    }
}
