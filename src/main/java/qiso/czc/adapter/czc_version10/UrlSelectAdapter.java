/*
 * Lists url@name strings and marks the row whose URL equals the selected one. setSelectedUrl
 * stores the choice and rebinds every row.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;

import dalvevex.cn.R;

/**
 * 测试用
 */

public class UrlSelectAdapter extends BaseRecyclerAdapter<String> {

    String selectedUrl;

    public UrlSelectAdapter(Context context, List datas) {
        super(context, R.layout.item_test_url, datas);
    }

    @Override
    protected void convert(RecyclerViewHolder viewHolder, String item) {
        // Each item must contain '@': "u@n" gives url u and name n. Without an '@', strings[1]
        // throws ArrayIndexOutOfBoundsException, and text after a second '@' is dropped.
        String[] strings = item.split("@");
        String url = strings[0];
        String name = strings[1];
        viewHolder.setText(R.id.url_tv, strings[0]);
        viewHolder.setText(R.id.name_tv, strings[1]);
        viewHolder.setVisible(R.id.setlect_tv, selectedUrl != null && url.equals(selectedUrl));
    }

    public void setSelectedUrl(String selectedUrl) {
        this.selectedUrl = selectedUrl;
        notifyDataSetChanged();
    }
}
