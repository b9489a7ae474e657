/*
 * Lists the chosen spec rows of PurchaseProduct and lets each one be adjusted. The add and reduce
 * buttons go through changeCount, which updates the product's count and total in place and
 * broadcasts CountChange. The delete button leaves the list alone and only broadcasts Delete with
 * the row's position, for the receiving screen to act on. Every broadcast is limited to this app's
 * package.
 */
package dalvevex.cn.adapter.cn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import dalvevex.cn.R;
import dalvevex.cn.utils.cn.LocalBroadcastSender;
import qiso.czc.customview.czc_version10.PriceTextView;
import qiso.czc.model.czc_version10.PurchaseProduct;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Rows of the spec screen's chosen goods (colour, size, count, row total). The count buttons
 * change the row in place and the delete button asks the list screen to drop it; both tell that
 * screen through its broadcast ("CountChange", "Delete" with "DataPos").
 */
@NBSInstrumented
public class LocalDataAdapter extends BaseAdapter {
    private final Context context;
    private final List<PurchaseProduct> products;
    /**
     * Totals always get exactly two decimals; example: 3 × 0.1 formats as 0.30.
     */
    private final DecimalFormat df = new DecimalFormat("######0.00");

    public LocalDataAdapter(Context context, List<PurchaseProduct> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_localdata_item, parent, false);
        }
        // product and position are captured on each bind, so a recycled row acts on what it shows
        // now.
        final PurchaseProduct product = products.get(position);
        ((TextView) convertView.findViewById(R.id.local_color)).setText(product.getColor());
        ((TextView) convertView.findViewById(R.id.local_size)).setText(product.getSize());
        ((TextView) convertView.findViewById(R.id.local_number)).setText(String.valueOf(product.getProductNumber()));
        ((PriceTextView) convertView.findViewById(R.id.local_price)).setPriceText(product.getProductTotalPrice());
        convertView.findViewById(R.id.local_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                changeCount(product, 1);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        convertView.findViewById(R.id.local_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Reduce stops at 1, so delete is the only way to drop a row.
                if (product.getProductNumber() > 1) {
                    changeCount(product, -1);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        convertView.findViewById(R.id.local_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(LocalBroadcastSender.ACTION);
                // setPackage keeps the broadcast inside this app.
                intent.setPackage(context.getPackageName());
                intent.putExtra("Delete", true);
                // DataPos is the position at the time the row was bound; the receiving screen
                // decides what to drop from that index.
                intent.putExtra("DataPos", position);
                context.sendBroadcast(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    private void changeCount(PurchaseProduct product, int step) {
        // The count and total change on the shared product object; the row's shown number and
        // price follow only when the list redraws.
        int number = product.getProductNumber() + step;
        product.setProductNumber(number);
        // New total = new count × unit price. Example: price 12.5 and count 3, plus 1, gives 4 and
        // 50.00.
        product.setProductTotalPrice(df.format(number * Double.parseDouble(product.getProductPrice())));
        Intent intent = new Intent(LocalBroadcastSender.ACTION);
        intent.setPackage(context.getPackageName());
        // CountChange carries no position: the receiver learns only that some count changed.
        intent.putExtra("CountChange", true);
        context.sendBroadcast(intent);
    }
}
