/*
 * Shows category entries as grid cells, each with a name and an image loaded from the entry's
 * appImg URL. Rows are recycled through a CategoryViewHolder kept in the tag, and the layout to
 * inflate is chosen by the caller through layoutId. Tapping a cell whose appgenreType is "1" opens
 * PresellListGoodsActivity filtered by the entry's lastCategoryId. Any other type opens
 * SignInActivity.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.PresellListGoodsActivity;
import dalvevex.cn.activity.cn.SignInActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.NewHomeClassification;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

import dalvevex.cn.R;

public class CategoryAdapter2 extends BaseAdapter {
    private List<NewHomeClassification.ResultsBean> categories;
    private Context context;
    private GlideImageLoader listener;
    private int layoutId;
    public CategoryAdapter2(Context context, GlideImageLoader listener, int layoutId,List<NewHomeClassification.ResultsBean> categories)
    {
        this.context = context;
        this.layoutId = layoutId;
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * Holds the two child views so recycled cells skip findViewById.
     */
    private final class CategoryViewHolder {
        public TextView nameText;
        public MyImageView image;
        public CategoryViewHolder(MyImageView image, TextView nameText){
            this.image = image;
            this.nameText = nameText;
        }
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyImageView image;
        final TextView nameText;
        if(convertView == null)
        {
            // With a null root, the layout's root attributes are not applied against a parent, so
            // the grid's own params decide the cell size.
            convertView = LayoutInflater.from(context).inflate(layoutId,null);
            image = convertView.findViewById(R.id.home_gridview_image);
            nameText = convertView.findViewById(R.id.home_gridview_text);
            convertView.setTag(new CategoryViewHolder(image,nameText));
        } else {
            CategoryViewHolder holder = (CategoryViewHolder)convertView.getTag();
            image = holder.image;
            nameText = holder.nameText;
        }
        // The name and image are set on every bind, so a recycled cell never keeps the previous
        // entry's content.
        nameText.setText(categories.get(position).className);

        ImageLoaderApplication.getImageLoader().displayUrlDefault(image,categories.get(position).appImg);
        // The listener is reset per bind so the captured position matches the current entry.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                if(categories.get(position).appgenreType.equals("1")){ //商品列表页面
                    intent.setClass(context, PresellListGoodsActivity.class);
                    // The target activity reads "Kind_IfBrand" as "categoryId" to treat "Kind_Id"
                    // as a category id.
                    intent.putExtra("Kind_IfBrand", "categoryId");
                    intent.putExtra("Kind_Id", categories.get(position).lastCategoryId);
                }else{
                    intent.setClass(context, SignInActivity.class);
                }
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }
}
