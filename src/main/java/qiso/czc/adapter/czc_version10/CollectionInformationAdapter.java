/*
 * Shows a ListView of collected information items, each row with an image, a title and read,
 * review and like counts. getCount rebuilds the flat informations list from collections, and
 * getItem, getView and getInformation all index into that list, so their positions are only
 * current after getCount has run. A tap on a row's more button goes through the ViewHolder to the
 * registered OnMoreClickListener with the row's position.
 */
package qiso.czc.adapter.czc_version10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Information_Collection;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

public class CollectionInformationAdapter extends BaseAdapter {

    List<Information_Collection> collections;
    /**
     * Derived cache of the non-null information entries of collections, rebuilt on every getCount
     * call.
     */
    private List<Information_Collection.Information> informations = new ArrayList<>();
    OnMoreClickListener listener;

    public CollectionInformationAdapter(List<Information_Collection> collections) {
        this.collections = collections;
    }

    @Override
    public int getCount() {
        int count = 0;
        // A null or empty collections list yields 0. Otherwise, with three collections whose
        // second has no information, the list becomes two entries and positions 0 and 1 map to the
        // first and third collections.
        if (collections != null && !collections.isEmpty()){
            informations.clear();
            for (Information_Collection collection : collections){
                if (collection.information != null)
                    informations.add(collection.information);
            }
            count = informations.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return informations.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only new rows are inflated and bound; recycled rows reuse the holder stored in the
        // view's tag.
        if (view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_collection_information, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder) view.getTag();
        }
        // The position is refreshed on every call because a recycled holder would otherwise report
        // its old row when the more button is tapped.
        holder.position = i;

        // 显示图像
        Information_Collection.Information information = informations.get(i);
        ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.icon, information.imgUrl);
        // 显示标题
        holder.nameTv.setText(information.title);
        // 显示阅读数评论数点赞数
        holder.infoTv.setText(String.format(Locale.getDefault(), "%d %s  %d %s  %d %s",
                information.readNum, "阅读", information.reviewNum, "评论", information.goodNum, "点赞"));
        return view;
    }

    public Information_Collection.Information getInformation(int position){
        // Positions at or past the end return null instead of throwing.
        return informations.size() > position ? informations.get(position) : null;
    }

    public void removeItem(int index){
        // The index is applied to collections, not informations; notifyDataSetChanged makes the
        // list call getCount again, which rebuilds informations.
        collections.remove(index);
        notifyDataSetChanged();
    }

    class ViewHolder{
        @Bind(R.id.icon)
        MyImageView icon;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.info_tv)
        TextView infoTv;
        @Bind(R.id.more_btn)
        ImageButton moreBtn;

        int position;

        ViewHolder(View v){
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.more_btn)
        void clickMoreBtn(View view){
            if (listener != null)
                listener.onMoreClick(position);
        }
    }

    public void setOnMoreClickListener(OnMoreClickListener listener){
        this.listener = listener;
    }

    /**
     * Receives the position of the row whose more button was tapped.
     */
    public interface OnMoreClickListener{
        void onMoreClick(int position);
    }
}
