package dalvevex.cn.adapter.cn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.Brand_ZoneActivity;
import qiso.czc.model.czc_version10.Brand_Zone;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The brand street's zones, one row each in the given layout (banner and name); a tap opens the
 * zone's brands with the extras the zone screen reads.
 */
@NBSInstrumented
public class PrefectureListAdapter extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    private final List<Brand_Zone.Prefecture> prefectures;

    public PrefectureListAdapter(Context context, int layoutId, List<Brand_Zone.Prefecture> prefectures) {
        this.context = context;
        this.layoutId = layoutId;
        this.prefectures = prefectures;
    }

    @Override
    public int getCount() {
        return prefectures == null ? 0 : prefectures.size();
    }

    @Override
    public Object getItem(int position) {
        return prefectures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        final Brand_Zone.Prefecture prefecture = prefectures.get(position);
        ((TextView) convertView.findViewById(R.id.prefecture_name)).setText(prefecture.getContext());
        ImageLoaderApplication.getImageLoader().displayUrlDefault((ImageView) convertView.findViewById(R.id.prefecture_image), prefecture.getImgUrl());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, Brand_ZoneActivity.class);
                intent.putExtra("ImgUrl", prefecture.getImgUrl());
                intent.putExtra("BrandId", prefecture.getUuid());
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }
}
