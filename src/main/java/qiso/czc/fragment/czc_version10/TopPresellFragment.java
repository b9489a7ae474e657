/*
 * Fills a product page header with presell prices. onCreateView first reads a
 * CommodityProductDetails object from the arguments and inflates the layout; onViewCreated then
 * writes the minimum deposit and the minimum total price into the bound price views. It also shows
 * or hides the final-payment window depending on the presell pay type.
 */
package qiso.czc.fragment.czc_version10;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import qiso.czc.customview.czc_version10.ParticularsPresellPriceTextView;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class TopPresellFragment extends BaseFragment {
    @Bind(R.id.ruleBtn)
    Button ruleBtn;
    @Bind(R.id.labelTv)
    TextView labelTv;
    @Bind(R.id.minBookPicLabel)
    TextView minBookPicLabel;
    @Bind(R.id.minBookPicTv)
    ParticularsPresellPriceTextView minBookPicTv;
    @Bind(R.id.minSellPicLable)
    TextView minSellPicLable;
    @Bind(R.id.minSellPicTv)
    ParticularsPresellPriceTextView minSellPicTv;
    @Bind(R.id.payEndTv)
    TextView payEndTv;
    @Bind(R.id.deliverTimeTv)
    TextView deliverTimeTv;
    @Bind(R.id.presell_dateLayout)
    RelativeLayout presellDateLayout;
    CommodityProductDetails product;
    long time = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The product must have been stored under the simple class name as its key; this matches
        // the key TopTakeSampleFragment reads.
        product = (CommodityProductDetails) bundle.getSerializable(CommodityProductDetails.class.getSimpleName());
        time = bundle.getLong("Time");
        View v = inflater.inflate(R.layout.fragment_top_presell, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.ruleBtn)
    public void onClick() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both amounts go through formatMoneyString before setPriceText.
        minBookPicTv.setPriceText(NumberFormatUtils.formatMoneyString(product.minEarnestAmount));
        minSellPicTv.setPriceText(NumberFormatUtils.formatMoneyString(product.minTotalAmount));
        // Only pay type "1" shows the window, as "付尾款截止时间 start~end". Any other value hides the
        // line entirely.
        if (product.presellPayType.equals("1")) {
            payEndTv.setText("付尾款截止时间 " + product.finalPaymentStartDate + "~" + product.finalPaymentDate);
        } else {
            payEndTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields after the view is gone.
        ButterKnife.unbind(this);
    }
}
