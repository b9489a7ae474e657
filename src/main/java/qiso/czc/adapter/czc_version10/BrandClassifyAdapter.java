/*
 * Fills a grid with one brand logo per BrandClassifyHome.Item. Each getView call inflates a fresh
 * gridview_underwear_item row and hands the item's brandLogo URL to the shared image loader with
 * FIT_XY scaling. The row count follows the list passed to the constructor, and a null list gives
 * zero rows. getItem returns null and getItemId returns 0, so callers read items by position from
 * the list itself.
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
import qiso.czc.model.czc_version10.BrandClassifyHome;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

import dalvevex.cn.R;

/**
 * 品牌logo显示
 */
public class BrandClassifyAdapter extends BaseAdapter {
    List<BrandClassifyHome.Item> items;
    private Context context;
    /**
     * Each getView call overwrites this field, so it only refers to the image view of the row
     * built most recently.
     */
    MyImageView logoView;

    private LayoutInflater inflater;
    private SharedPreferences preferences;

    public BrandClassifyAdapter(Context con, List<BrandClassifyHome.Item> items) {
        super();
        this.context = con;
        inflater = LayoutInflater.from(con);
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing, so the adapter can be created before
        // the data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates and binds a new row. With a null parent,
        // the root's layout_ attributes are not applied by a parent.
        View view = inflater.inflate(R.layout.gridview_underwear_item, null);
        logoView = (MyImageView) view.findViewById(R.id.underwear_logio);
        BrandClassifyHome.Item item = items.get(position);
        ImageLoaderApplication.getImageLoader().displayUrl(logoView, item.brandLogo, GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);//全屏铺满，注会导致图片拉伸变形不美观
        return view;
    }
}
