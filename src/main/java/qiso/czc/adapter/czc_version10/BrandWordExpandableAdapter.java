/*
 * Feeds an expandable list from BrandWord_Special groups. Each group row shows the group's
 * getFirst() text, and each child row shows the getContext() text of one entry in that group's
 * getLinkList(). Counts and lookups all read the groups list directly. getGroups returns that same
 * list, so changes made through it appear the next time the list view queries the adapter.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import dalvevex.cn.model.cn.BrandWord_Special;
import qiso.czc.model.czc_version10.Brand_Zone;

import dalvevex.cn.R;

public class BrandWordExpandableAdapter extends BaseExpandableListAdapter{

	private Context context;
	private List<BrandWord_Special> groups;
	
	public BrandWordExpandableAdapter(Context context,List<BrandWord_Special> groups){
		this.context = context;
		this.groups = groups;
	}
	
	@Override
	public int getGroupCount() {
		return (groups == null) ? 0 : groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Only a null groups list is treated as empty; otherwise the count is the size of the
		// group's link list.
		return (groups == null) ? 0 : groups.get(groupPosition).getLinkList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getLinkList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, so an id names a slot, not a particular entry.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.brand_word_list_group_item, null);
			// A clickable row takes the touch itself, so taps on it do not reach the list's own
			// group click handling.
			convertView.setClickable(true);
        }
        // Group rows keep no holder, so the name view is looked up again on every bind.
        TextView textView = (TextView)convertView.findViewById(R.id.name);
        textView.setText(groups.get(groupPosition).getFirst());
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Child rows cache their TextView in a tag set on first inflation and reuse it when the
		// view is recycled.
		ChildViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.brand_word_list_child_item, null);
			holder = new ChildViewHolder();
			holder.nameText = (TextView)convertView.findViewById(R.id.child_name);
			convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.nameText.setText(groups.get(groupPosition).getLinkList().get(childPosition).getContext());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * Returns the live list the adapter reads, not a copy.
	 */
	public List<BrandWord_Special> getGroups(){
		return groups;
	}
	
	public class ChildViewHolder{
		public TextView nameText;
	}

}
