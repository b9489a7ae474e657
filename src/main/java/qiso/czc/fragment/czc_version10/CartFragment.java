/*
 * Shows the user's purchase cart as a flat, multi-type list in a RecyclerView with
 * pull-to-refresh. loadCart posts the cart query and flattens each returned Cart into rows: the
 * cart, then for each product its spec details and a subtotal row. items holds every row and
 * allItems the same rows minus spec details, and setSelectMode swaps which list the adapter shows.
 * Selection flags live on the Cart and SpecDetail objects themselves, which selectAll,
 * isAllSelected, deleteSelectedItems and requestCollectSelected read or write. EventBus
 * registration spans onCreateView to onDestroyView, reloading on CartChangedEvent type 2 and
 * posting type 1 after each successful load.
 */
package qiso.czc.fragment.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.activity.cn.MainActivity;
import qiso.czc.adapter.czc_version10.CartProductAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.entity.MultiItemEntity;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.JsonRequest;
import qiso.czc.event.CartChangedEvent;
import qiso.czc.event.MainTabEvent;
import qiso.czc.customview.czc_version10.WheelProgressDialog;
import qiso.czc.customview.czc_version10.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.czc_version10.BaseModel;
import qiso.czc.model.czc_version10.Cart;
import qiso.czc.model.czc_version10.CartMain;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppConfigs;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.DensityUtils;

import dalvevex.cn.R;

