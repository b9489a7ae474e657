/*
 * Lists brand countries, each row showing the country image through the shared loader's default
 * display call and the country name as text. Every getView call inflates a new
 * item_brand_statelogo row with no view reuse. The row count follows the constructor's list and is
 * zero when that list is null. getItem returns null and getItemId returns 0 for every position.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.BrandCountry;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class BrandCountryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    List<BrandCountry> countries;

    public BrandCountryAdapter(Context context, List<BrandCountry> countries) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries == null ? 0 : countries.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The recycled view argument is never reused, so scrolling creates a new row for each
        // position that comes into view.
        View rowView = inflater.inflate(R.layout.item_brand_statelogo, null);
        MyImageView logo = (MyImageView) rowView.findViewById(R.id.countryLogo_imv);
        TextView tv = (TextView) rowView.findViewById(R.id.countryName);
        // countries.get(i) is read twice per bind, so position i must be in range of the list as
        // it stands when the row is drawn.
        ImageLoaderApplication.getImageLoader().displayUrlDefault(logo, countries.get(i).countryImg);
        tv.setText(countries.get(i).name);

        return rowView;
    }
}
