/*
 * Binds FavouritesBean items into rows with a formatted price, a description, a loaded image and
 * an optional checkbox, and keeps a count of the selected items. A click on a row's checkbox flips
 * that bean's select flag, moves checkedCount up or down and calls updateCheckState.
 * updateCheckState broadcasts "update_favorites_activity" when the selection becomes complete or
 * stops being complete. The owner keeps checkedCount and allChecked in step with the beans through
 * setCheckState, and switches the checkboxes on or off with setCheckMode, which takes effect the
 * next time rows are bound.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.FavouritesBean;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class FavouritesAdapter extends BaseAdapter {
    private List<FavouritesBean> favourites;
    private Context context;
    /**
     * Number of selected beans, changed only by checkbox clicks and by setCheckState; it is never
     * recounted from the beans' flags.
     */
    private int checkedCount = 0;
    /**
     * Set once the "chose" broadcast has gone out, so that leaving the all-selected state sends
     * "no_chose" a single time instead of on every later click.
     */
    private boolean allChecked = false;
    /**
     * Only the exact value "checkBox" shows the checkboxes; the default empty string and any other
     * value hide them.
     */
    private String checkMode = "";
    /**
     * Always two decimal places; for example, a price string "12.5" is shown as "￥12.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    public FavouritesAdapter(Context context, List<FavouritesBean> favourites) {
        this.favourites = favourites;
        this.context = context;
    }

    public int getCount() {
        if (favourites == null) {
            return 0;
        } else {
            return favourites.size();
        }
    }

    public Object getItem(int position) {
        return favourites.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        FavouritesViewHolder holder;
        if (convertView == null) {
            holder = new FavouritesViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_favorites, parent, false);
            holder.layout = (LinearLayout) convertView
                    .findViewById(R.id.favorites_left_layout);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.favorites_listView_checkbox);
            holder.descriptionView = (TextView) convertView
                    .findViewById(R.id.favorites_listView_description);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.favorites_listView_price);
            holder.imageView = (MyImageView) convertView
                    .findViewById(R.id.favorites_listView_image);

            convertView.setTag(holder);
        } else {
            holder = (FavouritesViewHolder) convertView.getTag();
        }
        // getMinprice must be a numeric string: null throws NullPointerException and other text
        // throws NumberFormatException.
        double price = Double.parseDouble(favourites.get(position).getMinprice());
        holder.priceView.setText("￥" + df.format(price));
        holder.descriptionView.setText(favourites.get(position)
                .getDetailDescriptionText());

        // 获取加载图片实例

        ImageLoaderApplication.getImageLoader().loadImage(holder.imageView, ((favourites.get(position).getGoodImg1())));

        if (this.checkMode.equals("checkBox")) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // Set from the bean on every binding, because the recycled checkbox may still show the
        // state of another position.
        holder.checkBox.setChecked(favourites.get(position).isSelect());
        // A new listener replaces the old one on each binding, so the captured position always
        // matches the bean the row currently shows.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The bean's flag, not the checkbox, decides the direction, so checkedCount moves
                // by exactly one per click.
                if (favourites.get(position).isSelect()) {
                    favourites.get(position).setSelect(false);
                    checkedCount--;
                } else {
                    favourites.get(position).setSelect(true);
                    checkedCount++;
                }
                // 更新CheckBox的选择状态
                updateCheckState();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    class FavouritesViewHolder {
        LinearLayout layout;
        CheckBox checkBox;
        TextView descriptionView;
        TextView priceView;
        MyImageView imageView;
    }

    /**
     * Example with 3 items: the count going from 2 to 3 sends "chose" and sets allChecked; going
     * back to 2 sends "no_chose" and clears it; going from 2 to 1 then sends nothing. With an
     * empty list and a count of 0 the first branch holds and "chose" is sent.
     */
    public void updateCheckState() {
        if (this.checkedCount == this.favourites.size()) {
            this.allChecked = true;
            Intent intent_update = new Intent();
            intent_update.setAction("update_favorites_activity");
            intent_update.putExtra("chose", true);
            context.sendBroadcast(intent_update);
        } else if (this.checkedCount != this.favourites.size() && this.allChecked == true) {
            this.allChecked = false;
            Intent intent_update = new Intent();
            intent_update.setAction("update_favorites_activity");
            intent_update.putExtra("no_chose", true);
            context.sendBroadcast(intent_update);
        }
    }

    /**
     * Replaces both values without looking at the beans; after marking every bean selected,
     * passing the list size and true keeps the next click's broadcast correct.
     */
    public void setCheckState(int checkCount, boolean checkedState) {
        this.checkedCount = checkCount;
        this.allChecked = checkedState;
    }

    public void setCheckMode(String checkMode) {
        this.checkMode = checkMode;
    }
}
