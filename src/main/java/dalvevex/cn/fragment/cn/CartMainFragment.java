/*
 * Keeps one CartFragment per order type in pages, which the pager adapter fills as the child
 * fragment manager creates or restores each page. Every bar action, bar redraw, settle and reload
 * looks up pages at the pager's current position. refreshBar redraws the bar after a page switch,
 * after each bar click and on CartChangedEvent type 1. Settling groups the page's selected specs
 * by purchase into order objects and passes them as JSON to the order confirmation screen. The
 * EventBus registration made in onCreate is removed in onDestroy.
 */
package dalvevex.cn.fragment.cn;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import de.greenrobot.event.EventBus;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.My_orderActivity;
import dalvevex.cn.model.cn.MyOrderPurchaseProudct;
import qiso.czc.adapter.czc_version10.CartProductAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;
import qiso.czc.event.CartChangedEvent;
import qiso.czc.fragment.czc_version10.BaseFragment;
import qiso.czc.fragment.czc_version10.CartFragment;
import qiso.czc.model.czc_version10.Cart;
import qiso.czc.utils.czc_version10.PurchaseOrderHelper;
import qiso.czc.utils.czc_version10.ToastHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The cart ("进货单") tab and the body of CartActivity: one cart list per order type in a pager. The
 * back button shows only when the "isBlackShow" argument is true (CartActivity). The main screen
 * picks the page with CartEvent -100, -200 and -300. The bar under the pages acts on the page in
 * view: select all, the total of its selected specs, edit (delete, move to favourites) and settle.
 */
@NBSInstrumented
public class CartMainFragment extends BaseFragment {

    /** Order types of the pages: 1 normal goods, 5 the other non-presale orders, 2 presale. */
    static final int[] ORDER_TYPES = {1, 5, 2};
    /**
     * Indexed by the same position as ORDER_TYPES, and getCount uses ORDER_TYPES.length, so both
     * arrays must keep the same length and order.
     */
    static final String[] TITLES = {"普通商品", "其他商品", "预售商品"};

