/*
 * Binds group-buy wholesale items into the same row layout the flash-sale list uses, with a square
 * image, title, price, struck-through product price and a group size label.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.WholesaleBean;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.MoneyTextUtils;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class WholesaleAdapter extends BaseRecyclerAdapter<WholesaleBean.WholesaleListBean> {
    private Context context;

    public WholesaleAdapter(Context context, List<WholesaleBean.WholesaleListBean> datas) {
        super(context, R.layout.homecomponent_head_item_seckill, datas);
        this.context = context;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, WholesaleBean.WholesaleListBean item) {

        holder.setText(R.id.home_item_seckill_title, item.getProductTitle());
        TextView tv_price = holder.getView(R.id.home_item_seckill_price);
        TextView tv_peopleNum = holder.getView(R.id.item_peopleNum);
        MyImageView iv = holder.getView(R.id.home_item_seckill_img);
        // The divisor 3.3 gives a larger square than the flash-sale list, e.g. a width of 1080
        // gives 327 after truncating 327.27.
        int widthDp = (int) (ScreenUtils.getScreenWidth(context) / 3.3);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(widthDp, widthDp);
        iv.setLayoutParams(linearParams);

        // Prices are formatted from the bean's values by formatMoneyString rather than parsed
        // here, then prefixed with ¥.
        MoneyTextUtils.setMoneyText(tv_price,"¥" + NumberFormatUtils.formatMoneyString(item.getPrice()));
        TextView tv_ori_price = holder.getView(R.id.home_item_seckill_oldPrice);
        tv_ori_price.getPaint().setAntiAlias(true);//抗锯齿
        // As setFlags overwrites all paint flags, anti-aliasing is set in the same mask as the
        // strike-through.
        tv_ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_ori_price.setText("¥" + NumberFormatUtils.formatMoneyString(item.getProductPrice()));
        GlideImageLoader.getInstance().displayUrlDefault(iv, item.getProductUrl());
        // The group size text appends 人团 to the count, e.g. 5 gives "5人团"; the view is made
        // visible on every bind, while the flash-sale adapter sharing this layout never touches
        // it.
        tv_peopleNum.setText(item.getClusterNum() + "人团");
        tv_peopleNum.setVisibility(View.VISIBLE);
    }
}
