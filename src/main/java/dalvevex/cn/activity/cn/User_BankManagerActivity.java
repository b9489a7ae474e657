/*
 * Lists the user's bank cards in a pull-to-refresh list with overlapping rows, a footer showing
 * the card total and a jump-to-top button. loadBankCards runs on a pull refresh or on a
 * BankCardEvent with refresh set, and its result goes to showCardCount and then
 * refreshView.refreshData. The activity registers on the default EventBus in onCreate and
 * unregisters in onDestroy, so onEvent runs only while it exists. The title bar's add icon opens
 * the card-binding web screen.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.ListCallback;
import qiso.czc.api.ApiRequest;
import dalvevex.cn.activity.cn.webhtml.Web_SafeBank_BindingCardActivity;
import qiso.czc.adapter.czc_version10.BankCardAdapter;
import dalvevex.cn.event.BankCardEvent;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.model.czc_version10.BankCardsBean;
import dalvevex.cn.utils.cn.LazyClickListener;
import dalvevex.cn.utils.cn.DensityUtil;

/**
 * @description 银行卡管理的页面
 */
public class User_BankManagerActivity extends ActivityBase implements PullToRefreshRecyclerView.OnRefreshListener {
    @Bind(R.id.top_img)
    MyImageView top_img;

    private List<BankCardsBean> bankCards;
    private PullToRefreshRecyclerView refreshView;
    private BankCardAdapter cardAdapter;
    private TextView cardCountView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, User_BankManagerActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pulltorefresh_recycler_view);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so a BankCardEvent posted while this
        // screen exists triggers a reload.
        EventBus.getDefault().register(this);

        setupTitleBar();

        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.pull_refresh_view);
        bankCards = new ArrayList<>();
        cardAdapter = new BankCardAdapter(this.context, bankCards);
        refreshView.setAdapter(cardAdapter, new LinearLayoutManager(this.context));
        refreshView.setOnRefreshListener(this);
        refreshView.setRefreshing(true);

        final RecyclerView recyclerView = refreshView.getRecyclerView();
        recyclerView.addOnScrollListener(new CardListScrollListener());
        // 首尾之外的条目向上重叠 80px
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 and the last index keep their normal offsets. The last index is the
                // bankCards size plus the header count minus one: for example, 3 cards and 1
                // header give last index 3, so only positions 1 and 2 get the negative bottom.
                if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == User_BankManagerActivity.this.bankCards.size() + cardAdapter.getHeaderCount() - 1) {
                    return;
                }
                outRect.bottom = -80;
            }
        });
        // The jump button scrolls smoothly back to position 0; CardListScrollListener decides when
        // it is visible.
        top_img.setOnClickListener(new LazyClickListener() {
            @Override
            protected void onLazyClick(View v) {
                recyclerView.smoothScrollToPosition(0);

            }
        });
    }

    private void setupTitleBar() {
        setTitleAndBack("银行卡管理");
        // After a card is added on that screen, this list refreshes only through a BankCardEvent
        // or a pull.
        setRightIcon(R.mipmap.add_card_icon, new LazyClickListener() {
            @Override
            protected void onLazyClick(View v) {
                Web_SafeBank_BindingCardActivity.start(User_BankManagerActivity.this.context);
            }
        });
    }


    @Override
    public void onPullRefresh() {
        loadBankCards();
    }

    /**
     * Adds a footer with the card total, right-aligned, once; later calls update its text.
     */
    private void showCardCount(int number) {
        // Once the footer exists only its text changes, so repeated refreshes never add a second
        // footer.
        if (cardCountView != null) {
            cardCountView.setText("银行卡共计" + number + "个");
            return;
        }
        RelativeLayout rootView = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // 14 dp converted to pixels is used for both the top and bottom margins, with 16 dp on the
        // right, which keeps the text away from the edge.
        int i = DensityUtil.dip2px(context, 14f);
        params.setMargins(0, i, DensityUtil.dip2px(context, 16f), i);
        TextView textView = new TextView(context);
        textView.setText("银行卡共计" + number + "个");
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setLayoutParams(params);
        rootView.addView(textView);
        cardAdapter.addFooterView(rootView);
        cardCountView = textView;
    }

    private void loadBankCards() {
        // Posts an empty parameter map. Only success is handled here, and the trailing null
        // argument is passed as is.
        ApiRequest.post("bankpay/cardList", new HashMap<String, String>(), new ListCallback<BankCardsBean>(BankCardsBean.class) {
            @Override
            public void onSuccess(List<BankCardsBean> bankCardsBeen, Call call, Response response) {
                // The footer total uses the size of the returned list, so an empty response shows
                // a count of 0 rather than hiding the footer.
                showCardCount(bankCardsBeen.size());
                refreshView.refreshData(bankCardsBeen, false);
            }
        }, null);
    }

    private class CardListScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The cast holds because onCreate passed a LinearLayoutManager to setAdapter. A first
            // visible position of 3 or more shows the button; position 2, for example, hides it
            // with GONE.
            int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstVisiblePosition >= 3) {
                top_img.setVisibility(View.VISIBLE);
            } else {
                top_img.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    /**
     * A null event, or one with refresh false, is ignored; any other event reloads through the
     * same path as a pull.
     */
    public void onEvent(BankCardEvent event) {
        if (event != null && event.refresh)
            onPullRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