@NBSInstrumented
public class CartFragment extends BaseLazyFragment {
    public static final String TAG = CartFragment.class.getName();
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.emptyView)
    ViewGroup emptyView;
    @Bind(R.id.carts_go_stroll)
    TextView cartsStroll;
    @Bind(R.id.ptrChileLayout)
    RelativeLayout ptrChileLayout;
    @Bind(R.id.emtryViewRoot)
    LinearLayout emtryViewRoot;
    List<MultiItemEntity> items; //条目数据集合
    /**
     * Copy of items with every SpecDetail row removed, rebuilt after each load and shown while
     * selectMode is true.
     */
    List<MultiItemEntity> allItems;
    CartProductAdapter cartAdapter;       //适配器
    /**
     * Created in onCreateView; shown during blocking loads and collect requests, and dismissed in
     * loadCart's onAfter or the collect error callback.
     */
    WheelProgressDialog loadingDialog;

    @Bind(R.id.none_text)
    TextView noneText;

    /**
     * Decides which list the adapter shows; change it through setSelectMode so the adapter data is
     * swapped too.
     */
    private boolean selectMode = false;

    /**
     * Read from the arguments written by newInstance and sent as orderType with every cart
     * request.
     */
    int orderType;
    public String cartKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so onEvent receives CartChangedEvent only while
        // the view exists.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, view);
        loadingDialog = new WheelProgressDialog(context);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Requires the arguments bundle from newInstance; getArguments returns null otherwise, and
        // getInt would then throw.
        orderType = bundle.getInt("orderType");
        final PullToRefreshHeader header = new PullToRefreshHeader(context);
        ptrClassicFrameLayout.setHeaderView(header);
        // The header is both the visible header view and a UI handler, so it follows the pull and
        // refresh states.
        ptrClassicFrameLayout.addPtrUIHandler(header);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // items and allItems are created once here and afterwards only cleared and refilled, so
        // the list passed to the adapter stays the same object.
        items = new ArrayList<>();
        allItems = new ArrayList<>();
        cartAdapter = new CartProductAdapter(context, items);
        AppLog.logError("dasdasddsadsdssd", cartKey);

        //底部留出55dp的空白
        View footerView = new View(context);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 55.0F)));
        cartAdapter.addFooterView(footerView);

        recyclerView.setAdapter(cartAdapter);
        // Pull-to-refresh reloads without the loading dialog, because the pull header shows
        // progress; loadCart's onAfter ends the refresh.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCart(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the RecyclerView is at its top, so a pull in mid-list
                // scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        cartsStroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity, then posts MainTabEvent(1) on the default EventBus for its
                // subscribers.
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                EventBus.getDefault().post(new MainTabEvent(1));
            }
        });

        // For one specific channel ID stored in app preferences, one word in the empty-state text
        // is replaced; any other or missing channel keeps the layout text.
        if(ImageLoaderApplication.getAppShare().getString("channelId","").equals("11488175657000")){
            String s=  noneText.getText().toString().replace("购物","购货");
            noneText.setText(s);
        }
    }

    /**
     * Triggers pull-to-refresh from code after 200 ms, which runs onRefreshBegin and so
     * loadCart(false). new Handler() binds to the calling thread's Looper, so call this from a
     * Looper thread, normally the main thread.
     */
    public void autoRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh();
            }
        }, 200);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.logError("hffgfgdf","=========onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.logError("hffgfgdf","=========onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.logError("hffgfgdf","=========onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.logError("hffgfgdf","=========onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.logError("hffgfgdf","=========onResume");
    }

    /**
     * Swaps the adapter data between items, which has every row, and allItems, which has no spec
     * rows. Both are filled only by a completed load.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (selectMode) {
            cartAdapter.setNewData(allItems);
        } else {
            cartAdapter.setNewData(items);
        }
    }

    /**
     * Supplies the orderType argument that onViewCreated reads.
     */
    public static CartFragment newInstance(int orderType) {

        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        CartFragment fragment = new CartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public List<MultiItemEntity> getItems() {
        return items;
    }

    public void deleteSelected() {
        deleteSelectedItems();
    }

    public void collectSelected() {
        requestCollectSelected();
    }

    /**
     * The first load shows the blocking loading dialog, unlike pull-to-refresh.
     */
    @Override
    protected void loadData() {
        loadCart(true);
    }

    /**
     * Gathers the purchaseProductId of each selected SpecDetail and posts them with the login
     * phone. An empty selection still sends an empty JSON array. On success the cart reloads with
     * the dialog, and that load's onAfter dismisses it.
     */
    private void requestCollectSelected() {
        List<CartCollectDApiModel> collectDApiModels = new ArrayList<>();
        for (MultiItemEntity item : items) {
            if (item instanceof Cart.SpecDetail && ((Cart.SpecDetail) item).isSelect) {
                CartCollectDApiModel dApiModel = new CartCollectDApiModel();
                dApiModel.purchaseProductId = ((Cart.SpecDetail) item).purchaseProductId;
                collectDApiModels.add(dApiModel);
            }
        }

        // The account is read from the shareData preferences; a missing key sends an empty string.
        SharedPreferences sPreferences = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);

        String url = ApiConfig.baseUrl + "purchase/v4/androidpurchaseProductToCollect";
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", sPreferences.getString("userAccount", ""));
        // Gson writes the list as a JSON array keyed by field name, e.g.
        // [{"purchaseProductId":"a1"}].
        params.put("purchaseProduct", new Gson().toJson(collectDApiModels));

        PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(url).params(params);

        request.execute(new JsonRequest<String>(String.class) {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                loadingDialog.show();
            }

            @Override
            public void onSuccess(String o, Call call, Response response) {
                // The dialog stays up through this reload: loadCart(true) shows it again and
                // dismisses it in onAfter.
                loadCart(true);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Groups the selected SpecDetail rows by their cart's purchaseId and hands the map to
     * cartAdapter.deletePurchases. For example, two selected specs s1 and s2 under cart P1 and one
     * spec s3 under P2 give {P1: [s1, s2], P2: [s3]}.
     */
    public void deleteSelectedItems() {
        Map<String, List<CartDeleteApiModel.DeletePurchaseProudct>> purchaseIds = new HashMap<>();
        List<CartDeleteApiModel.DeletePurchaseProudct> selectIds;
        for (MultiItemEntity item : items) {
            if (item instanceof Cart.SpecDetail && ((Cart.SpecDetail) item).isSelect) {
                // Walks SpecDetail, then PurchaseProducts, then Cart through the parents links set
                // in loadCart, so items must come from a completed load.
                String purchaseId = ((Cart.SpecDetail) item).parents.parents.purchaseId;
                if (purchaseIds.containsKey(purchaseId)) {
                    selectIds = purchaseIds.get(purchaseId);
                } else {
                    selectIds = new ArrayList<>();
                    purchaseIds.put(purchaseId, selectIds);
                }
                CartDeleteApiModel.DeletePurchaseProudct selectId = new CartDeleteApiModel.DeletePurchaseProudct();
                selectId.purchaseProductid = ((Cart.SpecDetail) item).purchaseProductId;
                selectIds.add(selectId);
            }
        }

        cartAdapter.deletePurchases(purchaseIds);
    }

    /**
     * True only if every Cart and SpecDetail row is selected. Product and subtotal rows are
     * ignored, and an empty cart counts as all selected.
     */
    public boolean isAllSelected() {
        for (MultiItemEntity entity : items) {
            if (entity instanceof Cart && !((Cart) entity).isSelect) {
                return false;
            } else if (entity instanceof Cart.SpecDetail && !((Cart.SpecDetail) entity).isSelect) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the flag on Cart and SpecDetail rows only, leaves other row types untouched, then
     * refreshes the whole adapter.
     */
    public void selectAll(boolean select) {
        for (MultiItemEntity entity : items) {
            if (entity instanceof Cart) {
                ((Cart) entity).isSelect = select;
            }
            if (entity instanceof Cart.SpecDetail) {
                ((Cart.SpecDetail) entity).isSelect = select;
            }
        }
        cartAdapter.refreshAll();
    }

    /**
     * With no logged-in user it shows a toast and ends any running pull-to-refresh without a
     * request. Otherwise it posts the cart query and rebuilds items and allItems from the
     * response.
     */
    private void loadCart(final boolean showLoading) {
        String userId = ImageLoaderApplication.getUserId();
        if (TextUtils.isEmpty(userId)) {
            ImageLoaderApplication.showToast("您还没有登陆");
            ptrClassicFrameLayout.refreshComplete();
            return;
        }
        String url = ApiConfig.baseUrl + "purchase/v4/getPurchase";
        Map<String, String> params = new HashMap<>();
        params.put("orderType", orderType + "");
        params.put("pageCount", "1");
        params.put("pageSize", "100000");
        params.put("status", "1");
        params.put("userId", ImageLoaderApplication.getAppShare().getString("userId", ""));
        PostRequest request = com.lzy.okhttputils.OkHttpUtils.post(url).params(params);
        request.execute(new JsonRequest<CartMain>(CartMain.class) {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // loadingDialog is created in onCreateView, so it can be null if a load starts
                // before that.
                if (showLoading && loadingDialog != null) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(CartMain cart, Call call, Response response) {
                Gson gson = new Gson();
                String string = gson.toJson(cart);
                AppLog.logError("cartMain", string);
                //results为空时按空列表处理
                List<Cart> results = cart.results;
                if (results == null) {
                    results = new ArrayList<>();
                }
                CartFragment.this.items.clear();
                CartFragment.this.allItems.clear();
                // Rows are added in display order with item types 1 cart, 2 product, 3 spec and 4
                // subtotal. For example, one cart with one product that has two specs yields Cart,
                // Product, Spec, Spec, Subtotal.
                for (Cart cart1 : results) {
                    cart1.setItemType(1);
                    CartFragment.this.items.add(cart1);
                    // purchaseProducts and specDetail are iterated without null checks, so the
                    // response must give them, possibly empty, for every cart and product.
                    for (Cart.PurchaseProducts purchaseProduct : cart1.purchaseProducts) {
                        purchaseProduct.setItemType(2);
                        // These back-links let deleteSelectedItems reach a spec's cart purchaseId.
                        purchaseProduct.parents = cart1;
                        CartFragment.this.items.add(purchaseProduct);

                        for (Cart.SpecDetail specDetail : purchaseProduct.specDetail) {
                            specDetail.setItemType(3);
                            specDetail.parents = purchaseProduct;
                            CartFragment.this.items.add(specDetail);
                        }

                        // Subtotal rows are built locally, one after each product's specs, each
                        // holding a reference to its product.
                        Cart.MySubtotal mySubtotal = new Cart.MySubtotal();
                        mySubtotal.setItemType(4);
                        mySubtotal.purchaseProducts = purchaseProduct;
                        CartFragment.this.items.add(mySubtotal);
                    }
                }
                Log.d(TAG, "来到了199");
                // emptyView becomes null once unbind runs, so a response that arrives after
                // onDestroyView skips the visibility change.
                if (CartFragment.this.items.isEmpty()) {
                    if (CartFragment.this.emptyView != null) {
                        CartFragment.this.emptyView.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (CartFragment.this.emptyView != null) {
                        CartFragment.this.emptyView.setVisibility(View.INVISIBLE);
                    }
                }
                // Copies every row, then removes the spec rows, leaving carts, products and
                // subtotals in their original order.
                CartFragment.this.allItems.addAll(CartFragment.this.items);
                for (MultiItemEntity item : CartFragment.this.items) {
                    if (item instanceof Cart.SpecDetail) {
                        CartFragment.this.allItems.remove(item);
                    }
                }
                cartAdapter.refreshAll();

                // Type 1 tells other subscribers the cart was reloaded; onEvent here reacts only
                // to type 2, so this post starts no new load.
                EventBus.getDefault().post(new CartChangedEvent(1));
            }

            @Override
            public void onAfter(CartMain cart, Exception e) {
                super.onAfter(cart, e);
                if (e != null) {
                    e.printStackTrace();
                }
                if (showLoading) {
                    loadingDialog.dismiss();
                }
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }
        });
    }


    /**
     * EventBus delivers CartChangedEvent to this method by its onEvent name; only type 2 triggers
     * a reload with the dialog.
     */
    public void onEvent(CartChangedEvent event) {
        if (event != null && event.type == 2) {
            loadCart(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors onCreateView: first EventBus unregister, then ButterKnife.unbind, which nulls
        // the bound view fields.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }


    public static class CartDeleteApiModel extends BaseModel {
        public String purchaseid;
        public List<DeletePurchaseProudct> purchaseProudct;

        /**
         * One entry per selected spec; deleteSelectedItems collects these into lists keyed by
         * purchaseId.
         */
        public static class DeletePurchaseProudct extends BaseModel {
            public String purchaseProductid;
        }
    }


    /**
     * One per selected spec; Gson serialises it in requestCollectSelected, so the field name
     * becomes the JSON key.
     */
    public static class CartCollectDApiModel extends BaseModel {
        public String purchaseProductId;
    }
}
