/*
 * Shows the right-hand list of sub-categories by name and, on a tap, opens
 * PresellListGoodsActivity with that entry's category id. Rows are recycled through a holder
 * stored as the view's tag, and each bind attaches a fresh click listener.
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
import qiso.czc.model.czc_version10.Classification;

import dalvevex.cn.R;

/**
 * 分类右边带文字列表的ListView的适配器
 * 
 */
public class CategorySublistAdapter extends BaseAdapter {
	Context context;
	
	private List<Classification.Classification2> classifications;
	/**
	 * Set only by the constructor and readable by callers as a public field.
	 */
	public int mode;
	
	public CategorySublistAdapter(Context context, List<Classification.Classification2> classifications, int mode) {//构造函数
		this.context = context;
		this.classifications = classifications;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows no rows.
		return classifications == null ? 0 : classifications.size();
	}

	@Override
	public Object getItem(int position) {
		return classifications.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CategoryViewHolder viewHolder = null;
		// The holder is built once per inflated row; later binds read it back from the tag and
		// skip the findViewById lookup.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_classification_sublist_item, null);
			viewHolder = new CategoryViewHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.textview1);//右边分类的名称

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CategoryViewHolder) convertView.getTag();
		}
		viewHolder.nameView.setText(classifications.get(position).getCategoryName());
		// Copied into a final local so the click listener keeps this row's id even after the view
		// is rebound to another position.
		final String categoryId=classifications.get(position).getCategoryId();

		//编写右边分类的点击事件
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				Intent intent = new Intent();
				intent.setClass(context, PresellListGoodsActivity.class);
				// Unlike the expandable adapter, this path passes the category id and marks it
				// with "categoryId".
				intent.putExtra("Kind_IfBrand", "categoryId");
				intent.putExtra("Kind_Id", categoryId);
				context.startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	/**
	 * 分类列表ViewHolder
	 */
	public static class CategoryViewHolder {
		public TextView nameView;
	}
}
