/*
 * Lists a cart's coupons in a vertical RecyclerView. The coupons arrive as a serialized ArrayList
 * of Cart.Ticket under the extra key json_array_string: start() puts the list into the Intent, and
 * onCreate reads it back and hands it to CartCouponAdapter. Tapping a row opens
 * CouponAllDetailsActivity for that ticket's userTicketId with the argument "1". The text button
 * opens MoneyBagActivity with MoneyBag set to 3.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import qiso.czc.adapter.czc_version10.CartCouponAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.czc_version10.Cart;
import dalvevex.cn.utils.cn.LogUtils;

/**
 * 查看优惠券
 */
public class MyCouponCheckActivity extends ActivityBase {


    ArrayList<Cart.Ticket>tickets;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;

    CartCouponAdapter couponAdapter;
    List<JSONObject> ticketJsonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_select);
        ButterKnife.bind(this);

        setTitleAndBack("查看优惠劵");
        btnTxRight.setVisibility(View.VISIBLE);
        btnTxRight.setText("使用规则");
        // The raw cast accepts whatever list start() serialized. This one list backs both the
        // adapter and the click handler, so row positions line up with ticket indexes.
        tickets = (ArrayList) getIntent().getSerializableExtra("json_array_string");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LogUtils.log("ADsadasdsd",tickets);
        recyclerView.setAdapter(couponAdapter = new CartCouponAdapter(context, tickets));
        couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any failure, such as a position outside tickets, is caught and printed, so the
                // tap opens nothing.
                try {
                    String id = tickets.get(position).userTicketId;
                    CouponAllDetailsActivity.start(MyCouponCheckActivity.this.context,id,"1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The list travels as a Serializable extra, so its Cart.Ticket elements must be serializable
     * too, or marshalling the Intent fails.
     */
    public static void start(Context context,ArrayList<Cart.Ticket> tickets)
    {
        Intent intent = new Intent(context, MyCouponCheckActivity.class);
        intent.putExtra("json_array_string",tickets);
        context.startActivity(intent);
    }
    /**
     * Opens the same rules screen as the other coupon activities: MoneyBagActivity with MoneyBag
     * set to 3.
     */
    @OnClick(R.id.btn_tx_right)
    public void onClick() {
        Intent intent = new Intent(this, MoneyBagActivity.class);
        intent.putExtra("MoneyBag","3");
        startActivity(intent);

    }
}
