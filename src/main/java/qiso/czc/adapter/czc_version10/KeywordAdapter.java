/*
 * Lists the keyword text of each Keyword in a plain ListView row, with each row using the
 * search_listview_item layout.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.Keyword;

import dalvevex.cn.R;

public class KeywordAdapter extends BaseAdapter {

    private Context context;
    private List<Keyword> keywords;

    public KeywordAdapter(Context context, List<Keyword> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list instead of failing.
        return keywords == null ? 0 : keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; the incoming convertView is replaced rather than
        // reused, and no holder is kept.
        convertView = LayoutInflater.from(context).inflate(R.layout.search_listview_item,null);
        TextView textView = (TextView) convertView.findViewById(R.id.search_listview_text);
        textView.setText(keywords.get(position).getKeyword());
        return convertView;
    }
}
