/*
 * Lists the products of one order on the evaluation screen, taking the rows from the
 * EvaluationList's product list. Each row shows description, price and image, plus a button that
 * opens Orders_Management_Evaluation_ReportActivity with the order, supplier, order-detail and
 * product ids. A product's sign value decides whether that button still offers an evaluation.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import dalvevex.cn.activity.cn.Orders_Management_Evaluation_FillingActivity;
import dalvevex.cn.activity.cn.Orders_Management_Evaluation_ReportActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.EvaluationList;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

/**
 * 功能：订单管理,评价表中适配器
 */
public class EvaluationFillingAdapter extends BaseAdapter{

    Context context;
    /**
     * All rows come from this one order object, so the order and supplier ids are the same for
     * every row's button.
     */
    private EvaluationList orderList;

    public EvaluationFillingAdapter(Context context, EvaluationList orderList) {
        this.context=context;
        this.orderList=orderList;
    }

    @Override
    public int getCount() {
        // A null order means zero rows; for a non-null order the product list is read directly.
        return orderList==null?0: orderList.getOrderProductlist().size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.getOrderProductlist().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * 通过复用convertView复用ViewHolder对象，提高效率
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EvaluationFillingViewHolder holder = null;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.listview_evalution_filling,null);
            holder=new EvaluationFillingViewHolder();
            holder.priceText=(TextView) convertView.findViewById(R.id.evaluation_filling_goods_price);// 价格
            holder.descriptionText=(TextView) convertView.findViewById(R.id.evaluation_filling_goods_description);// 描述
            holder.image=(MyImageView)convertView.findViewById(R.id.evaluation_filling_goods_image);//商品图片
            holder.button=(Button)convertView.findViewById(R.id.evaluation_filling_btn_eva);//跳转评价按钮
            convertView.setTag(holder);
        }
        else{
            holder=(EvaluationFillingViewHolder)convertView.getTag();
        }
        // 设置描述
        holder.descriptionText.setText(orderList.getOrderProductlist().get(position).getDetailDescriptionText());
        // 设置价格
        holder.priceText.setText("￥"+orderList.getOrderProductlist().get(position).getProductPrice());

        ImageLoaderApplication.getImageLoader().displayUrlDefault(holder.image,orderList.getOrderProductlist().get(position).getProductImg());

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent=new Intent(context,Orders_Management_Evaluation_ReportActivity.class);
                // The "mark" extra is added only while the static mark field of
                // Orders_Management_Evaluation_FillingActivity equals 1, read at tap time rather
                // than at bind time.
                if (Orders_Management_Evaluation_FillingActivity.mark==1) {
                    intent.putExtra("mark", 1);
                    Log.i("mark", "1");
                }
                intent.putExtra("orderId",orderList.getOrderId());
                intent.putExtra("sup", orderList.getSupplierId());
                intent.putExtra("detailId", orderList.getOrderProductlist().get(position).getOrderDetailId());
                intent.putExtra("goodsId", orderList.getOrderProductlist().get(position).getProductId());
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // This runs after the listener is attached because setOnClickListener makes a view
        // clickable again; setting false afterwards is what leaves evaluated products ("已评价")
        // untappable, while sign 1 keeps "评价" active.
        if (orderList.getOrderProductlist().get(position).getSign()==1) {
            holder.button.setText("评价");
            holder.button.setClickable(true);
        }else {
            holder.button.setText("已评价");
            holder.button.setClickable(false);
        }
        // This listener only records the tap through NBSEventTraceEngine; tapping the row itself
        // opens nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Kept as the row's tag so recycled rows skip the findViewById lookups.
     */
    public static class EvaluationFillingViewHolder{
        public TextView priceText;// 价格
        public TextView descriptionText;// 描述
        public MyImageView image;//商品图片
        public Button button;//评价按钮
    }

}
