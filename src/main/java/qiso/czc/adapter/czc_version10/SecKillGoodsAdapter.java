/*
 * Binds flash-sale goods to rows with price, strikethrough original price, purchase limit,
 * remaining stock, sold percentage and a status label. The label depends on where the current time
 * falls between the item's begin and end times.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.TimeTextView;
import qiso.czc.model.czc_version10.SecKillGoods;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

public class SecKillGoodsAdapter extends BaseAdapter {

    Context context;
    private List<SecKillGoods> goods;
    /**
     * At least one integer digit and exactly two decimals: 12.5 becomes "12.50". The same format
     * is used for the sold percentage.
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Must match the server's begin and end time strings; a mismatch causes the parse error
     * handled in getView.
     */
    private SimpleDateFormat dateFormat;

    public SecKillGoodsAdapter(Context context, List<SecKillGoods> goods) {
        this.context = context;
        this.goods = goods;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SecKillViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_seckill, null);
            holder = new SecKillViewHolder();
            holder.descriptionView = (TextView) convertView.findViewById(R.id.goods_description_text);
            holder.numView = (TextView) convertView.findViewById(R.id.goods_num);
            holder.goodsImageView = (MyImageView) convertView.findViewById(R.id.goods_image);
            holder.imageTextView=(TextView)convertView.findViewById(R.id.goods_image_text);
            holder.timeView = (TimeTextView) convertView.findViewById(R.id.good_time);
            holder.msPriceView = (TextView) convertView.findViewById(R.id.msPrice);
            holder.beforePriceView = (TextView) convertView.findViewById(R.id.beforePrice);
            holder.xgouView = (TextView) convertView.findViewById(R.id.goods_xgou);
            holder.kucunView = (TextView) convertView.findViewById(R.id.good_kucun);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.goods_prograssbar);
            holder.progressText = (TextView) convertView.findViewById(R.id.textView_prograssbar);
            convertView.setTag(holder);
        }else {
            holder = (SecKillViewHolder) convertView.getTag();
        }

        // These parses are outside the try block, so a null or non-numeric price string throws
        // from getView.
        double msPrice = Double.parseDouble(goods.get(position).getSecondsPrice());
        double beforePrice = Double.parseDouble(goods.get(position).getWholesalePrice());
        ImageLoaderApplication.getImageLoader().displayImage(holder.goodsImageView, goods.get(position).getSecondsGoosImg());
        holder.descriptionView.setText(goods.get(position).getSecondsGoodName());
        holder.msPriceView.setText("￥"+priceFormat.format(msPrice));
        holder.beforePriceView.setText("￥"+priceFormat.format(beforePrice));
        //从中间画一条线，表示原价
        holder.beforePriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.beforePriceView.getPaint().setAntiAlias(true);

        String unit = goods.get(position).getMeasurementUnit();
        holder.xgouView.setText("限购"+goods.get(position).getQuotaNumber() + unit);

        int yishoujia = Integer.parseInt(goods.get(position).getSecondsNumber());
        int sectotal = Integer.parseInt(goods.get(position).getSecondsStock());
        // A negative sold count is treated as 0. With stock 200 and sold 50, the row shows "剩余150"
        // plus the unit.
        int kucunjian = yishoujia < 0 ? 0 : yishoujia;
        holder.kucunView.setText("剩余" + (sectotal - kucunjian) + unit);

        //计算进度条百分比
        float jindutiao = sectotal > 0 ? kucunjian / (float) sectotal : 0f;
        holder.progressBar.setProgress((int) (jindutiao * 100));
        holder.progressText.setText("已秒杀" + priceFormat.format(jindutiao * 100) + "%");

        //判断时间
        String currentTime = dateFormat.format(new Date());
        AppLog.logError("date",currentTime+"fdffff"+goods.get(position).getEndTime());
        try {
            long endDiffSeconds =
                    (dateFormat.parse(goods.get(position).getEndTime()).getTime()
                    - dateFormat.parse(currentTime).getTime())/1000;
            long beginDiffSeconds =
                    (dateFormat.parse(goods.get(position).getBeginTime()).getTime()
                    - dateFormat.parse(currentTime).getTime())/1000;

            // Before the start, the label is hidden; between start and end, it shows "已秒光" (sold
            // out) only when none remain; after the end, it shows "已结束" (ended). A difference of
            // exactly 0 matches no branch and leaves the label as the recycled row had it.
            if(beginDiffSeconds < 0 && endDiffSeconds > 0){
                //开始抢购
                if(sectotal - kucunjian <= 0) {
                    holder.imageTextView.setText("已秒光");
                    holder.imageTextView.setVisibility(View.VISIBLE);
                }else {
                    holder.imageTextView.setVisibility(View.GONE);
                }

            } else if(beginDiffSeconds > 0){
                holder.imageTextView.setVisibility(View.GONE);
            } else if(endDiffSeconds < 0){
                holder.imageTextView.setText("已结束");
                holder.imageTextView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;

    }

    /**
     * Caches the row's views so recycled rows skip findViewById.
     */
    public static class SecKillViewHolder{

        public TextView descriptionView;
        public TextView numView;
        public TextView imageTextView;
        public MyImageView goodsImageView;
        public TimeTextView timeView;
        public TextView msPriceView;
        public TextView beforePriceView;
        public TextView xgouView;
        public TextView kucunView;
        public ProgressBar progressBar;
        public TextView progressText;
    }
}
