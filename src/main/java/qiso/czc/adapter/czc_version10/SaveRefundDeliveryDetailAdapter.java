/*
 * Shows the products of a saved refund delivery as read-only rows. Each row gives an image, name,
 * unit price, two titles taken from pTitles, and one inner line per spec entry listing color, size
 * and count. getView recycles rows through a ViewHolder bound by ButterKnife and rebuilds the
 * inner spec lines on every call.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.SaveRefundDeliveryDetailModel;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class SaveRefundDeliveryDetailAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports no rows.
     */
    List<SaveRefundDeliveryDetailModel.RefundProds> refundProducts;
    Context context;

    public SaveRefundDeliveryDetailAdapter(Context context, List<SaveRefundDeliveryDetailModel.RefundProds> refundProducts) {
        this.refundProducts = refundProducts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return refundProducts==null?0:refundProducts.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = null;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_refund_delivery,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        SaveRefundDeliveryDetailModel.RefundProds product = refundProducts.get(position);

        ImageLoaderApplication.getImageLoader().displayImage(holder.icon,product.productImg);
        holder.nameTv.setText(product.productName);
        holder.piceTv.setText("单价：¥"+product.productPrice);
        // Expects pTitles to hold at least two entries. The first fills colorTv and the second
        // fills orderGoodsListSize.
        holder.colorTv.setText(product.pTitles[0]);


        if(product.pTitles[1]==null){
            holder.orderGoodsListSize.setText("");
        }
        holder.orderGoodsListSize.setText(product.pTitles[1]);


        // Removes the lines left by the product this recycled row showed before. Without it, lines
        // would pile up: a row reused from a product with 2 specs for one with 3 would show 5.
        holder.detailsLayout.removeAllViews();
        for(int i=0;i<product.specDetail.size();i++){

            // Inflated with the details layout as parent so that its layout params apply, but not
            // attached; addView below attaches it.
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_orders_managment,holder.detailsLayout,false);
            View  line = layout.findViewById(R.id.listView_orders_new_line);
            TextView    colorText = (TextView) layout.findViewById(R.id.listView_orders_new_price1);
            TextView sizeText = (TextView) layout.findViewById(R.id.listView_orders_new_price2);
            TextView countText = (TextView) layout.findViewById(R.id.listView_orders_new_price3);

            SaveRefundDeliveryDetailModel.SpecDetail detail = product.specDetail.get(i);
            colorText.setText(detail.color);
            sizeText.setText(detail.size);
            // The count is shown as text, so a productNumber of 4 displays as 4.
            countText.setText(""+detail.productNumber);

            holder.detailsLayout.addView(layout);
        }

        return convertView;
    }


    class ViewHolder   {
        @Bind(R.id.icon)
        MyImageView icon;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.pice_tv)
        TextView piceTv;
        @Bind(R.id.min_sell_num_tv)
        TextView minSellNumTv;
        @Bind(R.id.color_tv)
        TextView colorTv;
        @Bind(R.id.order_goods_list_size)
        TextView orderGoodsListSize;
        @Bind(R.id.detailsLayout)
        LinearLayout detailsLayout;

        /**
         * Fills all seven fields. Rows in this list have no click handling.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
