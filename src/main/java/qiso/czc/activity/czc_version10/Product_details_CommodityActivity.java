package qiso.czc.activity.czc_version10;

import android.os.Bundle;

import dalvevex.cn.activity.cn.ActivityBase;
import qiso.czc.fragment.czc_version10.ProductBottomFragment;

/**
 * Goods details of the presale product page: the picture details and parameters of the goods
 * named by "Good_Id", shown by the product screen's details fragment.
 */
public class Product_details_CommodityActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_commodity);
        setTitleAndBack("商品详情");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.commodity_content, ProductBottomFragment.newInstance(getIntent().getStringExtra("Good_Id")))
                    .commit();
        }
    }
}
