package qiso.czc.fragment.czc_version10;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

import qiso.czc.adapter.czc_version10.ProductDetailsAdapter;
import qiso.czc.model.czc_version10.ProductDetalis;

/**
 * One page of the product screen's recommended-goods pager: the goods of group {@code position}
 * of the recommendation result, three to a row. Without a result the page is empty.
 */
public class ProductDetailsFragment extends BaseFragment {

    private List<ProductDetalis.ReturnContextBean> goods;

    public static ProductDetailsFragment newInstance(int position, String goodsId, ProductDetalis productDetails) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        arguments.putString("goodsId", goodsId);
        fragment.setArguments(arguments);
        if (productDetails != null && productDetails.return_context != null
                && position < productDetails.return_context.size()) {
            fragment.goods = productDetails.return_context.get(position);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = new GridView(inflater.getContext());
        gridView.setNumColumns(3);
        gridView.setAdapter(new ProductDetailsAdapter(inflater.getContext(), goods));
        return gridView;
    }
}
