/*
 * Binds flash-sale items to a recycler row with a square image, title, sale price and
 * struck-through wholesale price.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.TimeSell;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.MoneyTextUtils;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class SeckillAdapter extends BaseRecyclerAdapter<TimeSell> {
    private Context context;

    public SeckillAdapter(Context context, List<TimeSell> datas) {
        super(context, R.layout.homecomponent_head_item_seckill, datas);
        this.context = context;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, TimeSell item) {

        holder.setText(R.id.home_item_seckill_title, item.secondsGoodName);
        TextView tv_price = holder.getView(R.id.home_item_seckill_price);

        MyImageView iv = holder.getView(R.id.home_item_seckill_img);
        // The image side is the screen width divided by 3.6 and truncated, e.g. 1080 gives 300,
        // used for both width and height.
        int widthDp = (int) (ScreenUtils.getScreenWidth(context) / 3.6);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(widthDp, widthDp);
        iv.setLayoutParams(linearParams);

        // secondsPrice goes through formatDecimal and gets a ¥ prefix before MoneyTextUtils styles
        // it.
        MoneyTextUtils.setMoneyText(tv_price, "¥" + NumberFormatUtils.formatDecimal(item.secondsPrice));
        TextView tv_ori_price = holder.getView(R.id.home_item_seckill_oldPrice);
        tv_ori_price.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the paint's whole flag set, so anti-aliasing is listed again beside
        // the strike-through flag.
        tv_ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // wholesalePrice is turned into its string form and parsed, so that text must be a number
        // Double.parseDouble accepts, or a NumberFormatException is thrown.
        tv_ori_price.setText("¥" + NumberFormatUtils.formatDecimal(Double.parseDouble("" + item.wholesalePrice)));
        GlideImageLoader.getInstance().displayUrlDefault(iv, item.secondsGoosImg);
    }
}
