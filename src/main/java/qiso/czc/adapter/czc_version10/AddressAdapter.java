/*
 * Binds a list of Address records to rows of an address-management list, reusing each inflated row
 * through an AddressViewHolder kept in the row's tag. Every bind fills in the consignee, mobile
 * and combined address text, and picks the icon from whether the sign is "1". The bind also
 * attaches four click listeners. Tapping the top area opens Address_EditActivity with the address
 * id, and the edit text opens Address_ModifyActivity with the record's fields. The delete text and
 * the icon send local broadcasts with action "Address_ManageActivity_Update", which a receiver
 * registered elsewhere handles.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.activity.cn.Address_EditActivity;
import dalvevex.cn.activity.cn.Address_ModifyActivity;
import dalvevex.cn.model.cn.Address;

import dalvevex.cn.R;

public class AddressAdapter extends BaseAdapter {
    private List<Address> addresses;
    private Context context;
    private int selectedPosition = -1;
    public AddressAdapter(Context context, List<Address> addresses)
    {
        this.addresses = addresses;
        this.context = context;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    class AddressViewHolder {
        RelativeLayout itemLeft;
        LinearLayout topLayout;
        TextView usernameText;
        TextView phoneText;
        TextView addressText;
        TextView manageText;
        ImageView image;
        TextView editText;
        TextView deleteText;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes the list is non-null and the position is in range.
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not stay with an address when the list is
        // reordered.
        return position;
    }

    // address_manage_delete address_manage_edit address_manage_username address_manage_phone
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        if(convertView == null )
        {
            // Inflating against the parent without attaching keeps the root's layout params from
            // the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_address_manage,parent,false);
            holder = new AddressViewHolder();
            holder.itemLeft = convertView.findViewById(R.id.item_left);

            holder.topLayout = convertView.findViewById(R.id.top_layout);
            holder.editText = convertView.findViewById(R.id.address_manage_edit);
            holder.deleteText = convertView.findViewById(R.id.address_manage_delete);
            holder.usernameText = convertView.findViewById(R.id.address_manage_username);
            holder.phoneText = convertView.findViewById(R.id.address_manage_phone);
            holder.addressText = convertView.findViewById(R.id.address_manage_address_text);
            holder.manageText = convertView.findViewById(R.id.address_manage_text);
            holder.image = convertView.findViewById(R.id.address_manage_image);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }

        // A sign of "1" gets the address2 icon and any other value gets address1. A null sign
        // throws here.
        if (addresses.get(position).getSign().equals("1")) {
            holder.image.setImageResource(R.mipmap.address2);
        }else{
            holder.image.setImageResource(R.mipmap.address1);
        }
        holder.usernameText.setText(addresses.get(position).getConsignee());
        holder.phoneText.setText(addresses.get(position).getMobile());
        // The parts are joined with no separator. For example, province "A", city "B", area "C"
        // and detail "D" give "ABCD".
        holder.addressText.setText(addresses.get(position).getProvince() +
                addresses.get(position).getCity() + addresses.get(position).getArea()  +
                addresses.get(position).getAddressdetail());

        // Listeners are replaced on every bind because a recycled row would otherwise act on the
        // position it was first bound to.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, Address_EditActivity.class);
                intent.putExtra("addreid", addresses.get(position).getId());
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The receiving activity reads this list by index, so the order (id, consignee,
                // mobile, postcode, province, city, area, detail) must not change.
                ArrayList<String> lists = new ArrayList<>();
                lists.add(addresses.get(position).getId());//传递收货地址ID
                lists.add(addresses.get(position).getConsignee());
                lists.add(addresses.get(position).getMobile());
                lists.add(addresses.get(position).getPostcode());
                lists.add(addresses.get(position).getProvince());
                lists.add(addresses.get(position).getCity());
                lists.add(addresses.get(position).getArea());
                lists.add(addresses.get(position).getAddressdetail());

                Intent intent = new Intent(context, Address_ModifyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list",lists);
                intent.putExtras(bundle);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Marks the broadcast as a delete request carrying the address id. The adapter
                // does not remove the row itself.
                Intent intent = new Intent();
                intent.setAction("Address_ManageActivity_Update");
                intent.putExtra("Delete",true);
                intent.putExtra("DeleteID",addresses.get(position).getId());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // An address whose sign is already "1" ignores the tap, so only other addresses
                // send the set-sign broadcast.
                if (addresses.get(position).getSign().equals("1")) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("Address_ManageActivity_Update");
                intent.putExtra("MoSign",true);
                intent.putExtra("MoSignId",addresses.get(position).getId());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }
}
