/*
 * Fragment that lists the ticket offers tied to one product and opens a different screen per row
 * type. newInstance leaves out null optional arguments, onCreateView reads them back, and
 * onViewCreated posts them to the goods-ticket endpoint and installs the row click handler. The
 * success callback stores the returned rows in goodsInfos, and the click handler indexes into that
 * field by row position.
 */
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
   * actId and type are put only when non-null, so getString returns null for them later, and the
   * request then omits actId and sends type "0".
   */
  public static MyProductCouponFragment newInstance(String goodsId, String companyUserId, String actId, String type)
  {
    MyProductCouponFragment fragment = new MyProductCouponFragment();
    Bundle args = new Bundle();
    args.putString("goodsId", goodsId);
    args.putString("companyUserId", companyUserId);
    if (actId != null)
      args.putString("actId", actId);
    if (type != null)
      args.putString("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_my_product_coupon, container, false);
    this.listView = ((Home_todaylistview)view.findViewById(R.id.listView));
    this.goodsId = getArguments().getString("goodsId");
    this.companyUserId = getArguments().getString("companyUserId");
    this.actId = getArguments().getString("actId");
    this.type = getArguments().getString("type");
    return view;
  }

  public void onDestroyView()
  {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // The request is sent before the click listener is set, and rows appear only when the callback
    // installs an adapter.
    loadGoodsInfo(this.goodsId, this.companyUserId, this.actId, this.type);
    this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        TicketInGoodsInfo goodsInfo = MyProductCouponFragment.this.goodsInfos.get(position);
        List<Campaign_Act_lb> campaigns = goodsInfo.list;
        // Type 1 opens the full-reduction screen using the first entry's ticketId, and does so
        // only if the row has entries. Type 2 opens the coupon screen with fixed "1" values. Type
        // 3 opens it with this fragment's type, goodsId and actId. Any other type does nothing.
        switch (goodsInfo.type)
        {
        case 1:
          if ((campaigns != null) && (!campaigns.isEmpty()))
          {
            Intent intent = new Intent();
            intent.setClass(MyProductCouponFragment.this.context, FullReductionActivity.class);
            // The ticketId taken from the first entry of the tapped row.
            intent.putExtra("actFullId", campaigns.get(0).ticketId);
            intent.putExtra("actTypeFull", "1");
            MyProductCouponFragment.this.startActivity(intent);
            break;
          }
          // The trace exit is called before this early return, so an empty type-1 row still closes
          // the click event opened above.
          NBSEventTraceEngine.onItemClickExit();
          return;
        case 2:
          GetCouponsActivity.start(MyProductCouponFragment.this.context, "1", "1", MyProductCouponFragment.this.companyUserId, null);
          break;
        case 3:
          GetCouponsActivity.start(MyProductCouponFragment.this.context, "MyProductCouponFragment", MyProductCouponFragment.this.type, MyProductCouponFragment.this.companyUserId, null, MyProductCouponFragment.this.goodsId, MyProductCouponFragment.this.actId);
          break;
        default:
          break;
        }
        NBSEventTraceEngine.onItemClickExit();
      }
    });
  }

  private void loadGoodsInfo(String goodsId, String companyUserId, String actId, String type)
  {
    String url = ApiConfig.baseUrl + "ticket/v12/getTicketInGoodsInfo";
    // Reads the stored user id, falling back to an empty string when none is saved.
    String userId = ImageLoaderApplication.getAppShare().getString("userId", "");
    Map params = new HashMap();
    params.put("goodsId", goodsId);
    params.put("userId", userId);
    params.put("companyUserId", companyUserId);
    if (actId != null)
      params.put("actId", actId);
    // Example: newInstance(g, c, null, null) sends goodsId g, the stored userId, companyUserId c
    // and type "0", with no actId.
    if (TextUtils.isEmpty(type))
      type = "0";
    params.put("type", type);
    com.lzy.okhttputils.OkHttpUtils.post(url).params(params).execute(new LoadingListRequest<TicketInGoodsInfo>(this.context, TicketInGoodsInfo.class)
    {
      public void onSuccess(List<TicketInGoodsInfo> list, Call call, Response response)
      {
        // Each success replaces the row list and builds a new adapter over it, so the rows on
        // screen and the list read by clicks stay the same object.
        MyProductCouponFragment.this.goodsInfos = list;
        MyProductCouponFragment.this.listView.setAdapter(new MyProductCouponAdpater(MyProductCouponFragment.this.context, MyProductCouponFragment.this.goodsInfos));
      }
    });
  }
}
