/*
 * Shows a province, city and county picker, loading the full area tree from the server on first
 * use. show() checks the cached provinces list. If the list is empty, show() calls loadAreas,
 * whose success callback converts the server models into the picker library's Province, City and
 * County entities and then calls show() again. On that second call show() builds and displays the
 * picker. Cyclic mode and the pick listener are copied onto a newly built picker on each show(),
 * so they must be set before calling it.
 */
package qiso.czc.customview.czc_version10;

import android.app.Activity;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.api.callback.LoadingListRequest;
import qiso.czc.model.czc_version10.ProvinceModeltwo;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;

/**
 * 地区选择弹框
 */
public class AreaPicker {
    Activity activity;
    LoadingDialogHelper cache;
    cn.qqtheme.framework.picker.AddressPicker picker;
    private cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener pickerListener;
    boolean linkageFlag = false;
    boolean cyclic = false;
    /**
     * Chooses between the two column-weight layouts in show(); false gives the three-column split.
     */
    boolean twoColumn = false;

    /**
     * Cache of converted provinces; while it is empty, show() treats the areas as not loaded and
     * requests them.
     */
    ArrayList<Province> provinces = new ArrayList();

    public AreaPicker(Activity activity) {
        this.activity = activity;
        cache = new LoadingDialogHelper();
    }

    private void loadAreas() {

        final String url = ApiConfig.baseUrl + "area/areaAll";
        Map<String, String> map = new HashMap<>();
        map.put("areaVersion", "0");
        com.lzy.okhttputils.OkHttpUtils.post(url).params(map)
                .execute(new LoadingListRequest<ProvinceModeltwo>(activity, ProvinceModeltwo.class) {

                    @Override
                    public void onSuccess(List<ProvinceModeltwo> provinces0, okhttp3.Call call, okhttp3.Response response) {
                        // Cleared before refilling so that a repeated load does not append
                        // duplicate provinces.
                        provinces.clear();

                        for (ProvinceModeltwo provinceModeltwo : provinces0) {
                            Province province = new Province();
                            province.setAreaName(provinceModeltwo.getProvincename());
                            // Ids are concatenated with "" because the entity setters take
                            // strings.
                            province.setAreaId(provinceModeltwo.getProvinceid() + "");
                            provinces.add(province);
                            List<City> cities = new ArrayList<>();
                            // The city list is attached before it is filled, so a province without
                            // items still carries an empty, non-null list.
                            province.setCities(cities);
                            if (provinceModeltwo.getProvinceitem() == null) {
                                continue;
                            }

                            for (ProvinceModeltwo.Provinceitem citymodel : provinceModeltwo.getProvinceitem()) {
                                City city = new City();
                                city.setAreaName(citymodel.getCityname());
                                city.setAreaId(citymodel.getCityid() + "");
                                // Each city records its parent province id, and each county
                                // records its city id further down.
                                city.setProvinceId(province.getAreaId() + "");
                                List<County> counties = new ArrayList<>();
                                city.setCounties(counties);
                                cities.add(city);
                                if (citymodel.getCityitem() == null) continue;
                                for (ProvinceModeltwo.Provinceitem.Cityitem countyModel : citymodel.getCityitem()) {
                                    County county = new County();
                                    county.setAreaName(countyModel.getCountyname());
                                    county.setAreaId(countyModel.getCountyid() + "");
                                    county.setCityId(city.getAreaId());
                                    counties.add(county);
                                }
                            }
                        }
                        // Calling show() only on a non-empty result avoids a loop, because show()
                        // with an empty list would request the areas again.
                        if (!provinces.isEmpty()) {
                            show();
                        }
                    }
                });
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void show() {
        if (provinces.isEmpty()) {
            loadAreas();
            return;
        }
        // A new picker is built on each call, so the current cyclic flag and listener apply.
        picker = new cn.qqtheme.framework.picker.AddressPicker(activity, provinces);
        picker.setCyclic(cyclic);


        if (twoColumn) {
            // Weights add up to 1: 1/3 + 2/3 for two columns, and 0.25 + 0.375 + 0.375 for three.
            picker.setColumnWeight(0.3333333333333333d, 0.6666666666666666d);
        } else {
            picker.setColumnWeight(0.25d, 0.375d, 0.375d);
        }
        // Without a listener the picker still shows, but selections are not reported back.
        if (pickerListener != null)
            picker.setOnAddressPickListener(pickerListener);

        picker.show();

    }

    public void setPickListener(cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener listener) {
        this.pickerListener = listener;
    }

}
