/*
 * Shows the details of one full-reduction coupon campaign. onCreate binds the views, reads the
 * campaign id and type from the intent, sets the share view's visibility from the type, wires the
 * back, share and rules buttons, and starts loadFullActivity. The server response fills the
 * supplier name and image, the validity period and the numbered usage notes, and adds one inflated
 * row per reduction rule through addFullRules. goodType and createUser are set only in that
 * response, so a share tapped before it arrives passes them as null.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.customview.czc_version10.CircularImage;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.CouponShareHelper;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.SpannableTextBuilder;
import dalvevex.cn.utils.cn.StringUtils;

/**
 * @类描述：满减券商家详情
 */
public class FullReductionActivity extends ActivityBase {


    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.full_reduction_list)
    ViewGroup fullReductionList;
    @Bind(R.id.allCardView)
    RelativeLayout allCardView;
    @Bind(R.id.full_reduction_activitydetail)
    ImageView fullReductionActivitydetail;
    @Bind(R.id.activity_time)
    TextView activityTime;
    @Bind(R.id.reduction_activity_time)
    TextView reductionActivityTime;
    @Bind(R.id.the_information)
    TextView theInformation;
    @Bind(R.id.the_information_list)
    TextView theInformationList;
    @Bind(R.id.full_reduction_myTv)
    TextView full_reduction_myTv;
    @Bind(R.id.full_reduction_myimv)
    CircularImage full_reduction_myimv;
    @Bind(R.id.textView16)
    TextView textView16;

    /**
     * Campaign id from the actFullId extra; it is sent to the server and to the share helper.
     */
    public String actFullId;
    public String goodType;  // 商品类型
    public String createUser;
    /**
     * Falls back to "2" when the actTypeFull extra is missing, which keeps the share view visible.
     */
    public String actType = "2";// 为"1"时隐藏textView16

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_reduction);
        // Must follow setContentView, because binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        title.setText("活动详情");
        btnTxRight.setVisibility(View.VISIBLE);
        btnTxRight.setText("使用规则");
        actFullId = getIntent().getStringExtra("actFullId");
        // Replaces the field's default with the extra, so the null check below has to restore "2".
        actType = getIntent().getStringExtra("actTypeFull");
        if(actType==null){
            actType = "2";
        }
        if(actType.equals("1")){
            textView16.setVisibility(View.GONE);
        }else{
            textView16.setVisibility(View.VISIBLE);
        }
        loadFullActivity();

        // 返回点击事件
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 分享
        textView16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Shares using goodType and createUser as they stand at tap time.
                CouponShareHelper.share(context,actFullId,goodType,createUser,"2");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 使用规则
        btnTxRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, MoneyBagActivity.class);
                intent.putExtra("MoneyBag","7");
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    // 添加满减规则
    public void addFullRules(List<Campaign_Act_lb.FullList> fullList) {
        // Each rule gets its own inflated row; fullReductionList is passed as parent only for
        // layout parameters, and the row is attached by addView at the end of each pass.
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < fullList.size(); i++) {
            ViewGroup fullReduction = (ViewGroup) inflater.inflate(R.layout.activity_reduction_describe_list, fullReductionList, false);
            TextView reductionDescribeTitle = (TextView) fullReduction.findViewById(R.id.reduction_describe_title);
            ImageView reductionDescribeImv = (ImageView) fullReduction.findViewById(R.id.reduction_describe_imv);
            ImageView reductionDescribeIm = (ImageView) fullReduction.findViewById(R.id.reduction_describe_im);
            // Only the first row shows reduction_describe_imv, while the others keep its space as
            // invisible; every row but the last shows reduction_describe_im. With three rules,
            // rows 0 and 1 show it and row 2 removes it from layout.
            if (i == 0) {
                reductionDescribeImv.setVisibility(View.VISIBLE);
            } else {
                reductionDescribeImv.setVisibility(View.INVISIBLE);
            }
            if (i == fullList.size() - 1) {
                reductionDescribeIm.setVisibility(View.GONE);
            } else {
                reductionDescribeIm.setVisibility(View.VISIBLE);
            }
            // The text between "(" and ")" in useKnow is written to the log below.
            String string = StringUtils.substringBetween(fullList.get(i).useKnow,"(",")");

            String Description = "满"+ fullList.get(i).conditionMoney+"减"+ fullList.get(i).couponMoney+"元" + fullList.get(i).useKnow;
            LogUtils.log("ASdssaasdasdds",string);
            int start = string.length()+2;
            int end = Description.length() - start;
            // Builds the title as 满, conditionMoney, 减, couponMoney, 元, then useKnow and eareStr,
            // with the colour and size calls placed right after the two amounts and eareStr. For
            // example, 100 and 10 read 满 100 减 10 元 followed by the notes.
            reductionDescribeTitle.setText(SpannableTextBuilder.getBuilder("")
                    .append("满 ").append(fullList.get(i).conditionMoney).setForegroundColor(Color.parseColor("#FE6363")).setProportion(1.5f)
                    .append(" 减 ").append(fullList.get(i).couponMoney).setForegroundColor(Color.parseColor("#FE6363")).setProportion(1.5f).append(" 元 ").append(fullList.get(i).useKnow)
                    .append( fullList.get(i).eareStr).setProportion(0.8f)
                    .create());
            fullReductionList.addView(fullReduction);
        }
    }

    // 获取满减券活动详情
    public void loadFullActivity() {
        // Posts actFullId as a form parameter to fetch this campaign.
        String url = ApiConfig.baseUrl+ "ticket/getActFullById";
        Map<String, String> params = new HashMap<>();
        params.put("actFullId",actFullId);
        OkHttpUtils.post(url).params(params).execute(new JsonCallback2<Campaign_Act_lb>(context, Campaign_Act_lb.class) {
           @Override
           public void onSuccess(Campaign_Act_lb campaign_act_lb, Call call, Response response) {
               // Kept for the share button, which reads them when tapped.
               goodType = campaign_act_lb.goodType;
               createUser = campaign_act_lb.createUser;
               full_reduction_myTv.setText(campaign_act_lb.supplierName);
               ImageLoaderApplication.getImageLoader().displayImage(full_reduction_myimv, campaign_act_lb.ticketImgUrl, new DisplayOptionsBuilder().setFailResId(R.mipmap.sy_redbag_tk).setLoadingResId(R.mipmap.sy_redbag_tk), ImageView.ScaleType.CENTER_CROP);
               reductionActivityTime.setText(campaign_act_lb.validStartTime +"-"+ campaign_act_lb.validEndTime);
               StringBuilder sb = new StringBuilder();
               // Splits useKnow on commas and numbers each part on its own line, so "a,b" gives
               // "1. a" and "2. b".
               String[] dd = campaign_act_lb.useKnow.split("\\,");
               int i = 0 ;
               for(String c : dd){
                   i++;
                   sb.append(i+". ");
                   sb.append(c);
                   sb.append("\n");
               }
               // The loop always appends at least one part, because split returns at least one
               // element, so there is always a trailing newline to remove.
               sb.deleteCharAt(sb.lastIndexOf("\n"));

               theInformationList.setText(sb.toString());

              // Rule rows are added only when the response has a fullList, and each call appends
              // to the rows already in the container.
              if (null != campaign_act_lb.fullList) {
                  addFullRules(campaign_act_lb.fullList);
              }
           }
       });
    }

}
