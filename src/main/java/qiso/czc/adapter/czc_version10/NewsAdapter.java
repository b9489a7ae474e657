/*
 * Shows a list of News items in consult_list_view_item rows with content, title and time texts;
 * getView reuses recycled rows through a NewsViewHolder kept as the view tag.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.News;

import dalvevex.cn.R;

public class NewsAdapter extends BaseAdapter {

    private Context context;
    private List<News> newsList ; //新闻列表

    public NewsAdapter(Context context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    /**
     * A null list yields 0 rows, so the framework never asks getView or getItem for a position in
     * it.
     */
    @Override
    public int getCount() {
        return newsList == null? 0 : newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * On a new row the four views are looked up once and kept in the tag; a recycled row reuses
     * them and only the three texts are rewritten for the new position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder newsViewHolder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.consult_list_view_item,null);
            newsViewHolder = new NewsViewHolder();
            newsViewHolder.contentText = convertView.findViewById(R.id.content);
            newsViewHolder.titleText = convertView.findViewById(R.id.title);
            newsViewHolder.timeText = convertView.findViewById(R.id.time);
            newsViewHolder.thumbnail = convertView.findViewById(R.id.image);
            convertView.setTag(newsViewHolder);
        }else {
            newsViewHolder = (NewsViewHolder) convertView.getTag();
        }
        newsViewHolder.contentText.setText(newsList.get(position).getContent());
        newsViewHolder.titleText.setText(newsList.get(position).getTitle());
        newsViewHolder.timeText.setText(newsList.get(position).getTime());
        return convertView;
    }
    public class NewsViewHolder{
        private TextView contentText;
        private TextView titleText;
        private TextView timeText;
        private ImageView thumbnail;
    }

}
