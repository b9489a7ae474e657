/*
 * Binds the open group-buy teams for one product into rows of a BaseRecyclerAdapter. Each row
 * shows the store image and name, a countdown to the team's end, the number of people still
 * missing and a join button. The join button is visible only when the shared preference userType
 * is "1". Its click handler reads the three constructor strings: identityType or regionType equal
 * to "1" blocks joining with a toast, and otherwise ProductFeatureSelectionActivity opens with the
 * product, supplier, team and group-buy ids.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.ProductFeatureSelectionActivity;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DateUtils2;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

public class GroupBuyAdapter extends BaseRecyclerAdapter<CommodityProductDetails.GroupBuyApp.NowGroupList> {
    public GroupBuyAdapter(Context context, List<CommodityProductDetails.GroupBuyApp.NowGroupList> data, String groupBuyId, String regionType, String identityType) {
        // The row layout is fixed. groupBuyId is forwarded in the join request, and identityType
        // or regionType equal to "1" blocks joining.
        super(context, R.layout.layout_product_spell_group_item, data);
        this.groupBuyId = groupBuyId;
        this.identityType = identityType;
        this.regionType = regionType;
    }

    /**
     * Public and read when a click happens, so a change made after construction affects later
     * clicks.
     */
    public String groupBuyId;
    public String identityType;
    public String regionType;


    @Override
    protected void convert(RecyclerViewHolder holder, final CommodityProductDetails.GroupBuyApp.NowGroupList item) {
        //头像
        MyImageView myImageView = (MyImageView) holder.getView(R.id.layout_product_spell_group_item_image);
        CountdownView countdownView = (CountdownView) holder.getView(R.id.layout_product_spell_group_item_time);
        //立即拼团
        final TextView tv_group_item_group = (TextView) holder.getView(R.id.layout_product_spell_group_item_group);

        //图片
        ImageLoaderApplication.getImageLoader().displayCircleUrl(myImageView, item.storeImg, new DisplayOptionsBuilder().setLoadingResId(R.mipmap.czcnorimg).setFailResId(R.mipmap.sy_redbag_tk));
        holder.setText(R.id.layout_product_spell_group_item_Text, (CharSequence) item.storeName);
        // A missing key falls back to "", which hides the button; INVISIBLE keeps the button's
        // space so all rows line up.
        if (ImageLoaderApplication.getAppShare().getString("userType", "").equals("1")){
            tv_group_item_group.setVisibility(View.VISIBLE);
        }else{
            tv_group_item_group.setVisibility(View.INVISIBLE);
        }
        //item.systemDate,item.endTime 计算是否过期
        long endTime = DateUtils2.getMillisBetween(item.systemDate, item.endTime);
        countdownView.start(endTime);
        // Above 86,400,000 ms (24 h) the first flag turns on the day field. For example,
        // 90,000,000 ms (25 h) shows days, while 3,600,000 ms (1 h) starts at hours.
        if (endTime > 24 * 60 * 60 * 1000L) {
            countdownView.customTimeShow(true, true, true, true, false);
        } else {
            countdownView.customTimeShow(false, true, true, true, false);
        }
        // The original background is stored in the tag while the button is still enabled. A
        // recycled button that was grayed out for an expired team can then get that background
        // back when it shows a live team.
        if (tv_group_item_group.isEnabled()) {
            tv_group_item_group.setTag(tv_group_item_group.getBackground());
        }
        // An expired team disables the button and grays it out.
        if (endTime<=0) {
            tv_group_item_group.setEnabled(false);
            tv_group_item_group.setBackgroundResource(R.color.gray4);
        } else if (!tv_group_item_group.isEnabled()) {
            tv_group_item_group.setEnabled(true);
            tv_group_item_group.setBackgroundDrawable((Drawable) tv_group_item_group.getTag());
        }
        // A disabled view receives no clicks, so expired teams never reach this handler; the
        // handler itself checks only identity and region.
        tv_group_item_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Identity is checked first, so when both values are "1" the identity message
                // ("this identity cannot buy the product") is shown.
                if ("1".equals(identityType) || "1".equals(regionType)) {
                    if ("1".equals(identityType)) {
                        ToastHelper.showToast("当前身份不能购买此商品");
                    } else {
                        ToastHelper.showToast("您所在的区域不能购买此商品");
                    }
                } else {
                    Intent intent = new Intent(context, ProductFeatureSelectionActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("Good_Id", item.mCommodityProductDetails.goodsId);
                    extras.putString("supplierId", item.mCommodityProductDetails.companyUserId);
                    extras.putString("supplierName", item.mCommodityProductDetails.companyName);
                    extras.putString("groupId", item.groupId);
                    extras.putString("groupBuyId", groupBuyId);
                    extras.putString("number", item.mCommodityProductDetails.groupBuyApp.groupBuyQuotaQty);
                    // Type is sent as "3", and the remaining keys are sent as empty strings.
                    extras.putString("Type", "3");
                    extras.putString("activityId", "");
                    extras.putString("systemTime","");
                    extras.putString("endTime","");
                    extras.putString("beginTime","");
                    extras.putString("secondsId","");
                    intent.putExtras(extras);
                    context.startActivity(intent);
                    AppLog.logError("dsadsdsadsa",extras);
                }
                NBSEventTraceEngine.onClickEventExit();
            }

        });

        TextView tv_group_more = (TextView) holder.getView(R.id.layout_product_spell_group_item_more);
        // The missing-people count is red inside the "still N people short" message; string
        // concatenation turns a null count into the text "null".
        String strMore = "还差<font color='#FF0000'>" + item.severalPeople + "</font>人成团";
        tv_group_more.setText(Html.fromHtml(strMore));

    }

}
