/*
 * Supplies the grid of top-up amount choices like the other top-up adapter. The difference is that
 * in otherMode 1 it drops a trailing other-amount item from the count instead of showing an empty
 * cell for it. Selection is tracked locally through selectedPosition.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.model.czc_version10.MoneyTopup;
import qiso.czc.utils.czc_version10.NumberFormatUtils;

import dalvevex.cn.R;

public class TopupTrimAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    List<MoneyTopup.MoneyItem> items;
    private TextView moneyView;

    /** Member variable to keep track of the selected position. */
    private int selectedPosition = 0;

    private int otherMode = 0;

    public TopupTrimAdapter(Context context, List<MoneyTopup.MoneyItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items=items;
    }

    public void setOtherMoneyStatus(int model) {
        this.otherMode = model;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        // Only the last item is checked. With otherMode 1 and six items whose last is isOrther,
        // the grid shows five. An isOrther item elsewhere is still counted and falls into the
        // hidden-label branch in getView.
        if (otherMode == 1 && !items.isEmpty() && items.get(items.size() - 1).isOrther) {
            return items.size() - 1;
        }
        return items.size();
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
        // Every call inflates a new view and ignores convertView, so visibility changes are never
        // inherited from another position.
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
        // The selected state is set on each bind, so after changing selectedPosition the grid must
        // request its views again before the highlight moves.
        moneyView.setSelected(position == selectedPosition);
        return view;
    }

}
