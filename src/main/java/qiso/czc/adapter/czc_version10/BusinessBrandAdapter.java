/*
 * Binds brand cards in a RecyclerView through BaseRecyclerAdapter. Each card shows a brand's logo,
 * name, follower count, follow button and a strip of goods thumbnails. Tapping the card header
 * opens that brand company's goods list, tapping a thumbnail opens that product, and tapping the
 * follow button posts a follow or unfollow request. On a SUCCESS reply the brand's ifhasSeen flag
 * is flipped, the whole adapter is redrawn and a MessageEvent(4) is posted on the default
 * EventBus; otherwise a toast reports the failure. The intent, collectView and preferences fields
 * are shared by all cards and reassigned as cards are bound or clicked.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.MyApplication;
import dalvevex.cn.activity.cn.List_InformationGoodsActivity;
import dalvevex.cn.activity.cn.ProductActivity;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.api.callback.LoadingStringRequest;
import qiso.czc.event.MessageEvent;
import qiso.czc.customview.czc_version10.MyImageView;
import dalvevex.cn.model.cn.BusinessHome;
import dalvevex.cn.model.cn.Information_Date_Top;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.DensityUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

/**
 * 品牌搭配的品牌适配器
 */
public class BusinessBrandAdapter extends BaseRecyclerAdapter<BusinessHome.Brands> {
    /**
     * Both listeners share this field, and each click replaces it with a fresh Intent before
     * starting the activity.
     */
    private Intent intent;
    /**
     * Points at the follow button of the card bound most recently. updateCollectState writes to
     * whatever this holds, so it must be reassigned before that call in convert.
     */
    private TextView collectView;
    /**
     * Loaded from the "shareData" file during convert and read by toggleCollect for the userId. A
     * click can only come from a bound card, so it is set by then.
     */
    private SharedPreferences preferences;

