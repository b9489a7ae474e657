/*
 * Fills each home grid cell with an app's name and icon drawable, taken from an AppInfoMarkets
 * item.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import qiso.czc.adapter.czc_version10.base.BaseGridAdapter;
import qiso.czc.adapter.czc_version10.base.CommonViewHolder;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.AppInfoMarkets;

import dalvevex.cn.R;

public class HomeGridAdapter extends BaseGridAdapter<AppInfoMarkets> {
    public HomeGridAdapter(Context ctx, List<AppInfoMarkets> data) {
        super(ctx, R.layout.gridview_item_home, data);
    }
    @Override
    protected void convert(CommonViewHolder vHolder, AppInfoMarkets data, int position) {
        vHolder.setText(R.id.home_gridview_text, data.getAppName());
        // The layout holds two image views. The custom MyImageView is hidden and the plain
        // ImageView is shown with the drawable from getAppIcon, so each bind forces the same
        // visibility pair whatever a reused cell showed before.
        MyImageView image = (MyImageView) vHolder.getView(R.id.home_gridview_image);
        image.setVisibility(View.GONE);
        ImageView simage = (ImageView) vHolder.getView(R.id.home_gridview_img);
        simage.setImageDrawable(data.getAppIcon());
        simage.setVisibility(View.VISIBLE);
    }
}
