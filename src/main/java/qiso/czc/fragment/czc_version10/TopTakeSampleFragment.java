/*
 * Shows the sample offer for a product passed in the arguments: the price, the stock and claimed
 * counts with their unit, the freight, and the supply type. A tap on the apply button builds a
 * one-item JSON array for the sample and passes it, with the product's companyUserId, to
 * PurchaseOrderHelper.addPurchase under type "6". The product is read in onCreateView, so both
 * onViewCreated and onClick depend on it being set.
 */
package qiso.czc.fragment.czc_version10;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.json.JSONArray;
import org.json.JSONObject;

import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.PurchaseOrderHelper;

import dalvevex.cn.R;

@NBSInstrumented
public class TopTakeSampleFragment extends BaseFragment {
    @Bind(R.id.priceLabelTv)
    TextView priceLabelTv;
    @Bind(R.id.priceTv)
    PriceTextView priceTv;
    @Bind(R.id.applyBtn)
    Button applyBtn;
    @Bind(R.id.numTv)
    TextView numTv;
    @Bind(R.id.typeTv)
    TextView typeTv;
    @Bind(R.id.freightTv)
    TextView freightTv;
    CommodityProductDetails product;

    /**
     * Android recreates fragments through this public no-argument constructor, which is why data
     * arrives through the arguments Bundle.
     */
    public TopTakeSampleFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_top_take_sample, container, false);
        // The argument key is the simple class name of CommodityProductDetails.
        product = (CommodityProductDetails) getArguments().getSerializable(CommodityProductDetails.class.getSimpleName());
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The displayed price is parsed and reformatted, while onClick sends the raw samplePrice
        // string.
        double price = NumberFormatUtils.parseDoubleOrZero(product.samplePrice);
        priceTv.setPriceText(NumberFormatUtils.formatDecimal(price));
        String unit = product.measurementUnit;
        if (TextUtils.isEmpty(unit)) {
            // For example, with sampleStock 10, sampleSaleNum 3 and an empty unit, the text reads
            // "样品数量: 10件/已领3件".
            unit = "件";
        }
        numTv.setText("样品数量: " + product.sampleStock + unit + "/已领" + product.sampleSaleNum + unit);
        freightTv.setText("运费: " + product.sampleFreightTempletStr);
        // Supply type "1" is shown as in stock, "2" as presell, and any other value as unknown.
        if (product.supplyType.equals("1")) {
            typeTv.setText("样品说明: 现货");
        } else if (product.supplyType.equals("2")) {
            typeTv.setText("样品说明: 预售");
        } else {
            typeTv.setText("样品说明: 未知");
        }

    }

    @OnClick(R.id.applyBtn)
    public void onClick() {
        try {
            // The array holds a single product entry. Every value is put as a string, including
            // the fixed "1" and "0".
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("productId", product.goodsId);
            object.put("productNumber", "1");
            object.put("quantityOrdered", "0");
            object.put("productPrice", product.samplePrice);
            // sampleId is added only when it is non-empty.
            if (product.sampleId.length() > 0) {
                object.put("sampleId", product.sampleId);
            }
            array.put(object);
            PurchaseOrderHelper.addPurchase(context, "6", array.toString(), product.companyUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
