package dalvevex.cn.adapter.cn;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One line of text per entry (express companies in a spinner, photo choices in a list).
 */
public class ExpressSpinnerAdapter extends ArrayAdapter<String> {

    public ExpressSpinnerAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
