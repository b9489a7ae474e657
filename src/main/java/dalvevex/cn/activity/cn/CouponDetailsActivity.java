/*
 * Shows one coupon, fetched from the server by the userTicketId passed in the launch intent.
 * onCreate binds the views and starts loadTicket, which hides the details panel while the request
 * runs. On success it stores the ticket and the current user id, then calls applyStatusBarStyle to
 * fill the views before showing the panel. applyStatusBarStyle and onClick both read the ticket
 * field, so both depend on a load having succeeded first.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.MyApplication;
import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.TicketCoupon;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import dalvevex.cn.utils.cn.MoneyFormatter;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.CouponShareHelper;

public class CouponDetailsActivity extends ActivityBase {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.platform_name_tv)
    TextView platformNameTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.data_tv)
    TextView dataTv;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.request_tv)
    TextView requestTv;
    @Bind(R.id.note_tv)
    TextView noteTv;
    @Bind(R.id.btn_layout)
    LinearLayout btnLayout;
    @Bind(R.id.layout2)
    LinearLayout layout2;
    @Bind(R.id.app_icon)
    MyImageView appIcon;
    @Bind(R.id.detailsLayout)
    ViewGroup detailsLayout;

    /**
     * Indexed by ticketType minus one, so the order here must match the type numbers noted beside
     * each entry.
     */
    int[] ticketBackgrounds = new int[]{R.mipmap.orangebgios, //1 优惠券
            R.mipmap.redbgios, //2 现金券
            R.mipmap.purplebgios};//3 满减券

    TicketCoupon ticket;
    public String userTicketId, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        ButterKnife.bind(this);

        setTitleAndBack("劵详情");

        userTicketId = getIntent().getStringExtra("userTicketId");

        loadTicket(userTicketId);
    }

    /**
     * Fills every detail view from the loaded ticket, so it may only run once ticket is set. The
     * background depends first on CouponShareHelper.isUsable, given the ticket and the user id
     * saved in onSuccess. An unusable ticket gets the gray background whatever its type.
     */
    public void applyStatusBarStyle() {

        //update the details
        if (CouponShareHelper.isUsable(ticket, userId)) {
            switch (ticket.ticketType) {
                case 1:
                case 2:
                case 3: {
                    // Types 1 to 3 map to indexes 0 to 2; for example, type 2 picks redbgios. Any
                    // other type falls back to the first background.
                    layout1.setBackgroundResource(ticketBackgrounds[ticket.ticketType - 1]);
                }
                break;
                default: {
                    layout1.setBackgroundResource(ticketBackgrounds[0]);
                }
            }
        } else {
            layout1.setBackgroundResource(R.mipmap.graybgios);
        }
        moneyTv.setText("¥" + MoneyFormatter.format(ticket.ticketMoney) + "元");

        String kind = "";
        // An unknown type leaves kind empty, so the name line then shows only the supplier name or
        // the fixed platform label.
        switch (ticket.ticketType) {
            case 1:
                kind = "优惠券";
                break;
            case 2:
                kind = "现金券";
                break;
            case 3:
                kind = "满减券";
                break;
        }
        // Source 2 labels the coupon with its supplier name; every other source uses the fixed
        // platform label.
        if (ticket.ticketSource == 2) {
            platformNameTv.setText(ticket.supplierName + kind);
        } else {
            platformNameTv.setText("示例平台" + kind);
        }

        dataTv.setText("有效限期: " + ticket.validStartTime + " - " + ticket.validEndTime);

        requestTv.setText(String.format(Locale.getDefault(), "订单满%s元可以使用", MoneyFormatter.format(ticket.conditionMoney)));

        // 使用须知以 "|" 分隔，逐条编号显示
        StringBuilder sb = new StringBuilder();
        // split always returns at least one element, so at least one newline is appended and the
        // deleteCharAt below always finds one. For "a|b" the text becomes "1. a", a newline, then
        // "2. b".
        String[] notes = ticket.useKnow.split("\\|");
        int noteIndex = 0;
        for (String note : notes) {
            noteIndex++;
            sb.append(noteIndex + ". ");
            sb.append(note);
            sb.append("\n");
        }
        sb.deleteCharAt(sb.lastIndexOf("\n"));
        noteTv.setText(sb.toString());

        // With no image URL the icon view keeps what the layout gives it. Otherwise the ticket
        // placeholder shows while the image loads and if loading fails.
        if (!TextUtils.isEmpty(ticket.ticketImgUrl)) {
            MyApplication.getImageLoader().displayImage(appIcon, ticket.ticketImgUrl,
                    new DisplayOptionsBuilder().setLoadingResId(R.mipmap.avatar_ticket_pic).setFailResId(R.mipmap.avatar_ticket_pic));
        }
    }

    private void loadTicket(String ticketId) {
        OkHttpUtils.get(ApiConfig.baseUrl + "ticket/getTicketById")
                        .params("userTicketId", ticketId)
                .execute(new JsonCallback2<TicketCoupon>(context, TicketCoupon.class) {
                    @Override
                    public void onBefore(BaseRequest progress) {
                        super.onBefore(progress);
                        // Hidden before the request so half-filled views are not seen. Only
                        // onSuccess here makes it visible again.
                        detailsLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(TicketCoupon ticket, Call call, Response response) {
                        userId = MyApplication.getUserId();
                        CouponDetailsActivity.this.ticket = ticket;
                        applyStatusBarStyle();
                        detailsLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.btn_layout)
    public void onClick() {
        // goodType is turned into a string by concatenation, and the last argument is always the
        // fixed value "1".
        CouponShareHelper.openCoupon(context, ticket.ticketId, "" + ticket.goodType, ticket.createUser, "1");

    }
}
