/*
 * Supplies the grid of top-up amount choices, one view per MoneyItem, and marks the cell at
 * selectedPosition as selected. Callers move the highlight with setSelectedPosition and change how
 * the other-amount item appears with setOtherMoneyStatus. Both take effect only the next time the
 * grid asks for views.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.MoneyTopup;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

/**
 * Simple adapter with an optional selected member variable. The selected
 * position is not shared  across this and any other adapter.
 */
public class TopupAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    List<MoneyTopup.MoneyItem> items;
    private SharedPreferences preferences;
    private TextView moneyView;

    /** Member variable to keep track of the selected position. */
    private int selectedPosition = 0;

    /**
     * When 1, the label of any item flagged isOrther is hidden; any other value shows the fixed
     * other-amount text.
     */
    private int otherMode = 0;

    public TopupAdapter(Context context, List<MoneyTopup.MoneyItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        preferences=context.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.items=items;
    }

    public void setOtherMoneyStatus(int model) {
        this.otherMode = model;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid rather than an exception.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Set the toggle state according to the selection of the user through the
     * code.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoneyTopup.MoneyItem item = items.get(position);
        // A fresh view is inflated for every position and convertView is ignored, so the GONE
        // visibility set below never carries over to another cell.
        View view = inflater.inflate(R.layout.gridview_item_topup, null);
        moneyView = (TextView) view.findViewById(R.id.money_tv);
        if(item.isOrther==false){
            moneyView.setText("¥"+NumberFormatUtils.formatNumber(item.money));
        }else{
            if(otherMode==1){
                moneyView.setVisibility(View.GONE);
            }else{
                moneyView.setText("其他金额");
            }
        }
        // Only the cell whose position equals selectedPosition gets the selected state; the
        // default of 0 selects the first cell.
        moneyView.setSelected(position == selectedPosition);
        return view;
    }

}
