/*
 * Lets the user pick one of a supplier's goods and returns it to the caller as an activity result.
 * onCreate sets up an empty string list, strips the IM prefix from the companyId extra and fetches
 * the supplier's goods. The response refills goodsList and the adapter's display lines in the same
 * order, so a tapped position indexes goodsList directly. pick packs the chosen goods into
 * GoodsChatDto's extra keys, sets RESULT_OK and finishes.
 */
package qiso.czc.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lzy.okhttputils.OkHttpUtils;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.model.ToolBarOptions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.R;
import dalvevex.cn.im.ui.activity.BaseUIActivity;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.model.czc_version10.FactoryGoods;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Goods picker of the chat's goods action. The "companyId" extra is the shop's IM account,
 * "winwu-" followed by the supplier id; the supplier's goods are listed and the picked one is
 * returned in GoodsChatDto's extras.
 */
@NBSInstrumented
public class SelectGoodsActivity extends BaseUIActivity {

    private static final String NIM_PREFIX = "winwu-";

    /**
     * Kept index-aligned with the adapter's lines, which onItemClick relies on.
     */
    private final List<FactoryGoods> goodsList = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_goods;
    }

    @Override
    public void initToolbar() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleId = R.string.select_goods_title;
        setupToolbar(R.id.toolbar, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = (ListView) findViewById(R.id.lv_select_goods);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                pick(goodsList.get(position));
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        String companyId = getIntent().getStringExtra("companyId");
        // Example: "winwu-1024" becomes "1024", and an id without the prefix is used as it is.
        String supplierId = companyId.startsWith(NIM_PREFIX) ? companyId.substring(NIM_PREFIX.length()) : companyId;
        loadGoods(supplierId);
    }

    private void loadGoods(String supplierId) {
        // Only the first page of 20 goods is requested, with sortType 1 and the current user id.
        String url = ApiConfig.baseUrl + "goods/getGoodsByCompanyIdListNew?supplierId=" + supplierId
                + "&pageCount=1&pageSize=20&sortType=1&uid=" + ImageLoaderApplication.getUserId();
        OkHttpUtils.get(url).execute(new ListRequest<FactoryGoods>(FactoryGoods.class) {
            @Override
            public void onSuccess(List<FactoryGoods> result, Call call, Response response) {
                // A null result leaves the current list and lines untouched.
                if (result == null) {
                    return;
                }
                goodsList.clear();
                goodsList.addAll(result);
                List<String> lines = new ArrayList<>();
                for (FactoryGoods goods : goodsList) {
                    // Each line is the name, two spaces, ¥ and minPrice, e.g. "T恤  ¥35".
                    lines.add(goods.goodsName + "  ¥" + goods.minPrice);
                }
                adapter.clear();
                adapter.addAll(lines);
            }
        });
    }

    private void pick(FactoryGoods goods) {
        GoodsChatDto dto = new GoodsChatDto();
        dto.setImGoodsId(goods.goodsId);
        dto.setIMKillId(goods.secondsId);
        Intent data = new Intent();
        // The goods id extra is read from the dto after both ids are set on it, not taken from
        // goods.goodsId directly.
        data.putExtra(GoodsChatDto.GOODS_ID, dto.goods_id);
        data.putExtra(GoodsChatDto.GOODS_IMG, goods.goodImg1);
        data.putExtra(GoodsChatDto.GOODS_TITLE, goods.goodsName);
        data.putExtra(GoodsChatDto.GOODS_PRICE, String.valueOf(goods.minPrice));
        // singleMinNum and measurementUnit are joined with no space between them, e.g. 10 and 件
        // give "10件".
        data.putExtra(GoodsChatDto.GOODS_WHOLESALE_NUM, goods.singleMinNum + goods.measurementUnit);
        setResult(RESULT_OK, data);
        finish();
    }
}
