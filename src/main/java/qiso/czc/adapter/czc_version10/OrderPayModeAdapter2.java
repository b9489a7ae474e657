/*
 * Feeds a RecyclerView of payment options grouped under headings, using two item types registered
 * in the constructor. Type 1 rows are OrderPayLatestList headings showing a title; type 2 rows are
 * OrderPayLatestList.ListBean payment methods showing a logo, name and description. A payment
 * row's button is selected only when its adapter position equals selectedPosition.
 * setSelectedPosition stores a new index and calls refreshAll to redraw.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseMultiItemAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.OrderPayLatestList;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class OrderPayModeAdapter2 extends BaseMultiItemAdapter<MultiItemEntity> {

    /**
     * Starts at -1, which matches no adapter position, so no payment row begins selected.
     */
    int selectedPosition = -1;



    public OrderPayModeAdapter2(Context context, List<MultiItemEntity> data) {
        super(context, data);
        // Each item's getItemType must return 1 or 2, and the casts in convert rely on type 1
        // items being OrderPayLatestList and type 2 items being ListBean.
        addItemType(1, R.layout.activity_order_pay_title);
        addItemType(2, R.layout.order_pay_mode);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                final OrderPayLatestList normal=(OrderPayLatestList)item;
                ((TextView)helper.getView(R.id.pay_latest_type)).setText(normal.title);
                break;
            case 2:
                final OrderPayLatestList.ListBean og=(OrderPayLatestList.ListBean)item;
                RelativeLayout order_pay_mode_rl = (RelativeLayout) helper.getView(R.id.order_pay_mode_rl);
                final ImageView order_pay_mode_bt = (ImageView) helper.getView(R.id.order_pay_mode_bt);
                //支付方式图标
                MyImageView order_pay_mode_imv = (MyImageView) helper.getView(R.id.order_pay_mode_imv);
                //支付方式名字
                TextView order_pay_mode_tv = (TextView) helper.getView(R.id.order_pay_mode_tv);
                //支付方式描述
                TextView order_pay_mode_availability = (TextView) helper.getView(R.id.order_pay_mode_availability);
                order_pay_mode_tv.setText(og.payName);
                order_pay_mode_availability.setVisibility(View.VISIBLE);
                order_pay_mode_availability.setText(og.payInfo);
                //图片地址获取
                ImageLoaderApplication.getImageLoader().displayUrlDefault(order_pay_mode_imv, og.payLogoUrl);
                order_pay_mode_bt.setSelected(og.businessAllowed==1);
                // The final selected state comes from this position check: the row at
                // selectedPosition is selected and every other payment row is cleared.
                if(selectedPosition == helper.getItemPosition()){
                    order_pay_mode_bt.setSelected(true);
                }
                else{
                    order_pay_mode_bt.setSelected(false);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Any index may be passed; one that matches no payment row, such as -1, clears every row's
     * selection after the refresh.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        refreshAll();
}
}
