/*
 * Binds product summaries to list rows showing an image, a name, a minimum price and a
 * minimum-batch quantity, and opens ProductActivity with the product ID on tap. getView inflates
 * the row once, caches its four views in a ProductDetailsHolder and re-binds them on each call.
 * The supplyType string decides which icon, if any, appears to the left of the name. A click
 * handler installed on each bind reads the list again at tap time.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.List;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.model.czc_version10.ProductDetalis;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

/**
 * 产品详情
 *
 */
public class ProductDetailsAdapter extends BaseAdapter {

    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 产品对象的数据
     */
    private List<ProductDetalis.ReturnContextBean> items;

    /**
     * Formats to exactly two decimals with at least one integer digit, so 8 is shown as "8.00" and
     * 3.456 as "3.46".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    /**
     * @param context 上下文对象
     * @param items   产品对象数据
     */
    public ProductDetailsAdapter(Context context, List<ProductDetalis.ReturnContextBean> items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {

        return items == null ? 0 : items.size();

    }

    @Override
    public Object getItem(int position) {

        return items.get(position);

    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ProductDetailsHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_product_details_item, null);

            holder = new ProductDetailsHolder();

            holder.image = (MyImageView) convertView.findViewById(R.id.fragment_product_details_imv);
            holder.nameText = (MyTextView) convertView.findViewById(R.id.fragment_product_details_tv);
            holder.priceText = (PriceTextView) convertView.findViewById(R.id.fragment_product_details_pice);
            holder.quantityText = (TextView) convertView.findViewById(R.id.fragment_product_details_num);
            convertView.setTag(holder);

        } else {

            holder = (ProductDetailsHolder) convertView.getTag();

        }

        // The image is reloaded on each bind so a recycled row does not keep the previous
        // product's picture.
        ImageLoaderApplication.getImageLoader().displayImage(holder.image, items.get(position).goodsImg);

        // 按供货类型在名称左侧显示不同的图标
        if (items.get(position).supplyType.equals("1")) {

            // supplyType "1" shows the plain name. "2", "4" and "6" each show a different left
            // icon, and any other value falls back to the plain name. A null supplyType throws
            // NullPointerException at the first equals call.
            holder.nameText.setText(items.get(position).goodsName);

        } else if (items.get(position).supplyType.equals("2")) {

            holder.nameText.setResImageLefttText(R.mipmap.thepreysicon, items.get(position).goodsName);

        } else if (items.get(position).supplyType.equals("4")) {

            holder.nameText.setResImageLefttText(R.mipmap.thepremsicon, items.get(position).goodsName);

        } else if (items.get(position).supplyType.equals("6")) {

            holder.nameText.setResImageLefttText(R.mipmap.thepreypicon, items.get(position).goodsName);

        } else {

            holder.nameText.setText(items.get(position).goodsName);

        }
        //单价
        double minPrice = Double.parseDouble(items.get(position).minPrice);
        assert holder.priceText != null;
        // minPrice, parsed just above, must be a numeric string: null throws NullPointerException
        // and non-numeric text throws NumberFormatException.
        holder.priceText.setPriceText("" + priceFormat.format(minPrice));

        // The strings are concatenated as they are, so "100" with unit "件" gives "100件起批".
        holder.quantityText.setText(items.get(position).mimimumOrderQuantity + items.get(position).measurementUnit + "起批");

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                // For supplyType "1" through "6", these three checks all set ProductActivity as
                // the target.
                if (items.get(position).supplyType.equals("1") || items.get(position).supplyType.equals("5")) {

                    intent.setClass(context, ProductActivity.class);

                }
                if (items.get(position).supplyType.equals("2")) {

                    intent.setClass(context, ProductActivity.class);

                }
                if (items.get(position).supplyType.equals("3") || items.get(position).supplyType.equals("4") || items.get(position).supplyType.equals("6")) {

                    intent.setClass(context, ProductActivity.class);

                }
                // The product ID is passed under the "Good_Id" key.
                intent.putExtra("Good_Id", items.get(position).goodsId);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    /**
     * Public fields let getView read and assign the cached views directly on both the inflate and
     * the recycle paths.
     */
    public static class ProductDetailsHolder {
        public MyImageView image;
        public MyTextView nameText;
        public PriceTextView priceText;
        public TextView quantityText;
    }

}
