/*
 * Lists collected goods. getCount rebuilds goods from collectionGoods, skipping entries whose
 * goods is null. getView fills each row from that list: image, optional country flag, name with
 * supply-type icon, minimum order, price, quality name, and a buy button enabled or disabled from
 * the goods status. removeItem maps a shown position back to the source list, and the buy and more
 * buttons report the row position to a GoodsActionListener through ViewHolder.clickBtn.
 */
package qiso.czc.adapter.czc_version10;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.MyTextView;
import qiso.czc.model.czc_version10.CollectionGoods;
import qiso.czc.model.czc_version10.FactoryGoods;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.IconResourceMapper;

import dalvevex.cn.R;

public class CollectionGoodsAdapter extends BaseAdapter {

    public static final String TAG = CollectionGoodsAdapter.class.getSimpleName();

    /**
     * Null until setListener is called; while it is null, clickBtn logs an error instead of
     * calling it.
     */
    GoodsActionListener listener;


    /**
     * The caller's list, kept by reference and changed in place by removeItem.
     */
    List<CollectionGoods> collectionGoods;
    /**
     * Holds only the non-null goods and is rebuilt on each getCount. getGoods and getView read
     * this list, while getItem reads collectionGoods directly.
     */
    List<FactoryGoods> goods = new ArrayList<>();

    public CollectionGoodsAdapter(List<CollectionGoods> collectionGoods) {
        this.collectionGoods = collectionGoods;
    }


    @Override
    public int getCount() {
        // A null or empty source gives zero rows.
        if (collectionGoods != null && !collectionGoods.isEmpty()) {
            goods.clear();
            for (CollectionGoods item : collectionGoods) {
                if (item.goods != null) {
                    goods.add(item.goods);
                }
            }
            return goods.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for a position at or past the end of goods.
     */
    public FactoryGoods getGoods(int position) {
        return (goods != null && goods.size() > position) ? goods.get(position) : null;
    }

    /**
     * Removes the source entry behind a shown position. && evaluates ++shown only for entries with
     * goods, so for [X, entry without goods, Y] and position 1, X makes shown 0, the middle entry
     * is skipped and Y is removed. A position past the end removes nothing.
     */
    public void removeItem(int position) {
        int shown = -1;
        for (int i = 0; i < collectionGoods.size(); i++) {
            if (collectionGoods.get(i).goods != null && ++shown == position) {
                collectionGoods.remove(i);
                break;
            }
        }
        // The change notice leads the list to call getCount again, which rebuilds goods.
        notifyDataSetChanged();
    }


    @Override
    public Object getItem(int position) {
        return collectionGoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.listview_collection_goods,
                    parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Refreshed on every bind, so clicks on a recycled row report the current position.
        holder.position = position;
        final FactoryGoods item = getGoods(position);

        // When there are no goods at this position, the view is returned as it is.
        if (item != null) {
            holder.nameTv.setResImageLefttText(IconResourceMapper.getIconRes(item.supplyType), item.goodsName);

            if (!TextUtils.isEmpty(item.countryImgUrl)) {
                holder.flag_imageView.setVisibility(View.VISIBLE);
                ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.flag_imageView, item.countryImgUrl);
                // The name gets a 5-pixel left padding only when a flag is shown.
                holder.nameTv.setPadding(5, 0, 0, 0);
            } else {
                holder.flag_imageView.setVisibility(View.GONE);
            }

            ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.icon, item.goodImg1);
            String measurementUnit = item.measurementUnit;
            // For singleMinNum 5 and unit "件" this reads "5件起订".
            holder.wholesaleTv.setText(item.singleMinNum + measurementUnit + "起订");
            // minPrice is parsed with Double.valueOf and printed with two decimals, so "12.5"
            // shows as "￥12.50"; a non-numeric price throws NumberFormatException.
            holder.picTv.setText("￥" + String.format("%.2f", Double.valueOf(item.minPrice)));
            holder.quality_rate.setText(item.qualityName);
            AppLog.logError("fdfdfgfddf",item.qualityName);
            // The button is disabled and labelled as off shelf only when goodStatus is not 6 and
            // ifDelete is 0. goodStatus 6 enables it, and goodStatus 3 with ifDelete 1 also
            // enables it.
            if (item.goodStatus != 6 && item.ifDelete == 0) {
                holder.buyBtn.setEnabled(false);
                holder.buyBtn.setText("商品已下架");
            } else {
                holder.buyBtn.setEnabled(true);
                holder.buyBtn.setText("购买商品");
            }
        }
        return convertView;
    }

    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }

    public interface GoodsActionListener {
        void onBuyClick(int position);

        void onMoreClick(int position);
    }

    public class ViewHolder {
        int position;
        @Bind(R.id.icon)
        MyImageView icon;
        @Bind(R.id.flag_imageView)
        MyImageView flag_imageView;
        @Bind(R.id.name_tv)
        MyTextView nameTv;
        @Bind(R.id.wholesale_tv)
        TextView wholesaleTv;
        @Bind(R.id.type_image)
        ImageView typeImage;
        @Bind(R.id.pic_tv)
        TextView picTv;
        @Bind(R.id.more_btn)
        ImageButton moreBtn;
        @Bind(R.id.buy_btn)
        Button buyBtn;
        @Bind(R.id.quality_rate)
        TextView quality_rate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Both buttons share this handler; the tapped view's id decides whether onBuyClick or
         * onMoreClick receives the holder's position.
         */
        @OnClick({R.id.buy_btn, R.id.more_btn})
        void clickBtn(View view) {
            if (listener == null) {
                Log.e(TAG, "你没有CollectionGoodsAdapterListener 没有设置");
            } else {
                switch (view.getId()) {
                    case R.id.buy_btn:
                        listener.onBuyClick(position);
                        break;
                    case R.id.more_btn:
                        listener.onMoreClick(position);
                        break;
                }
            }
        }
    }
}
