/*
 * Shows the header card of a time-limited sale: minimum order, sale price, a struck-through
 * earlier price, a sold-versus-stock bar and a countdown. onCreateView inflates the layout, binds
 * the views and reads the product and a server time from the arguments. onViewCreated then fills
 * the views from that product. The countdown is measured against the server time passed in, not
 * the device clock.
 */
package qiso.czc.fragment.czc_version10;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;

import qiso.czc.customview.czc_version10.TimeSellProgressBar;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.utils.czc_version10.CountdownTimer;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class TopTimeSellFragment extends BaseFragment{

    @Bind(R.id.bookNumTv)
    TextView bookNumTv;   //起订量
    @Bind(R.id.seckillPriceTv)
    TextView seckillPriceTv;  //秒杀价格
    @Bind(R.id.lastPriceTv)
    TextView lastPriceTv; //上次价格
    @Bind(R.id.seconds_red_dataLayout)
    LinearLayout secondsRedDataLayout;
    @Bind(R.id.timeLabelTv)
    TextView timeLabelTv; //时间标签
    @Bind(R.id.dayTimeTv)
    TextView dayTimeTv; //天数据
    @Bind(R.id.timeTv1)
    TextView timeTv1; //时，分，秒数据
    @Bind(R.id.pointTv1)
    TextView pointTv1;
    @Bind(R.id.timeTv2)
    TextView timeTv2;
    @Bind(R.id.pointTv2)
    TextView pointTv2;
    @Bind(R.id.timeTv3)
    TextView timeTv3;
    @Bind(R.id.time_layout)
    LinearLayout timeLayout;

    @Bind(R.id.secondProgressBar)
    TimeSellProgressBar secondProgressBar;
    @Bind(R.id.seconds_yellow_dataLayout)
    LinearLayout secondsYellowDataLayout;

    /**
     * 商品详情
     */
    CommodityProductDetails productDetails;
    /**
     * 倒数实现类
     */
    CountdownTimer countDownHelper;

    /**
     * 系统时间
     */
    long serverTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_top_time_sell, container, false);
        ButterKnife.bind(this, rootView);

        // The arguments must hold the product under its simple class name and a millisecond time
        // under "Time"; a missing "Time" reads as 0.
        this.productDetails = (CommodityProductDetails) getArguments().getSerializable(CommodityProductDetails.class.getSimpleName());
        this.serverTime = getArguments().getLong("Time");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty or null unit falls back to 件, so a quantity of 10 shows "10件起订".
        String unit = productDetails.measurementUnit;
        if(TextUtils.isEmpty(unit))
            unit="件";
        bookNumTv.setText(productDetails.mimimumOrderQuantity + unit+"起订");

        seckillPriceTv.setText(productDetails.seckillPrice);

        String price = NumberFormatUtils.formatDecimal(NumberFormatUtils.parseDoubleOrZero(productDetails.minPrice));
        lastPriceTv.setText("¥"+price);
        // setFlags replaces all paint flags, so anti-aliasing is listed again next to the
        // strike-through.
        lastPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        lastPriceTv.getPaint().setAntiAlias(true);//抗锯齿

        int saleNum = NumberFormatUtils.parseIntOrZero(productDetails.saleNum);
        int stockNum = NumberFormatUtils.parseIntOrZero(productDetails.stockNum);
        // Gives the percent sold. saleNum*1f forces float division, so 30 sold of 120 gives 25.0,
        // and zero stock gives 0 instead of dividing by zero. The bar takes the rounded int and
        // the label the unrounded value.
        double width = stockNum > 0 ? saleNum*1f / stockNum * 100 : 0;
        int width1 = (int)Math.round(width);
        secondProgressBar.setView(width1,  "已秒杀 "+NumberFormatUtils.formatDecimal(width)+"% , 剩余 "+(stockNum-saleNum)+" 件");


        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            int stock = NumberFormatUtils.parseIntOrZero(productDetails.availableStockNum);
            // No countdown or time label is set when the available stock parses to 0 or less.
            if (stock > 0)
            {
                long currentTime = serverTime;
                //计算相差多少秒
                long consoleTime = (sdf.parse(productDetails.seckillEndTime).getTime() - currentTime) / 1000;
                long startTime = (sdf.parse(productDetails.seckillStartTime).getTime() - currentTime) / 1000;
                // 在时间范围内
                if (startTime < 0 && consoleTime > 0)
                {
                    countDownHelper = new CountdownTimer(consoleTime, dayTimeTv, timeTv1, timeTv2, timeTv3);
                    countDownHelper.start("day");
                }
                // Only a future start shows 距开始; a running sale and an already ended sale both
                // show 距结束.
                if(startTime > 0)
                    timeLabelTv.setText("距开始");
                else timeLabelTv.setText("距结束");

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }


}
