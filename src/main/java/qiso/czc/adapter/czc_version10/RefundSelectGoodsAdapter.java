/*
 * Lists an order's products for a refund and lets the user choose how many of each to return,
 * storing the choice in each product's selectNumber. getView fills a recycled row through a
 * ViewHolder. The holder's click handler changes the count by one with the add and subtract
 * buttons, or sets it from a number typed into a dialog opened from the count text. Each change
 * ends in notifyDataSetChanged, which redraws the list and tells the owner through
 * DataChangeListener. The holder's position field links a recycled row back to the product it
 * currently shows.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.ReFundOrderProducts;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.DensityUtils;
import qiso.czc.utils.czc_version10.NumberFormatUtils;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

public class RefundSelectGoodsAdapter extends BaseAdapter {
    /**
     * This is the caller's own list, assigned by reference, so counts written into its objects are
     * visible to the caller without any getter. It may be null, which getCount treats as an empty
     * list.
     */
    List<ReFundOrderProducts> products;
    private Context context;
    /**
     * Optional. While it is null, changes are applied but no one is told.
     */
    DataChangeListener listener;
    public RefundSelectGoodsAdapter(Context context, List<ReFundOrderProducts> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products==null?0:products.size();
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
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A row is inflated only when nothing can be recycled. Otherwise the holder kept in the
        // tag is reused; its click listeners already exist, and only its data needs refreshing.
        ViewHolder holder = null;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_save_refund_delivery_detail,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // This must be rewritten on every call. A recycled holder still carries the position of
        // the row it last showed, and onClick uses this value to find the product to change.
        holder.position = position;
        ReFundOrderProducts product = products.get(position);

        ImageLoaderApplication.getImageLoader().displayImage(holder.icon,product.productImg);
        holder.nameTv.setText(product.productName);
        holder.piceTv.setText("单价：¥"+product.productPrice);
        holder.colorTv.setText(product.productAttribute);


        // Shows the current selection, starting from whatever selectNumber the product arrived
        // with.
        holder.listViewOrdersNewPrice3.setText(""+product.selectNumber);
        // The refund count text is hidden for every row of this list.
        holder.refundFoodCountTv.setVisibility(View.GONE);

        return convertView;
    }

    public void setListener(DataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Every redraw also notifies the listener, including the redraws that follow a count change
     * made by a button or by the dialog.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if(listener!=null){
            listener.onDataChanged();
        }
    }

    @NBSInstrumented
    class ViewHolder implements View.OnClickListener {
        /**
         * Index into products for the row this holder currently shows. getView sets it before each
         * use.
         */
        int position;

        @Bind(R.id.icon)
        MyImageView icon;

        @Bind(R.id.name_tv)
        TextView nameTv;

        @Bind(R.id.colorTv)
        TextView colorTv;

        @Bind(R.id.pice_tv)
        TextView piceTv;

        @Bind(R.id.addBtn)
        ImageButton addBtn;

        @Bind(R.id.listView_orders_new_price3)
        TextView listViewOrdersNewPrice3;

        @Bind(R.id.subtractBtn)
        ImageButton subtractBtn;

        @Bind(R.id.refundFoodCountTv)
        TextView refundFoodCountTv;

        /**
         * Binding has to come first, because the listeners below are set on fields that
         * ButterKnife.bind fills in.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
            addBtn.setOnClickListener(this);
            listViewOrdersNewPrice3.setOnClickListener(this);
            subtractBtn.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            // The product is looked up at click time with the latest position, so a recycled row
            // changes the product it shows now.
            final ReFundOrderProducts product = products.get(position);

            switch (id) {
                case R.id.subtractBtn:
                case R.id.addBtn:


                    if (v.getId() == R.id.addBtn) {
                        // Adds one only while the count is below productNumber. For example, with
                        // productNumber 3 and selectNumber 3, a click on add keeps the count at 3.
                        product.selectNumber = product.selectNumber < product.productNumber ? product.selectNumber + 1 : product.selectNumber;
                    } else {
                        // The count never goes below zero. At 0 a subtract click changes nothing,
                        // but the list still redraws.
                        if (product.selectNumber > 0 && v.getId() == R.id.subtractBtn) {
                            product.selectNumber -= 1;
                        }

                    }

                    notifyDataSetChanged();
                    if(listener!=null){
                        listener.onDataChanged();
                    }


                    break;

                case R.id.listView_orders_new_price3:
                    // 弹出dialog

                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                    final EditText editText = new EditText(context);
                    // Fixed height of 100 dp, converted to pixels for the current screen density.
                    editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 100)));
                    editText.setGravity(Gravity.CENTER);
                    // Opens a number keyboard with neither sign nor decimal flags set.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // The prompt states productNumber, the largest count the confirm handler
                    // accepts.
                    builder.setMessage("请输入修改数量,购物数量是" + product.productNumber);
                    builder.setView(editText );
                    builder.setCancelable(true);
                    final DialogInterface.OnClickListener confirm = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            int count = NumberFormatUtils.parseIntOrZero(editText.getText().toString());
                            // Only counts within 0..productNumber are stored. Anything else leaves
                            // selectNumber unchanged, keeps the dialog open and a toast shows the maximum.
                            if (count >= 0 && count <= product.productNumber) {
                                dialog.dismiss();
                                product.selectNumber = count;
                                // Redraws, and through the override also informs the listener. For
                                // example, with productNumber 5, typing 2 stores 2, while typing 7
                                // leaves the count unchanged and shows the toast.
                                notifyDataSetChanged();
                            } else {
                                ToastHelper.showShortToast("输入修改数量有误,请重新输入,最大值为" + product.productNumber);
                            }
                        }
                    };
                    builder.setPositiveButton("确定", confirm);
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // show() must run before getButton, which returns the button only once the
                    // dialog has been created.
                    final android.support.v7.app.AlertDialog countDialog = builder.show();
                    // The button's own listener replaces the dialog's, which would close it after any input.
                    countDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // Runs the same confirm logic and passes this dialog, so that a valid
                            // count can dismiss it.
                            confirm.onClick(countDialog, DialogInterface.BUTTON_POSITIVE);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });


                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

    }

    /**
     * Implemented by the list's owner to react whenever a selection or the data changes.
     */
    public interface DataChangeListener{
        void onDataChanged();
    }
}
