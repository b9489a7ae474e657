/*
 * Collects search filters for a goods list (province, city, category, price range and minimum
 * count) and opens PresellListGoodsActivity with them. Province, city and category are chosen in
 * Orders_management_PopupWindowActivity, which onClick starts for a result; onActivityResult
 * writes the chosen text back into the matching view and keeps categoryId. submitFilter checks
 * that at least one filter is set and that a two-sided price range is valid before openPresellList
 * sends the values on. clearInputs resets every filter.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.model.cn.Screening;
import dalvevex.cn.utils.cn.ActivityCollector;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class List_Goods_ScreeningActivity extends ActivityBase implements View.OnClickListener {

    private TextView provinceView;
    private TextView cityView;
    private TextView categoryView;
    private EditText minCountEdit;
    private EditText minPriceEdit;
    private EditText maxPriceEdit;
    private Spinner provinceSpinner;
    private Spinner citySpinner;
    private RelativeLayout cityLayout;
    /**
     * Stays "0" until a picker result carries an "id" extra, and returns to "0" on clear.
     */
    private String categoryId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_goods__screening);
        applyStatusBarStyle();
    }

    /**
     * Despite its name, this only looks up the filter views; onCreate calls it so the fields are
     * set before any click or result handler reads them.
     */
    private void applyStatusBarStyle() {
        this.provinceView = (TextView) findViewById(R.id.province);
        this.cityView = (TextView) findViewById(R.id.city);
        this.categoryView = (TextView) findViewById(R.id.categorytext);
        this.minPriceEdit = (EditText) findViewById(R.id.screening_price_left);
        this.maxPriceEdit = (EditText) findViewById(R.id.screening_price_right);
        this.minCountEdit = (EditText) findViewById(R.id.screening_minCount);
        this.citySpinner = (Spinner) findViewById(R.id.city_spinner);
        this.provinceSpinner = (Spinner) findViewById(R.id.province_spinner);
        this.cityLayout = (RelativeLayout) findViewById(R.id.screening_city);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // One intent serves the three picker cases; each sets kind and its own request code: 6 for
        // province, 7 for city, 0 for category.
        Intent intent = new Intent(this, Orders_management_PopupWindowActivity.class);
        switch (v.getId()) {
            case R.id.screening_back:
                finish();
                break;
            case R.id.screening_province:
                intent.putExtra("kind", "province");
                startActivityForResult(intent, 6);
                break;
            case R.id.screening_city:
                // The city picker opens only when a province is already shown, and the province
                // text travels as an extra; otherwise a toast asks for a province.
                if (provinceView.length() > 0) {
                    intent.putExtra("kind", "city");
                    intent.putExtra("province", provinceView.getText().toString());
                    startActivityForResult(intent, 7);
                } else {
                    ToastUtils.show(this, "请选择省份");
                }
                break;
            case R.id.screening_category:
                intent.putExtra("kind", "List_Goods_Screening");
                startActivityForResult(intent, 0);
                break;
            case R.id.screening_clear:
                clearInputs();
                break;
            case R.id.screening_ok:
                submitFilter();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void submitFilter() {
        // When all six filters are empty there is nothing to search by, so the user is asked to
        // enter one.
        if (maxPriceEdit.getText().toString().length() == 0 && minPriceEdit.getText().toString().length()
                == 0 && provinceView.getText().toString().length() == 0
                && cityView.getText().toString().length() == 0 && minCountEdit.getText().toString().length()
                == 0 && categoryView.getText().toString().length() == 0) {
            ToastUtils.show(this, "至少要输入一个筛选条件");// 输入的要求不能为空
        } else if (maxPriceEdit.getText().toString().length() != 0 && minPriceEdit.getText().toString().length() != 0) {
            boolean validRange;
            try {
                validRange = Double.valueOf(maxPriceEdit.getText().toString()) > Double.valueOf(minPriceEdit.getText().toString());
            } catch (NumberFormatException e) {
                validRange = false;
            }
            if (validRange) {
                openPresellList();
            } else {
                ToastUtils.show(this, "价格区间输入有误");
            }
        } else {
            openPresellList();
        }
    }

    private void openPresellList() {
        // The filters go out twice, once bundled in the Screening object and once as separate
        // extras; categoryId travels only as an extra, since Screening is given no category.
        Screening data = new Screening();
        data.setMaxprice(maxPriceEdit.getText().toString());
        data.setMinprice(minPriceEdit.getText().toString());
        data.setSingleMinNum(minCountEdit.getText().toString());
        data.setCity(cityView.getText().toString());
        data.setProvince(provinceView.getText().toString());
        Intent intent = new Intent(this, PresellListGoodsActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("province", provinceView.getText().toString());
        intent.putExtra("city", cityView.getText().toString());
        intent.putExtra("maxPrice", maxPriceEdit.getText().toString());
        intent.putExtra("minPrice", minPriceEdit.getText().toString());
        intent.putExtra("minCount", minCountEdit.getText().toString());
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("Kind_IfBrand", "screening");
        startActivity(intent);
        ActivityCollector.finishActivities(2);
    }

    // 重置所有
    private void clearInputs() {
        provinceView.setText("");
        categoryView.setText("");
        minPriceEdit.setText("");
        maxPriceEdit.setText("");
        minCountEdit.setText("");
        cityView.setText("");
        // Resets to the same "0" that categoryId starts with, so a cleared screen sends the same
        // category as a fresh one.
        categoryId = "0";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String result = data.getStringExtra("chose_value");
            // Any result carrying an id extra replaces categoryId, whichever picker sent it.
            if (data.getStringExtra("id") != null) {
                categoryId = data.getStringExtra("id");
            }
            // The category branch tests requestCode, while the province and city branches test
            // resultCode 6 and 7 as returned by the picker.
            if (requestCode == 0) {
                categoryView.setText(result);
            } else if (resultCode == 6) {
                // A different province clears the city; the same one keeps it. Example: shown A
                // and result B empties the city, while result A leaves it as it was.
                if (!provinceView.getText().toString().equals(result)) {
                    cityView.setText("");
                }
                provinceView.setText(result);
            } else if (resultCode == 7) {
                cityView.setText(result);
            }
        }
    }
}
