/*
 * Binds a list of ExhibitionBean items into ListView rows that show an image, a title and content
 * text, and can cover chosen rows with a full-size text overlay. getView reuses inflated rows
 * through a holder kept in the view tag and refills the three views from the item at the position.
 * It then removes any overlays the holder added on an earlier binding, and adds a fresh one when
 * the position is listed in lockedPositions. The overlay list lives in the holder, so it follows
 * the recycled row object rather than a list position.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.model.cn.ExhibitionBean;

import dalvevex.cn.R;

public class ExhibitionAdapter extends BaseAdapter {
    private List<ExhibitionBean> exhibitions;
    private Context context;
    /**
     * Positions to cover with the overlay. It stays null when the two-argument constructor is
     * used, and then no row is covered. A position listed twice gets two overlays stacked on each
     * other.
     */
    private int[] lockedPositions;

    public ExhibitionAdapter(Context context, List<ExhibitionBean> exhibitions) {
        this.context = context;
        this.exhibitions = exhibitions;
    }

    public ExhibitionAdapter(Context context, List<ExhibitionBean> exhibitions, int[] lockedPositions) {
        this.context = context;
        this.exhibitions = exhibitions;
        this.lockedPositions = lockedPositions;
    }

    public int getCount() {
        if (exhibitions == null) {
            return 0;
        } else {
            return exhibitions.size();
        }
    }

    public Object getItem(int position) {
        // Unlike getCount, which reads a null list as zero rows, this throws when exhibitions is
        // null or the position is out of range.
        return exhibitions.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ExhibitionViewHolder holder;
        // Inflates only when the ListView has no recycled row to offer; the holder caches the four
        // child lookups so later bindings skip findViewById.
        if (convertView == null) {
            holder = new ExhibitionViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_exhibition, null);
            holder.layout = (FrameLayout) convertView.findViewById(R.id.layout);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_district);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_district);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_exhibition_show);
            convertView.setTag(holder);
        } else {
            holder = (ExhibitionViewHolder) convertView.getTag();
        }
        holder.imageView.setImageResource(exhibitions.get(position).getImage());
        holder.titleView.setText(exhibitions.get(position).getTitle());
        holder.contentView.setText(exhibitions.get(position).getContent());
        // A recycled row may still carry an overlay from the position it showed before; removing
        // and forgetting those first keeps the overlay from appearing on a row that is not listed.
        for (View overlay : holder.overlays) {
            holder.layout.removeView(overlay);
        }
        holder.overlays.clear();

        if (this.lockedPositions != null) {
            for (int pos : this.lockedPositions) {
                if (position == pos) {
                    // 为位置所在item添加内容
                    TextView locked = new TextView(context);
                    // Readable text shown across the covered row.
                    locked.setText("开通中，敬请期待...!");
                    locked.setTextColor(Color.WHITE);
                    locked.setTextSize(20);
                    locked.setGravity(Gravity.CENTER);
                    locked.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    locked.setBackgroundColor(Color.parseColor("#50222222"));
                    // Added after the layout's own children, so inside the FrameLayout it is drawn
                    // on top and fills the whole row.
                    holder.layout.addView(locked);
                    holder.overlays.add(locked);
                }
            }
        }
        return convertView;
    }

    /**
     * Per-row view cache kept in the row's tag; overlays records the views this adapter added to
     * layout so they can be taken out again when the row is reused.
     */
    final class ExhibitionViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView contentView;
        FrameLayout layout;
        List<View> overlays = new ArrayList<View>();
    }
}
