package qiso.czc.fragment.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.activity.cn.FullReductionActivity;
import dalvevex.cn.activity.cn.GetCouponsActivity;
import qiso.czc.adapter.czc_version10.MyProductCouponAdpater;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.customview.czc_version10.Home_todaylistview;
import qiso.czc.model.czc_version10.Campaign_Act_lb;
import qiso.czc.model.czc_version10.TicketInGoodsInfo;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class MyProductCouponFragment extends BaseFragment
{
  private String actId;
  private String companyUserId;
  List<TicketInGoodsInfo> goodsInfos;
  private String goodsId;

  Home_todaylistview listView;
  private String type;

  public MyProductCouponFragment()
  {
  }

  /**
   * actId and type are stored only when non-null, so reading them back yields null when absent.
   */
  public static MyProductCouponFragment newInstance(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    MyProductCouponFragment localMyProductCouponFragment = new MyProductCouponFragment();
    Bundle localBundle = new Bundle();
    localBundle.putString("goodsId", paramString1);
    localBundle.putString("companyUserId", paramString2);
    if (paramString3 != null)
      localBundle.putString("actId", paramString3);
    if (paramString4 != null)
      localBundle.putString("type", paramString4);
    localMyProductCouponFragment.setArguments(localBundle);
    return localMyProductCouponFragment;
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.fragment_my_product_coupon, paramViewGroup, false);
    this.listView = ((Home_todaylistview)localView.findViewById(R.id.listView));
    this.goodsId = getArguments().getString("goodsId");
    this.companyUserId = getArguments().getString("companyUserId");
    this.actId = getArguments().getString("actId");
    this.type = getArguments().getString("type");
    return localView;
  }

  public void onDestroyView()
  {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // The click listener reads goodsInfos, which is only set once the response arrives; rows
    // appear only after that, so a tap never finds it unset.
    loadGoodsInfo(this.goodsId, this.companyUserId, this.actId, this.type);
    this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
      {
        NBSEventTraceEngine.onItemClickEnter(paramView, paramInt, this);
        // Row position indexes goodsInfos directly because the adapter is built from that same
        // list.
        TicketInGoodsInfo localTicketInGoodsInfo = MyProductCouponFragment.this.goodsInfos.get(paramInt);
        List<Campaign_Act_lb> localList = localTicketInGoodsInfo.list;
        switch (localTicketInGoodsInfo.type)
        {
        // Type 1 navigates only when the row has campaign entries; otherwise it returns, still
        // closing the trace first.
        case 1:
          if ((localList != null) && (!localList.isEmpty()))
          {
            Intent localIntent = new Intent();
            localIntent.setClass(MyProductCouponFragment.this.context, FullReductionActivity.class);
            // The ticketId taken from the first entry of the tapped row.
            localIntent.putExtra("actFullId", localList.get(0).ticketId);
            localIntent.putExtra("actTypeFull", "1");
            MyProductCouponFragment.this.startActivity(localIntent);
            break;
          }
          NBSEventTraceEngine.onItemClickExit();
          return;
        case 2:
          // Type 2 passes fixed "1", "1" and no goods or activity ids; type 3 passes this
          // fragment's type, goodsId and actId.
          GetCouponsActivity.start(MyProductCouponFragment.this.context, "1", "1", MyProductCouponFragment.this.companyUserId, null);
          break;
        case 3:
          GetCouponsActivity.start(MyProductCouponFragment.this.context, "MyProductCouponFragment", MyProductCouponFragment.this.type, MyProductCouponFragment.this.companyUserId, null, MyProductCouponFragment.this.goodsId, MyProductCouponFragment.this.actId);
          break;
        // Any other type does nothing.
        default:
          break;
        }
        NBSEventTraceEngine.onItemClickExit();
      }
    });
  }

  private void loadGoodsInfo(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    String url = ApiConfig.baseUrl + "ticket/v12/getTicketInGoodsInfo";
    // Falls back to an empty userId when none is stored.
    String userId = ImageLoaderApplication.getAppShare().getString("userId", "");
    Map localMap = new HashMap();
    localMap.put("goodsId", paramString1);
    localMap.put("userId", userId);
    localMap.put("companyUserId", paramString2);
    // actId is sent only when present; a null or empty type is sent as "0".
    if (paramString3 != null)
      localMap.put("actId", paramString3);
    if (TextUtils.isEmpty(paramString4))
      paramString4 = "0";
    localMap.put("type", paramString4);
    com.lzy.okhttputils.OkHttpUtils.post(url).params(localMap).execute(new LoadingListRequest<TicketInGoodsInfo>(this.context, TicketInGoodsInfo.class)
    {
      public void onSuccess(List<TicketInGoodsInfo> paramList, Call parame, Response paramz)
      {
        MyProductCouponFragment.this.goodsInfos = paramList;
        MyProductCouponFragment.this.listView.setAdapter(new MyProductCouponAdpater(MyProductCouponFragment.this.context, MyProductCouponFragment.this.goodsInfos));
      }
    });
  }
}
