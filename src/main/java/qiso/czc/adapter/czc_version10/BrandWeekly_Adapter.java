/*
 * Feeds a grid with one cell per weekly-brand item held in brands. getView inflates a new cell or
 * reuses one through the ViewHolder stored in its tag. It then fills the product image, an
 * optional country flag, the name with a supply-type icon, the minimum batch, the lowest price and
 * the sales count. It also installs a click that opens ProductActivity with the item's id. getItem
 * and getItemId return null and 0, so the item for a position is read from brands directly.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.model.czc_version10.BrandWeekly;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.IconResourceMapper;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class BrandWeekly_Adapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private SharedPreferences preferences;
    /**
     * The caller's list, kept by reference; getCount treats null as zero cells.
     */
    List<BrandWeekly.Item> brands;


    public BrandWeekly_Adapter(Context context, List<BrandWeekly.Item> brands) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.brands = brands;
    }

    @Override
    public int getCount() {
        Log.d("ddddd", (brands == null ? 0 : brands.size()) + "");
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A fresh cell gets its holder stored as the view tag, so a recycled cell reuses the
        // already bound widgets instead of searching the layout again.
        if (view == null) {
            view = inflater.inflate(R.layout.gridview_item_commodity, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final BrandWeekly.Item item = brands.get(position);

        ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.productIv, item.goodImg1);

        // A null or empty countryImgUrl hides the flag with GONE; setting visibility in both
        // branches stops a recycled cell from keeping a previous item's flag.
        if (!TextUtils.isEmpty(item.countryImgUrl)) {
            holder.flagImageView.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.flagImageView, item.countryImgUrl);
        } else {
            holder.flagImageView.setVisibility(View.GONE);
        }

        // parseIntOrZero turns supplyType into an int, IconResourceMapper maps that int to a
        // drawable, and the drawable is shown left of the goods name.
        holder.productDetails.setResImageLefttText(IconResourceMapper.getIconRes(NumberFormatUtils.parseIntOrZero(item.supplyType)), item.goodsName);
        // For singleMinNum 10 and measurementUnit "箱" the text reads "10 箱起批".
        holder.batchNums.setText(item.singleMinNum + " " + item.measurementUnit + "起批");

        // Double.parseDouble throws NumberFormatException on a non-numeric price; a null or empty
        // price clears the text, so a recycled cell shows no old value.
        if (item.minPrice != null && !item.minPrice.isEmpty()) {
            holder.productPrice.setPriceText(NumberFormatUtils.formatDecimal(Double.parseDouble(item.minPrice)));
            Log.e("dklfnkdng", item.minPrice);
        } else{
            holder.productPrice.setPriceText("");

        }
        holder.productNumberCases.setText("销量 " + item.saleNum + " " + item.measurementUnit);

        // A new listener is attached on every bind and captures this call's position, so a reused
        // cell opens the item it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                // Each branch sets ProductActivity as the target, so the same activity opens for
                // "1", "2", "3" and any other supplyType.
                if (brands.get(position).supplyType.equals("1")) {
                    intent.setClass(BrandWeekly_Adapter.this.context, ProductActivity.class);
                } else if (brands.get(position).supplyType.equals("2")) {
                    intent.setClass(BrandWeekly_Adapter.this.context, ProductActivity.class);
                } else if (brands.get(position).supplyType.equals("3")) {
                    intent.setClass(BrandWeekly_Adapter.this.context, ProductActivity.class);
                } else {
                    intent.setClass(BrandWeekly_Adapter.this.context, ProductActivity.class);
                }
                // The item id travels under the extra key "Good_Id".
                intent.putExtra("Good_Id", brands.get(position).id);
                BrandWeekly_Adapter.this.context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.product_iv)
        MyImageView productIv;
        @Bind(R.id.flag_imageView)
        MyImageView flagImageView;
        @Bind(R.id.product_details)
        MyTextView productDetails;
        @Bind(R.id.batch_nums)
        TextView batchNums;
        @Bind(R.id.product_price)
        PriceTextView productPrice;
        @Bind(R.id.product_number_cases)
        TextView productNumberCases;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
