package dalvevex.cn.adapter.cn;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.czc_version10.BrandZoneAdapter;
import qiso.czc.model.czc_version10.Brand_Zone;

/**
 * The brand street's zones: BrandZoneAdapter's banner rows, a tap opening the zone's brands.
 */
public class PrefectureListAdapter extends BrandZoneAdapter {

    public PrefectureListAdapter(Context context, int layoutId, List<Brand_Zone.Prefecture> prefectures) {
        super(context, layoutId, prefectures);
    }
}
