/*
 * Lists collected brands or factories. getCount rebuilds brands from collectionBrands, keeping
 * each entry's non-null brandApp. getItem, getView and getBrand index that filtered list, so they
 * depend on getCount having run since the source last changed. type 1 shows brand names and brand
 * badges, and any other type shows company names and factory badges. removeItem maps a shown
 * position back into collectionBrands, and the look and more buttons report the row position to a
 * BrandActionListener through ViewHolder.clickBtn.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.BrandApp;
import qiso.czc.model.czc_version10.CollectionBrand;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class CollectionBrandAdapter extends BaseAdapter {
    public static final String TAG = CollectionBrandAdapter.class.getName();
    List<CollectionBrand> collectionBrands;
    /**
     * A filtered copy rebuilt on each getCount; entries without a brandApp never appear in it.
     */
    private List<BrandApp> brands = new ArrayList<>();
    private int type;
    private Context context;

    public CollectionBrandAdapter(Context context, List<CollectionBrand> collectionBrands, int type) {
        this.collectionBrands = collectionBrands;
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty source reports zero rows.
        if (collectionBrands != null && !collectionBrands.isEmpty()) {
            brands.clear();
            for (CollectionBrand item : collectionBrands) {
                if (item.brandApp != null) {
                    brands.add(item.brandApp);
                }
            }
            return brands.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.listview_collection_business, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Stored on every bind, so a click on a recycled row reports the position it now shows.
        holder.position = position;
        final BrandApp brand = brands.get(position);
        ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.icon, brand.logoImg);

        // type picks the name field and the button label: 1 gives brandName with "逛逛品牌", and any
        // other value gives companyName with "逛逛工厂".
        if (type == 1) {
            holder.nameTv.setText(brand.brandName);
            holder.lookBtn.setText("逛逛品牌");
        } else {
            holder.nameTv.setText(brand.companyName);
            holder.lookBtn.setText("逛逛工厂");
        }

        if (type == 1) {
            if (brand.approve) {
                holder.provingTv.setText("官方认证");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.brandcertification);
                // setCompoundDrawables draws a drawable only when its bounds are set, so each
                // badge is first sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.provingTv.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.provingTv.setText("未认证");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.nonbrandcertification);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.provingTv.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            if (brand.approve) {
                holder.provingTv.setText("官方认证");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.factorycertification);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.provingTv.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.provingTv.setText("未认证");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.nonfactorycertification);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.provingTv.setCompoundDrawables(drawable, null, null, null);
            }

        }
        // For goodsQuantity 12 this reads "共12件商品".
        holder.numberTv.setText("共" + brand.goodsQuantity + "件商品");
        return convertView;
    }

    /**
     * Removes the source entry behind a shown position. Because && evaluates ++shown only for
     * entries with a brandApp, shown counts visible rows. For [A, B without brandApp, C] and
     * position 1, A makes shown 0, B is skipped, and C makes shown 1 and is removed. A position
     * past the last shown row removes nothing.
     */
    public void removeItem(int position) {
        int shown = -1;
        for (int i = 0; i < collectionBrands.size(); i++) {
            if (collectionBrands.get(i).brandApp != null && ++shown == position) {
                collectionBrands.remove(i);
                break;
            }
        }
        // The change notice leads the attached list to call getCount again, which rebuilds brands
        // without the removed entry.
        notifyDataSetChanged();
    }

    public BrandApp getBrand(int position) {
        // A position at or past the end of brands gives null instead of throwing.
        return brands.size() > position ? brands.get(position) : null;
    }

    public void setListener(BrandActionListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; while it is null, clickBtn only logs an error.
     */
    BrandActionListener listener;

    public interface BrandActionListener {
        void onLookClick(int position);

        void onMoreClick(int position);
    }

    class ViewHolder {
        int position;
        @Bind(R.id.icon)
        MyImageView icon;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.proving_tv)
        TextView provingTv;
        @Bind(R.id.number_tv)
        TextView numberTv;
        @Bind(R.id.look_btn)
        Button lookBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.more_btn, R.id.look_btn})
        void clickBtn(View view) {
            if (listener == null) {
                Log.e(TAG, "你没有CollectionGoodsAdapterListener 没有设置");
            } else {
                // Dispatches by the id of the tapped view; the position comes from the holder
                // field set in getView.
                switch (view.getId()) {
                    case R.id.more_btn:
                        listener.onMoreClick(position);
                        break;
                    case R.id.look_btn:
                        listener.onLookClick(position);
                        break;
                }
            }
        }
    }
}
