/*
 * Backs the row of order-status entries on the user page. Each map supplies a "text" label, a
 * "text1" count shown as a badge, and a "number" drawable resource id. Binding errors from missing
 * or malformed map values are caught and printed, and the click handler is attached afterwards in
 * any case. Clicks route by position and by NewUserFragment.isFranchisee: position 4 opens that
 * role's refund screen, and any other position opens order management with the role as "kind" and
 * position plus one as "sign".
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;
import java.util.Map;

import dalvevex.cn.activity.cn.MyRefundActivity;
import dalvevex.cn.activity.cn.Orders_Management_NewActivity;
import dalvevex.cn.activity.cn.RefundAfterSaleActivity;
import qiso.czc.fragment.czc_version10.NewUserFragment;

import dalvevex.cn.R;

//所有订单适配器
public class UserTopAdapter extends BaseAdapter {

    private Context context;
    private int layoutId;
    private List<Map<String, Object>> data;

    public UserTopAdapter(Context context, int layoutId,
                          List<Map<String, Object>> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
        Log.e("qiso1212", "UserFragment_NoLoad---TopAdapter");
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView iva;
        TextView tv1, tv;

        if (convertView == null) {
            // A new row is inflated with a null root; its three children are cached in the tag so
            // recycled rows skip the lookups.
            convertView = LayoutInflater.from(context).inflate(layoutId, null); // 获取实际应该显示的视图
            tv1 = (TextView) convertView.findViewById(R.id.user_number);
            tv = (TextView) convertView.findViewById(R.id.user_text);
            iva = (ImageView) convertView.findViewById(R.id.noload_iva);
            ViewHolder iHolder = new ViewHolder(tv1, tv, iva);
            convertView.setTag(iHolder);
        } else {
            ViewHolder iHolder = (ViewHolder) convertView.getTag();
            tv1 = iHolder.numberView;
            tv = iHolder.textView;
            iva = iHolder.iconView;
        }
        // Every step here reads the row's map. A missing key throws NullPointerException and a
        // non-numeric "number" throws NumberFormatException; both are caught below, so binding
        // stops partway but the click listener is still set.
        try {
            tv.setText(data.get(position).get("text").toString());

            // A "text1" of "3" shows the badge and "0" hides it. INVISIBLE keeps the badge's
            // space, so the label does not shift.
            if (!data.get(position).get("text1").toString().equals("0") && data.get(position).get("text1").toString() != null) {
                tv1.setVisibility(View.VISIBLE);
            } else {
                tv1.setVisibility(View.INVISIBLE);
            }

            // "number" holds the icon's drawable resource id, and its string form must parse as an
            // int.
            iva.setImageDrawable(context.getResources().getDrawable(
                    Integer.parseInt(data.get(position).get("number").toString())));
            tv1.setText(data.get(position).get("text1").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The role comes from the static flag at click time, not from when the row was
                // bound.
                if (NewUserFragment.isFranchisee) {
                    if (position == 4) {
                        Intent intent = new Intent(context,
                                MyRefundActivity.class);
                        // The franchisee refund screen always receives sign 4.
                        intent.putExtra("sign", 4);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context,
                                Orders_Management_NewActivity.class);
                        intent.putExtra("kind", "Franchisee");
                        // sign is one-based: position 0 sends 1 and position 3 sends 4.
                        intent.putExtra("sign", position + 1);

                        context.startActivity(intent);
                    }
                } else {
                    // Suppliers open the refund and after-sale screen with no extras.
                    if (position == 4) {
                        Intent intent = new Intent(context,
                                RefundAfterSaleActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context,
                                Orders_Management_NewActivity.class);
                        intent.putExtra("kind", "Suppliers");
                        // Same numbering as the franchisee branch, but "kind" is "Suppliers".
                        intent.putExtra("sign", position + 1);

                        context.startActivity(intent);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    /**
     * Holds the badge, label and icon views of one row; the fields are filled at inflation and
     * read back on reuse.
     */
    private final class ViewHolder {
        public TextView numberView, textView;
        public ImageView iconView;

        public ViewHolder(TextView numberView, TextView textView,
                          ImageView iconView) {
            this.numberView = numberView;
            this.textView = textView;
            this.iconView = iconView;
        }
    }
}
