// Small working replacement of the AndroidPicker library (cn.qqtheme.framework), written from this app's callers:
// a province / city (/ county) picker over the areas it is given that hands back the picked ones.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private boolean cyclic;
    private double[] weights = {1, 1, 1};
    private OnAddressPickListener listener;
    private NumberPicker provinceWheel, cityWheel, countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** Whether the wheels run round from the last item back to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Width shares of the wheels; two shares leave the county wheel out. */
    public void setColumnWeight(double... weights) {
        this.weights = weights;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels() {
        provinceWheel = addWheel(weights[0]);
        cityWheel = addWheel(weights[1]);
        countyWheel = weights.length > 2 ? addWheel(weights[2]) : null;
        setItems(provinceWheel, names(provinces), 0);
        refresh(0);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker wheel, int oldValue, int newValue) {
                if (wheel == provinceWheel) refresh(0);
                else if (wheel == cityWheel) refresh(1);
            }
        };
        provinceWheel.setOnValueChangedListener(changed);
        cityWheel.setOnValueChangedListener(changed);
    }

    /** Refills the wheels right of the one that changed (0 province, 1 city) and selects their first items. */
    private void refresh(int changed) {
        if (changed == 0) setItems(cityWheel, names(cities()), 0);
        if (countyWheel != null) setItems(countyWheel, names(counties()), 0);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, countyWheel}) {
            if (wheel != null) wheel.setWrapSelectorWheel(cyclic);
        }
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) names[i] = areas.get(i).getAreaName();
        return names;
    }

    private static <T> T at(List<T> list, NumberPicker wheel) {
        return wheel != null && wheel.getValue() < list.size() ? list.get(wheel.getValue()) : null;
    }

    private List<City> cities() {
        Province province = at(provinces, provinceWheel);
        return province == null || province.getCities() == null ? new ArrayList<City>() : province.getCities();
    }

    private List<County> counties() {
        City city = at(cities(), cityWheel);
        return city == null || city.getCounties() == null ? new ArrayList<County>() : city.getCounties();
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onAddressPicked(at(provinces, provinceWheel), at(cities(), cityWheel), at(counties(), countyWheel));
    }
}
