/*
 * Lets the user pick or drop one supplier coupon and reports the choice back by broadcast rather
 * than by an activity result. onCreate reads the ticket list under extraListKey, shows it through
 * CouponAdapter2, and reads the platform ticket flag that My_orderActivity holds statically.
 * Tapping a row flips that ticket's use, broadcasts the ticket id, the new flag and the caller's
 * pos, and then finishes. The text button opens MoneyBagActivity with MoneyBag set to 3.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.czc_version10.CouponAdapter2;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.czc_version10.NewMyOrder;
import dalvevex.cn.utils.cn.LogUtils;

/**
 * 选择优惠券
 */
public class MyCouponSelectActivity extends ActivityBase {


    List<NewMyOrder.CompanyInfoDTOBean.TickerListBean> tickets;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    CouponAdapter2 couponAdapter;
    public static String cashKey = "gys_cash";
    public static String extraListKey = "MyCouponSelectActivity";
    public static  String couponPooKey = "MyCouponpoo";
    private String selectedKey;
    String useFlag;

    /**
     * Stays true unless My_orderActivity.platformTicket exists and its can_cancel_platformTicket
     * is not 1.
     */
    boolean canCancelPlatform = true;
    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_select);
        ButterKnife.bind(this);

        setTitleAndBack("商家优惠");
        btnTxRight.setVisibility(View.VISIBLE);
        btnTxRight.setText("使用规则");
        extras = getIntent().getExtras();
        selectedKey = cashKey;

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tickets = (ArrayList)getIntent().getSerializableExtra(extraListKey);
        LogUtils.log("Asddasdsadasdassd",tickets);
        recyclerView.setAdapter(couponAdapter = new CouponAdapter2(context, tickets));
        if(My_orderActivity.platformTicket!= null)
            canCancelPlatform = My_orderActivity.platformTicket.can_cancel_platformTicket == 1;
        couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // tickets is the same list that was given to the adapter, so position indexes it
                // directly.
                NewMyOrder.CompanyInfoDTOBean.TickerListBean tickerListBean = tickets.get(position);

                // Inverts the current state: a ticket that is already selected is sent as N, and
                // an unselected one as Y.
                if (tickerListBean.selectedFlag){
                    useFlag = "N";
                }else{
                    useFlag = "Y";
                }


                Intent intent = new Intent();
                // Any receiver registered for update_MyOrder_activity gets UTickId, isUse and POS.
                // GYS_COUPON is put on the Intent directly and survives putExtras, which adds the
                // bundle's keys alongside it.
                intent.setAction("update_MyOrder_activity");
                Bundle bundle = new Bundle();
                bundle.putString("UTickId",tickerListBean.id );
                LogUtils.log("Asddasdsadasdassd",tickerListBean.id );
                bundle.putString("isUse",useFlag );
                intent.putExtra("GYS_COUPON", true);
                // pos comes from the launching Intent and defaults to 0 when absent. extras is
                // null if the activity was started with no extras at all, and that would throw
                // here.
                bundle.putInt("POS",extras.getInt("pos",0));
                intent.putExtras(bundle);
                sendBroadcast(intent);

                //and then, finished this activity
                finish();



            }
        });
    }





    @OnClick(R.id.btn_tx_right)
    public void onClick() {
        Intent intent = new Intent(this, MoneyBagActivity.class);
        intent.putExtra("MoneyBag","3");
        startActivity(intent);

    }
}