    public BusinessBrandAdapter(Context context, int layoutId, List<BusinessHome.Brands> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, final BusinessHome.Brands item) {
        HorizontalScrollView scrollView = (HorizontalScrollView) holder.getView(R.id.horizontalScrollView);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.imageLayout);
        TextView brandName = (TextView) holder.getView(R.id.brandName);
        MyImageView brandLogo = (MyImageView) holder.getView(R.id.brandLogo);
        TextView peopleNum = (TextView) holder.getView(R.id.peopleNum);
        collectView = (TextView) holder.getView(R.id.collect_tv);


        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.relativeLayout);
        //品牌搭配图片地址logo
        ImageLoaderApplication.getImageLoader().displayUrlDefault(brandLogo, item.brandLogoImgNew);
        brandName.setText(item.brandChName);
        peopleNum.setText(item.seenNum + " 关注");
        preferences = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        BrandClickListener brandClickListener = new BrandClickListener();
        // The listener stores an index, not the item, and re-reads data at that index when
        // clicked. indexOf returns the first equal element, so duplicate brands map to the first
        // one, and an item not in the list gives -1.
        brandClickListener.setPosition(data.indexOf(item));
        collectView.setOnClickListener(brandClickListener);
        relativeLayout.setOnClickListener(brandClickListener);
        // Runs after collectView was reassigned above, so it styles this card's button rather than
        // the previous card's.
        updateCollectState(item.ifhasSeen);
        // Returning true consumes every touch before the scroll view's own handling runs, so
        // dragging does not scroll the thumbnail strip.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Holders are reused, so clearing first stops a recycled card from keeping the previous
        // brand's thumbnails and adding the new ones after them.
        linearLayout.removeAllViews();
        if (item.goods != null) {
            // One listener serves all thumbnails of this card and tells them apart by the goods id
            // stored in each view's tag.
            GoodClickListener clickListener = new GoodClickListener();
            for (BusinessHome.Goods goods : item.goods) {
                //定义宝贝图标
                MyImageView imageView = new MyImageView(context);
                // Each thumbnail is a square, 70 dp per side, converted to pixels for the device.
                int goodSize = DensityUtils.dp2px(context, 70.0F);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(goodSize, goodSize);
                imageView.setLayoutParams(lp);
                // This padding is 5 raw pixels, not dp, so the gap looks narrower on denser
                // screens.
                imageView.setPadding(5, 0, 0, 0);
                MyApplication.getImageLoader().displayUrlDefault(imageView, goods.goodImg);
                linearLayout.addView(imageView);
                // GoodClickListener reads this tag back as a String and ignores taps whose tag is
                // null.
                imageView.setTag(goods.goodId);
                imageView.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Any non-zero flag shows the followed state, but toggleCollect tests for exactly 1. A value
     * such as 2 therefore shows "已关注" yet sends the follow request rather than the unfollow one.
     */
    private void updateCollectState(int ifhasSeen) {
        Log.e("skjfks", ifhasSeen + "");
        if (ifhasSeen != 0) {
            collectView.setSelected(true);
        } else {
            collectView.setSelected(false);
        }
        // The label comes from the selection state just set, so the text and the selected styling
        // always agree.
        collectView.setText(collectView.isSelected() ? "已关注" : "关注");
    }

    /**
     * 品牌按钮的点击事件
     */
    public class BrandClickListener implements View.OnClickListener {
        private BusinessHome.Brands brand;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The brand is looked up at click time from the stored index. toggleCollect relies on
            // this field being set here first.
            brand = data.get(position);
            switch (v.getId()) {
                case R.id.relativeLayout:
                    intent = new Intent();
                    intent.setClass(context, List_InformationGoodsActivity.class);
                    intent.putExtra("Kind_IfBrand", "brandCompanyId");
                    intent.putExtra("Kind_Id", brand.brandCompanyId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case R.id.collect_tv:
                    toggleCollect();
                    break;
            }
        }

        /**
         * Uses the unfollow endpoint when ifhasSeen is 1 and the follow endpoint otherwise. In
         * both cases it posts userId, type "2" and the brand company id as form parameters. A
         * missing userId preference is sent as an empty string.
         */
        public void toggleCollect() {
            //1表示已关注，需要取消关注
            String url;
            final Map<String, String> params = new HashMap<>();
            if (brand.ifhasSeen == 1) {
                url = ApiConfig.baseUrl + "usercollect/brandAndCompanyNoCollect";
            } else {
                url = ApiConfig.baseUrl + "usercollect/brandAndCompanyCollect";
            }
            params.put("userId", preferences.getString("userId", ""));
            params.put("type", "2");
            params.put("contentId", brand.brandCompanyId);
            OkHttpUtils.post(url)
                    .params(params).execute(new LoadingStringRequest(context) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Gson gson = new Gson();
                    Information_Date_Top top = gson.fromJson(s, Information_Date_Top.class);
                    // Gson parses the reply into Information_Date_Top. Only a return code equal to
                    // "SUCCESS" counts, and a null return code throws here.
                    if (top.getReturn_code().equals("SUCCESS")) {
                        // The local flag is flipped instead of reloading. notifyDataSetChanged
                        // then rebinds every card, so updateCollectState redraws this button with
                        // its new label.
                        if (brand.ifhasSeen == 1) {
                            brand.ifhasSeen = 0;
                        } else {
                            brand.ifhasSeen = 1;
                        }
                        BusinessBrandAdapter.this.notifyDataSetChanged();
                        EventBus.getDefault().post(new MessageEvent(4));
                    } else {
                        // The flag is unchanged on failure, so its value still shows which request
                        // failed and picks the matching toast.
                        if (brand.ifhasSeen == 1) {
                            ToastHelper.showShortToast("取消关注失败");
                        } else {
                            ToastHelper.showShortToast("关注失败");
                        }
                    }
                }
            });
        }
    }

    /**
     * 商品点击事件
     */
    private class GoodClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String id = (String) v.getTag();
            if (id != null) {
                intent = new Intent();
                intent.setClass(context, ProductActivity.class);
                intent.putExtra("Good_Id", id);
                context.startActivity(intent);
            }
        }
    }
}
