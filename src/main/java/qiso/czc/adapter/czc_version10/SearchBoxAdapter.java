/*
 * Shows each SearchBean's category name as a suggestion row under the search box, reusing recycled
 * rows.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.SearchBean;

import dalvevex.cn.R;

/**
 * 搜索框下的搜索词列表
 */
public class SearchBoxAdapter extends BaseAdapter {

    private List<SearchBean> searchWords;
    private Context context;

    public SearchBoxAdapter(Context context, List<SearchBean> searchWords) {
        this.searchWords = searchWords;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return searchWords == null ? 0 : searchWords.size();
    }

    @Override
    public Object getItem(int position) {
        return searchWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView textView;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_box_item, null);
            textView = (TextView) convertView.findViewById(R.id.search_word);

            // The TextView itself is stored as the tag, so no separate holder class is needed for
            // this single view.
            convertView.setTag(textView);
        }else {
            textView =  (TextView) convertView.getTag();
        }

        // The category name, not a keyword field, is the text shown.
        textView.setText(searchWords.get(position).getCategoryName());

        return convertView;
    }
}
