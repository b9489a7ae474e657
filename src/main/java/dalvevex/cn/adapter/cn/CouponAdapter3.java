/*
 * Shows each coupon as its amount and the order total it needs, and marks at most one row: the one
 * at selectedPosition.
 */
package dalvevex.cn.adapter.cn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import dalvevex.cn.R;
import qiso.czc.model.czc_version10.Cash;

/**
 * The coupon choice of the coupon/cash selection screen: one row per usable coupon (amount and
 * the order total it needs), with the mark on the one chosen row.
 */
public class CouponAdapter3 extends BaseAdapter {
    private final Context context;
    private final List<Cash> coupons;
    /**
     * -1 marks no row. Setting it does not redraw, so the new mark shows once the list refreshes.
     */
    private int selectedPosition = -1;

    public CouponAdapter3(Context context, List<Cash> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_orders_management_popw, parent, false);
        }
        // Example: a coupon of 10 with a limit of 100 reads 10元（满100元可用）.
        Cash coupon = coupons.get(position);
        ((TextView) convertView.findViewById(R.id.orders_management_popw_days))
                .setText(coupon.getCouponMoney() + "元（满" + coupon.getPriceLimit() + "元可用）");
        // Hiding the mark on every other row matters because a recycled row may still be showing
        // it.
        convertView.findViewById(R.id.orders_management_popw_image)
                .setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