    private ViewPager viewPager;
    private View view;
    /**
     * A slot stays null until the adapter creates or restores that page, so every reader checks it
     * for null.
     */
    private final CartFragment[] pages = new CartFragment[ORDER_TYPES.length];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the view exists, which is why onEvent and refresh check
        // viewPager for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cart_main, container, false);
        View back = view.findViewById(R.id.cart_main_back);
        // With no arguments the button stays hidden.
        boolean isBlackShow = getArguments() != null && getArguments().getBoolean("isBlackShow", false);
        back.setVisibility(isBlackShow ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                getActivity().finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        viewPager = (ViewPager) view.findViewById(R.id.cart_main_viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                pages[position] = CartFragment.newInstance(ORDER_TYPES[position]);
                return pages[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem reuses a fragment the child fragment manager already
                // holds, for instance after the fragment is recreated, and does not call getItem
                // then; storing it here keeps pages pointing at the page actually shown.
                Object item = super.instantiateItem(container, position);
                pages[position] = (CartFragment) item;
                return item;
            }

            @Override
            public int getCount() {
                return ORDER_TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.cart_main_tabs)).setupWithViewPager(viewPager);
        // The bar always describes the page in view, so it is redrawn on every page switch.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshBar();
            }
        });
        View.OnClickListener bar = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Clicks are ignored while the current page is not created yet or has no items
                // loaded.
                CartFragment page = pages[viewPager.getCurrentItem()];
                if (page == null || page.getItems() == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                switch (v.getId()) {
                    case R.id.cart_main_all_check:
                        // When isAllSelected is true this deselects all, otherwise it selects all.
                        page.selectAll(!page.isAllSelected());
                        break;
                    case R.id.cart_main_edit:
                        page.setSelectMode(!page.isSelectMode());
                        break;
                    case R.id.cart_main_delete:
                        page.deleteSelected();
                        break;
                    case R.id.cart_main_collect:
                        page.collectSelected();
                        break;
                    case R.id.cart_main_settle:
                        settle(page);
                        break;
                }
                // Every action, settle included, ends with a bar redraw so the check mark, total
                // and edit buttons match the page.
                refreshBar();
                NBSEventTraceEngine.onClickEventExit();
            }
        };
        for (int id : new int[]{R.id.cart_main_all_check, R.id.cart_main_edit, R.id.cart_main_delete, R.id.cart_main_collect, R.id.cart_main_settle}) {
            view.findViewById(id).setOnClickListener(bar);
        }
        // If the current page is not created yet, this first draw shows an unchecked box, a total
        // of 0.00 and the non-edit buttons.
        refreshBar();
        return view;
    }

    /** Shows the select-all state, the selected specs' total and the edit mode of the page in view. */
    private void refreshBar() {
        CartFragment page = pages[viewPager.getCurrentItem()];
        // A missing page or item list is drawn as an empty list.
        List<MultiItemEntity> items = page != null && page.getItems() != null ? page.getItems() : new ArrayList<MultiItemEntity>();
        double total = 0;
        for (MultiItemEntity item : items) {
            if (item instanceof Cart.PurchaseProducts) {
                // Only PurchaseProducts rows add to the total, each through
                // CartProductAdapter.calcSubtotal, and other row types are skipped; for example,
                // subtotals of 12.5 and 7.5 show as 合计: ¥20.00.
                total += CartProductAdapter.calcSubtotal((Cart.PurchaseProducts) item).amount;
            }
        }
        boolean edit = page != null && page.isSelectMode();
        // An empty list leaves select-all unchecked, and the short circuit also keeps
        // isAllSelected from being called on a null page.
        view.findViewById(R.id.cart_main_all_check).setSelected(!items.isEmpty() && page.isAllSelected());
        ((TextView) view.findViewById(R.id.cart_main_total)).setText(String.format(Locale.getDefault(), "合计: ¥%.2f", total));
        ((TextView) view.findViewById(R.id.cart_main_edit)).setText(edit ? "完成" : "编辑");
        // In edit mode the total is hidden but keeps its space (INVISIBLE), settle is removed, and
        // delete and collect appear; leaving edit mode reverses this.
        view.findViewById(R.id.cart_main_total).setVisibility(edit ? View.INVISIBLE : View.VISIBLE);
        view.findViewById(R.id.cart_main_settle).setVisibility(edit ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.cart_main_delete).setVisibility(edit ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.cart_main_collect).setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    /** Opens the order confirmation with the selected specs, one order entry per purchase. */
    private void settle(CartFragment page) {
        // Holds one order per purchaseId, in the order the purchases are first met in the list.
        Map<String, MyOrderPurchaseProudct> orders = new LinkedHashMap<>();
        for (MultiItemEntity item : page.getItems()) {
            if (item instanceof Cart.SpecDetail && ((Cart.SpecDetail) item).isSelect) {
                String purchaseId = ((Cart.SpecDetail) item).parents.parents.purchaseId;
                // The first selected spec of a purchase creates its order, and later ones only add
                // lines; selected specs A and C under purchase p1 and B under p2 give two orders:
                // p1 with A and C, then p2 with B.
                if (!orders.containsKey(purchaseId)) {
                    orders.put(purchaseId, PurchaseOrderHelper.newOrder(purchaseId));
                }
                MyOrderPurchaseProudct.PurchaseProudctItem line = new MyOrderPurchaseProudct.PurchaseProudctItem();
                line.purchaseProductid = ((Cart.SpecDetail) item).purchaseProductId;
                orders.get(purchaseId).purchaseProudct.add(line);
            }
        }
        // With nothing selected the user gets a toast and no screen opens.
        if (orders.isEmpty()) {
            ToastHelper.showToast("请选择要结算的商品");
            return;
        }
        Intent intent = new Intent(getActivity(), My_orderActivity.class);
        intent.putExtra("orders_json", new Gson().toJson(new ArrayList<>(orders.values())));
        // The kind comes from the order type of the page in view, as a string; on the third page,
        // "2" is passed to orderKind.
        intent.putExtra("kind", PurchaseOrderHelper.orderKind(ORDER_TYPES[viewPager.getCurrentItem()] + ""));
        startActivity(intent);
    }

    /**
     * -100, -200 and -300 show the first, second and third page; type 1 (a page loaded or its
     * selection or counts changed) refreshes the bar; the pages handle the other types.
     */
    public void onEvent(CartChangedEvent event) {
        if (event.type == 1 && viewPager != null) {
            refreshBar();
        }
        // Maps -100 to 0, -200 to 1 and -300 to 2. The check below accepts only negative multiples
        // of 100 within the page count, so -400 or -150 move nothing, and the page value computed
        // for other types is never used.
        int page = -event.type / 100 - 1;
        if (event.type < 0 && event.type % 100 == 0 && page < ORDER_TYPES.length && viewPager != null) {
            viewPager.setCurrentItem(page);
        }
    }

    /** Called by the main screen each time this tab is shown again: reloads the page in view. */
    public void refresh() {
        // Only the page in view reloads; the other pages keep their data.
        if (viewPager != null && pages[viewPager.getCurrentItem()] != null) {
            pages[viewPager.getCurrentItem()].autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
