/*
 * Fills a simple list with one title per Helper_Center_Title item, using the holder pattern: a row
 * is inflated from listview_helper_centerv2 only when there is none to reuse, and its TextView is
 * cached on the row tag.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import dalvevex.cn.model.cn.Helper_Center_Title;

import dalvevex.cn.R;

public  class  HelperCenterTitleAdapter  extends BaseAdapter {

        Context context;
        private List<Helper_Center_Title> items;

        public HelperCenterTitleAdapter(Context context, List<Helper_Center_Title> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, so the list asks getItem and getView for nothing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.listview_helper_centerv2, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.titleText);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The title is set on every bind because a reused row still holds the text of the item
            // it showed before.
            holder.titleView.setText(items.get(position).getTitle());


            return convertView;
        }


        /**
         * Holds the single cached TextView for a row.
         */
        public static class ViewHolder {
            public  TextView  titleView;
        }
    }
