/*
 * Adapts a list of string-keyed maps into address rows for a list view, one map per row, reading
 * the "text", "phonetext" and "addresstext" entries for name, phone and address. getView inflates
 * a row once, caches its four text views in an AddressViewHolder stored as the view's tag, and
 * reuses that holder for recycled views. setSelectedPosition records one chosen index, and getView
 * compares each row's position against it to show the marker view.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import dalvevex.cn.R;

public class AddressSelectAdapter extends BaseAdapter {

    Context context;
    private List<Map<String, Object>> data;
    /**
     * -1 matches no row, so no marker shows until a position is set.
     */
    private int selectedPosition = -1;

    public AddressSelectAdapter(Context context,List<Map<String, Object>> data) {
        this.context=context;
        this.data=data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return data==null?0: data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 通过复用convertView复用ViewHolder对象，提高效率
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder = null;

        if(convertView==null){

            convertView= LayoutInflater.from(context).inflate(R.layout.listview_address_select,null);
            holder=new AddressViewHolder();

            holder.username= (TextView)convertView.findViewById(R.id.address_select_username);
            holder.phone= (TextView)convertView.findViewById(R.id.address_select_phone);
            holder.image= (TextView)convertView.findViewById(R.id.address_select_image);
            holder.addressText= (TextView)convertView.findViewById(R.id.address_select_address_text);
            convertView.setTag(holder);

        }else{
            holder=(AddressViewHolder)convertView.getTag();
        }

        // Recycled rows carry the previous row's visibility, so the marker is set explicitly in
        // both branches.
        if(selectedPosition==position){
            // The address text is made visible only when the chosen row is the first one; no
            // branch here hides it again.
            if(selectedPosition==0){
                holder.addressText.setVisibility(View.VISIBLE);
            }
            holder.image.setVisibility(View.VISIBLE);
        }
        else{
            holder.image.setVisibility(View.GONE);
        }

        // Each value is turned into text with toString, so all three keys must be present in every
        // map.
        holder.username.setText(data.get(position).get("text").toString());
        holder.phone.setText(data.get(position).get("phonetext").toString());
        holder.addressText.setText(data.get(position).get("addresstext").toString());

        return convertView;
    }

    //记录用户选择的位置
    public void setSelectedPosition(int position) {
        // Only stores the index; rows reflect it the next time getView runs for them.
        this.selectedPosition = position;
    }

    public static class AddressViewHolder{
        public TextView username;
        public TextView phone;
        public TextView image;
        public TextView addressText;
    }

}
