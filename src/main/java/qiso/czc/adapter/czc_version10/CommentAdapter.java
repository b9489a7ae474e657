/*
 * Fills a comment list row by row from an ArrayList of Comments, using a layout chosen by the
 * caller. The row layout must contain the four ids looked up here. Those views are found once per
 * inflated row and cached in a CommentViewHolder in the tag. Each bind sets the store name, date
 * and text, and hands the user image URL to the shared image loader.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Comments;
import qiso.czc.service.czc_version10.ImageLoaderApplication;

import dalvevex.cn.R;

/**
 * 评论列表的适配器
 */
public class CommentAdapter extends BaseAdapter {
	/**
	 * Held by reference, so changes the caller makes to this list appear only after the adapter is
	 * notified.
	 */
	private ArrayList<Comments> comments;//存放评论列表
	
	private Context context;
	/**
	 * Supplied by the caller, so one adapter class can serve different comment layouts as long as
	 * each has the ids used below.
	 */
	private int layoutResId;//listview布局的layoutresourceid

	
	public CommentAdapter(Context context, int layoutResId,ArrayList<Comments> comments) {//构造函数
		this.context = context;
		this.layoutResId = layoutResId;
		this.comments = comments;
	}
	
	
	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyImageView contentImage = null;//用户头像
		TextView storeNameView = null;//商家名称
		TextView timeView = null;//评论时间
		TextView commentView = null;//评论内容

		
		// On a fresh inflate the views are found and stored; on reuse they come from the holder,
		// so both paths leave all four locals set.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutResId, null);
			contentImage = (MyImageView) convertView.findViewById(R.id.comment_iv);
			storeNameView = (TextView) convertView.findViewById(R.id.comment_content);
			timeView = (TextView) convertView.findViewById(R.id.comment_time);
			commentView = (TextView) convertView.findViewById(R.id.comment_contents);
			
			convertView.setTag(new CommentViewHolder(contentImage, storeNameView, timeView, commentView));
		} else {
			CommentViewHolder viewHolder = (CommentViewHolder) convertView.getTag();
			contentImage = viewHolder.contentImage;
			storeNameView = viewHolder.storeNameView;
			timeView = viewHolder.timeView;
			commentView = viewHolder.commentView;
		}
		
		//将数据显示到控件上
		storeNameView.setText(comments.get(position).getStoreName());
		timeView.setText(comments.get(position).getCommentDate());
		commentView.setText(comments.get(position).getCommentText());
		//编写ImageLoader加载图片
		ImageLoaderApplication.getImageLoader().displayUrlDefault(contentImage, comments.get(position).getUserImg());
		
		return convertView;
	}
	//ViewHolder类
		private final class CommentViewHolder {
		public MyImageView contentImage;//用户头像
		public TextView storeNameView;//商家名称
		public TextView timeView;//评论时间
		public TextView commentView;//评论内容
		
		public CommentViewHolder(MyImageView contentImage, TextView storeNameView,
				TextView timeView,TextView commentView) {
			this.contentImage = contentImage;
			this.storeNameView = storeNameView;
			this.timeView = timeView;
			this.commentView = commentView;
		}
	}
}
