/*
 * Fills a grid with underwear series images, one per BrandUnderwear, showing each categoryListImg
 * centre-cropped through the shared image loader. Each getView call inflates a new
 * gridview_underwearseries_item row, with no view reuse. The row count follows the constructor's
 * list and is zero when that list is null. getItem returns null and getItemId returns 0.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.BrandUnderwear;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

import dalvevex.cn.R;

public class BrandUnderwearAdapter extends BaseAdapter {
    List<BrandUnderwear> underwearList;
    private Context context;
    /**
     * Each getView call overwrites this field, so it holds only the image view of the last row
     * built.
     */
    MyImageView logoView;

    private LayoutInflater inflater;
    private SharedPreferences preferences;

    public BrandUnderwearAdapter(Context con, List<BrandUnderwear> underwearList) {
        super();
        this.context = con;
        inflater = LayoutInflater.from(con);
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.underwearList = underwearList;
    }

    public int getCount() {
        return underwearList == null ? 0 : underwearList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Ignoring convertView means each visible position gets a newly inflated row rather than a
        // rebound old one.
        View view = inflater.inflate(R.layout.gridview_underwearseries_item, null);
        logoView = (MyImageView) view.findViewById(R.id.underwear_imv);
        BrandUnderwear underwear = underwearList.get(position);
        ImageLoaderApplication.getImageLoader().displayUrl(logoView, underwear.categoryListImg, GlideImageLoader.displayOptions, ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
