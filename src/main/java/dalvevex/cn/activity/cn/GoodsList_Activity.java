/*
 * Shows a vertical list titled for the goods list, backed by NewBrandAdapter and the
 * recyclerview_goodlist_item row layout. onCreate binds the views first, because setupRecyclerView
 * then uses recyclerView. Its rows come from applyStatusBarStyle, not from any request.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.czc_version10.NewBrandAdapter;
import qiso.czc.model.czc_version10.NewBrand;

public class GoodsList_Activity extends ActivityBase {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    NewBrandAdapter brandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodslist);
        ButterKnife.bind(this);
        setTitleAndBack("货品清单");
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);

        brandAdapter = new NewBrandAdapter(context, R.layout.recyclerview_goodlist_item, applyStatusBarStyle());
        recyclerView.setAdapter(brandAdapter);

    }


    /**
     * Returns a new list of 50 default-constructed NewBrand objects, one per loop pass, so the
     * adapter always starts with 50 rows.
     */
    public List<NewBrand> applyStatusBarStyle() {
        List<NewBrand> brands = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            NewBrand thirdBrand = new NewBrand();
            brands.add(thirdBrand);
        }
        return brands;
    }
}
