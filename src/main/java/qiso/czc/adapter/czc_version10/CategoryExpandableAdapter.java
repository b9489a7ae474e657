/*
 * Adapts two parallel lists to an ExpandableListView of second-level categories: `groups` supplies
 * the header rows and `children`, indexed by the same group position, supplies each group's
 * category list. Every group has exactly one child row, a three-column grid backed by a fresh
 * ChildCategoryAdapter. Group headers open PresellListGoodsActivity by category name unless the
 * group's brand id is "1". A child grid switches to brand mode only when it belongs to the last
 * group and that group's brand id is "1".
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.PresellListGoodsActivity;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.model.czc_version10.Category;
import qiso.czc.utils.czc_version10.AppLog;

import dalvevex.cn.R;

/**
 * 二级分类列表的ExpandListView的适配器
 *
 */
public class CategoryExpandableAdapter extends BaseExpandableListAdapter {
	Context context;

	/**
	 * Read only by position, so it must stay aligned with `children`: entry i here names the group
	 * whose items come from `children` entry i.
	 */
	List<Category> groups;//二级分类的组名

	List<Category> children;//二级分类的item中内容


	public CategoryExpandableAdapter(Context context, List<Category> groups,List<Category> children) {//构造函数
		this.context = context;

		this.groups = groups;

		this.children = children;
	}

	@Override
	public int getGroupCount() {


		return groups==null? 0 : groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group shows all of its categories in one grid row, so the child count is fixed at 1
		// whatever the list sizes.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		// Requires `children` to have an entry at groupPosition with a non-null category list;
		// otherwise the lookup throws.
		return children.get(groupPosition).getCategoryList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// With one child per group this is always 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.expandablelistview_classification_two_group, null);
			convertView.setClickable(true);

		}

		TextView textview = (TextView)convertView.findViewById(R.id.textview);//显示组名的TextView
		TextView textview1 = (TextView)convertView.findViewById(R.id.text_into);//显示“进入”的TextView

		String name=groups.get(groupPosition).getCategoryName();
		// getBrandId() must be non-null here and in the click handler, because equals is called on
		// it directly.
		if (groups.get(groupPosition).getBrandId().equals("1")){
			textview1.setVisibility(View.GONE);
		}else {
			textview1.setVisibility(View.VISIBLE);
		}
		textview.setText(name);

		// The listener is replaced on every bind so a recycled header captures the current
		// groupPosition, not the one it was first inflated for.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				if (!groups.get(groupPosition).getBrandId().equals("1")){
					Intent intent = new Intent();
					intent.setClass(context, PresellListGoodsActivity.class);
					// Kind_Id carries the category name here, and Kind_IfBrand tells the target
					// activity to read it as a name.
					intent.putExtra("Kind_Id", groups.get(groupPosition).getCategoryName());
					intent.putExtra("Kind_IfBrand", "categoryName");
					context.startActivity(intent);
					AppLog.logError("TAGOP",groups.get(groupPosition).getCategoryName()+"---------");
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.classfragment_gridview_expandable, null);

		}
		Custom_gridView gridview=(Custom_gridView)convertView.findViewById(R.id.gridview);//二级分类item的每一项
		gridview.setNumColumns(3);
		// A new adapter is built on every bind, so the grid never keeps items from the group it
		// showed before being recycled.
		final ChildCategoryAdapter adapter=new ChildCategoryAdapter(context,children.get(groupPosition).getCategoryList());
		gridview.setAdapter(adapter);
		// Brand mode must be set before the measuring loop below, because getView lays out brand
		// and category items differently and so measures a different height.
		if (groupPosition==groups.size()-1 &&groups.get(groupPosition).getBrandId().equals("1")){
			adapter.setBrandMode(true);
		}
		//累加每一行的高度作为GridView的最小高度
		int height=0;
		// measure(0, 0) asks each item for its natural size. The first item of each row of three is
		// measured and those heights are summed, so six items of 100px give a minimum height of 200px.
		for (int i = 0; i < adapter.getCount(); i += 3) {
			View itemView = adapter.getView(i, null, gridview);
			itemView.measure(0, 0);
			height+= itemView.getMeasuredHeight();
		}
		gridview.setMinimumHeight(height);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}
}
