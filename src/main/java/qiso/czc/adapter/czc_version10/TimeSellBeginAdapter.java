/*
 * Binds time-sell rows whose sale has begun. Each row shows a flag, image, name, minimum order,
 * sale price and struck-through price, remaining count, a sold-progress bar with a percentage, and
 * an optional quality badge. convert first chooses between a sold-out state (surplusStock 0) and a
 * buy state for the side label. It then computes the bar value from secondsNumber over
 * secondsStock. The progress field is written in both branches before it is read, so a value from
 * an earlier row never carries into this one.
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
import qiso.czc.customview.czc_version10.CustomProgressBar;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.TimeSell;
import qiso.czc.utils.czc_version10.MoneyTextUtils;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class TimeSellBeginAdapter extends BaseTimeSellAdapter {
    /**
     * Shared across binds but only meaningful within one convert call, where it is assigned before
     * use.
     */
    double progress;

    public TimeSellBeginAdapter(Context context, List<TimeSell> mDatas) {
        super(context, R.layout.item_time_sell_begin, mDatas);
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, TimeSell item) {

        TextView needSetPadding = viewHolder.getView(R.id.name_tv);
        //国旗
        if (!TextUtils.isEmpty(item.countryUrl) && !item.countryUrl.equals("null")) {

            // Reached only for a non-empty URL other than the literal text "null", which is
            // treated as missing.
            viewHolder.getView(R.id.flag_imageView).setVisibility(View.VISIBLE);

            // The name gets a 5 px left gap only when the flag is shown. The else branch resets it
            // to 0, so a recycled row does not keep the gap.
            needSetPadding.setPadding(5, 0, 0, 0);
            viewHolder.displayImage(R.id.flag_imageView, item.countryUrl);

        } else {

            viewHolder.getView(R.id.flag_imageView).setVisibility(View.GONE);
            needSetPadding.setPadding(0, 0, 0, 0);
        }

        viewHolder.setImageUrl(R.id.icon, item.secondsGoosImg);
        viewHolder.setText(R.id.name_tv, item.secondsGoodName);

        // Minimum order text; for example, 10 with unit kg gives "10kg起订".
        viewHolder.setText(R.id.num_tv, item.secondsWholesale + item.measurementUnit + "起订");
        TextView picTv = viewHolder.getView(R.id.pic_tv);
        TextView rightInfo = viewHolder.getView(R.id.right_info);
        MoneyTextUtils.setMoneyText(picTv, "¥" + NumberFormatUtils.formatDecimal(item.secondsPrice));

        TextView lastPicTv = viewHolder.getView(R.id.last_pic_tv);
        // Anti-aliasing and the strike-through bit are OR-ed into the existing paint flags.
        lastPicTv.getPaint().setAntiAlias(true);
        //中划线
        lastPicTv.getPaint().setFlags(lastPicTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        lastPicTv.setText("¥" + NumberFormatUtils.formatDecimal(item.wholesalePrice));

        MyImageView secImageView = viewHolder.getView(R.id.time_sack_icon);
        // Remaining is stock minus sold; for example, secondsStock 200 and secondsNumber 150 give
        // 剩余50 plus the unit. The sold-out check below reads surplusStock instead.
        viewHolder.setText(R.id.remaining_tv, "剩余" + (item.secondsStock - item.secondsNumber) + item.measurementUnit);
        CustomProgressBar progressBar = viewHolder.getView(R.id.custom_progressbar);
        // Each branch sets the stamp visibility, label text, background and color, so a recycled
        // row is fully reset whichever state it had before.
        if (item.surplusStock == 0) {
            progress = 100;

            secImageView.setVisibility(View.VISIBLE);
            rightInfo.setText("已秒光");
            rightInfo.setBackground(context.getResources().getDrawable(R.drawable.round_time_rect_solid_shape));
            rightInfo.setTextColor(context.getResources().getColor(R.color.white));
        } else {

            secImageView.setVisibility(View.GONE);
            // Multiplying by 1.0F first makes the division floating point, so 150 of 200 gives
            // 75.0. A stock of 0 yields Infinity or NaN, which the stock check below keeps off the
            // bar.
            progress = item.secondsNumber * 1.0F / item.secondsStock * 100.0F;
            int newprogress = (int) Math.round(progress);

            rightInfo.setText("马上抢");
            rightInfo.setBackground(context.getResources().getDrawable(R.drawable.round_rect_solid_shape));
            rightInfo.setTextColor(context.getResources().getColor(R.color.white));
        }
        double shownProgress;
        // Nothing sold, or no stock, shows 0. A sold-out row also reaches this branch, but its bar
        // shows sold over stock, not a fixed 100.
        if (progress != 0 && item.secondsStock > 0) {
            // For example, 7 sold of 9 gives 77.77…, which the bar rounds to 78.
            shownProgress = item.secondsNumber * 1.0F / item.secondsStock * 100.0F;
        } else {
            shownProgress = 0;
        }

        progressBar.setCurProgress((int) Math.round(shownProgress));
        // The text formats the unrounded value, so it can differ slightly from the bar's integer.
        progressBar.setProgressDesc("已秒杀 " + NumberFormatUtils.formatDecimal(shownProgress) + "%");
        Button actionBtn = viewHolder.getView(R.id.buy_btn);

        TextView qualityText = viewHolder.getView(R.id.grade_quality);
        // The badge is hidden for a null or empty qualityName; GONE means it takes no space.
        if (item.qualityName == null || item.qualityName.equals("") || item.qualityName.isEmpty()) {
            qualityText.setVisibility(View.GONE);
        } else {
            qualityText.setVisibility(View.VISIBLE);
            qualityText.setText(item.qualityName);
        }
    }
}
