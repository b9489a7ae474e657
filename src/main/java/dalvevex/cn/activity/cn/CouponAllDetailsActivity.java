/*
 * Shows the details of one coupon or cash ticket fetched from the server. start() packs the ticket
 * id and use type into the intent. onCreate binds the views, reads both extras back and calls
 * loadTicket, which issues a GET to ticket/getTicketById. The details layout stays hidden from the
 * request's onBefore until onSuccess has stored the ticket and applyStatusBarStyle has filled
 * every view from it.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;


import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.model.czc_version10.TicketCoupon;
import qiso.czc.api.ApiConfig;

public class CouponAllDetailsActivity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.all_coupon_im)
    ImageView allCouponIm;
    @Bind(R.id.all_coupon_describe_tv)
    TextView allCouponDescribeTv;
    @Bind(R.id.all_coupon_money)
    TextView allCouponMoney;
    @Bind(R.id.all_coupon_type_money)
    TextView allCouponTypeMoney;
    @Bind(R.id.all_coupon_details_type_money)
    TextView allCouponDetailsTypeMoney;
    @Bind(R.id.detailsLayout)
    LinearLayout detailsLayout;
    @Bind(R.id.information)
    TextView information;
    @Bind(R.id.information_list)
    TextView informationList;

    @Bind(R.id.coupon_money)
    TextView coupon_money;
    @Bind(R.id.all_background)
    RelativeLayout allBackground;


    int[] backgroundResIds = new int[]{R.mipmap.orangebgios, R.mipmap.redbgios, R.mipmap.purplebgios};
    /**
     * Null until the request succeeds. applyStatusBarStyle reads this field, so it must run only
     * after onSuccess assigns it.
     */
    TicketCoupon ticket;
    public String responseBody;
    public String userTicketId;
    public String useType;
    public String ticketParamName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_coupon_details);
        ButterKnife.bind(this);
        userTicketId = getIntent().getStringExtra("userTicketId");
        // The key "usetTape" is spelled as start() writes it; changing one without the other loses
        // the use type.
        useType = getIntent().getStringExtra("usetTape");
        loadTicket(userTicketId);
    }


    public void applyStatusBarStyle() {
        coupon_money.setText(""+ticket.ticketMoney);
        // Type 1 gets the coupon background and color, and type 2 gets the cash ones. Any other
        // type keeps the coupon images and leaves the text colors untouched.
        if (ticket.ticketType == 1) {
            setTitleAndBack("优惠券详情");
            allBackground.setBackgroundResource(R.mipmap.coupondetail_bg);
            allCouponIm.setBackgroundResource(R.mipmap.coupondetail_shop);
            allCouponMoney.setTextColor(getResources().getColor(R.color.cdd_the_full_preferential));
            coupon_money.setTextColor(getResources().getColor(R.color.cdd_the_full_preferential));

        } else if (ticket.ticketType == 2) {
            setTitleAndBack("现金券详情");
            allBackground.setBackgroundResource(R.mipmap.cashdetail_bg);
            allCouponIm.setBackgroundResource(R.mipmap.cashdetail_shop);
            allCouponMoney.setTextColor(getResources().getColor(R.color.cdd_the_full_cash));
            coupon_money.setTextColor(getResources().getColor(R.color.cdd_the_full_cash));
        } else {
            setTitleAndBack("券详情");
            allBackground.setBackgroundResource(R.mipmap.coupondetail_bg);
            allCouponIm.setBackgroundResource(R.mipmap.coupondetail_shop);
        }

        // Source 2 shows the supplier's name; every other source shows the fixed platform label.
        if (ticket.ticketSource == 2) {
            allCouponDescribeTv.setText(ticket.supplierName);
        } else {
            allCouponDescribeTv.setText("示例平台");
        }

        allCouponDetailsTypeMoney.setText("有效限期: " + ticket.validStartTime + " - " + ticket.validEndTime);
        allCouponTypeMoney.setText("满" + ticket.conditionMoney + "元可以使用");

        // useKnow is split on "|", which is escaped because split takes a regex. Each piece
        // becomes a numbered line, so "a|b" yields "1. a", a newline and "2. b" once the trailing
        // newline is removed.
        StringBuilder sb = new StringBuilder();
        String[] split = ticket.useKnow.split("\\|");
        int i = 0;
        for (String s : split) {
            sb.append(++i + ". ");
            sb.append(s);
            sb.append("\n");
        }
        // The loop appends one line per piece, even for an empty string; a string of only
        // separators gives no pieces, so the final newline is removed only when there is one.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf("\n"));
        }
        informationList.setText(sb.toString());

    }


    /**
     * This helper keeps the extra keys in step with what onCreate reads.
     */
    public static void start(Context context, String userTicketId, String useType) {
        Intent intent = new Intent(context, CouponAllDetailsActivity.class);
        intent.putExtra("userTicketId", userTicketId);
        intent.putExtra("usetTape", useType);
        context.startActivity(intent);
    }

    private void loadTicket(String userTicketId) {
        // A use type of "1" sends the id as userTicketId, and any other value sends it as
        // ticketId, so one id field serves both kinds of lookup.
        if (useType.equals("1")) {
            ticketParamName = "userTicketId";
        } else {
            ticketParamName = "ticketId";
        }
        com.lzy.okhttputils.OkHttpUtils.get(ApiConfig.baseUrl + "ticket/getTicketById")
                .params(ticketParamName, userTicketId)
                .execute(new JsonCallback2<TicketCoupon>(context, TicketCoupon.class) {
                    @Override
                    public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
                        super.onBefore(request);
                        // Hides the details while the request runs, so the layout is not shown
                        // with its placeholder contents before data arrives.
                        detailsLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(TicketCoupon ticketCoupon, Call call, Response response) {
                        // Keeps the raw response text from the callback alongside the parsed
                        // ticket.
                        responseBody = getResponseBody();
                        ticket = ticketCoupon;
                        applyStatusBarStyle();
                        detailsLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
