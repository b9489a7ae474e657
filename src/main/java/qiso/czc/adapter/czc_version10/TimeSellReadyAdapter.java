/*
 * Binds time-sell rows whose sale has not started. Each row shows a flag, image, name, minimum
 * order, sale price, limited quantity, struck-through regular price, optional quality badge and
 * start time. Unlike the started-sale rows, it has no stock or progress state; every view is set
 * from the item alone.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.model.czc_version10.TimeSell;
import qiso.czc.utils.czc_version10.MoneyTextUtils;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class TimeSellReadyAdapter extends BaseTimeSellAdapter {


    public TimeSellReadyAdapter(Context context, List<TimeSell> mDatas) {
        super(context, R.layout.item_time_sell_ready, mDatas);
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, TimeSell item) {

        //国旗
        if (!TextUtils.isEmpty(item.countryUrl) && !item.countryUrl.equals("null")) {

            // The flag is shown only for a non-empty URL other than the literal text "null". It is
            // set GONE otherwise, so a recycled row drops an old flag.
            viewHolder.getView(R.id.flag_imageView).setVisibility(View.VISIBLE);
            viewHolder.displayImage(R.id.flag_imageView, item.countryUrl);

        } else {

            viewHolder.getView(R.id.flag_imageView).setVisibility(View.GONE);
        }


        viewHolder.displayImage(R.id.icon, item.secondsGoosImg);

        viewHolder.setText(R.id.name_tv, item.secondsGoodName);// 商品名称
        // For example, secondsWholesale 10 with unit kg gives "10kg起订"; a null unit appends the
        // text "null".
        viewHolder.setText(R.id.num_tv, item.secondsWholesale + item.measurementUnit + "起订");// 起订量
        TextView picTv = viewHolder.getView(R.id.pic_tv);// 秒杀价格
        // The price goes through formatDecimal and gets a ¥ prefix before MoneyTextUtils styles
        // it.
        MoneyTextUtils.setMoneyText(picTv, "¥" + NumberFormatUtils.formatDecimal(item.secondsPrice));

        // For example, quotaNumber 5 with unit kg gives "限量5kg".
        viewHolder.setText(R.id.limited_tv, "限量" + item.quotaNumber + item.measurementUnit);// 每人限购数量


        TextView lastPicTv = viewHolder.getView(R.id.last_pic_tv);
        // Anti-aliasing and the strike-through bit are OR-ed into the existing paint flags.
        lastPicTv.getPaint().setAntiAlias(true);
        //中划线
        lastPicTv.getPaint().setFlags(lastPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        lastPicTv.setText("¥" + NumberFormatUtils.formatDecimal(item.wholesalePrice));

        TextView qualityText = viewHolder.getView(R.id.not_grade_quality);
        // The badge is hidden for a null or empty qualityName and shown with its text otherwise.
        if (item.qualityName == null || item.qualityName.equals("") || item.qualityName.isEmpty()) {
            qualityText.setVisibility(View.GONE);
        } else {
            qualityText.setVisibility(View.VISIBLE);
            qualityText.setText(item.qualityName);
        }
        Button actionBtn = viewHolder.getView(R.id.action_btn);

        // beginTime is shown as delivered, with no parsing or formatting.
        viewHolder.setText(R.id.sell_time_tv, item.beginTime);


    }
}
