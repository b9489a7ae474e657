/*
 * Backs a grid of feature tiles on the user page, each built from a map whose "text" value is the
 * label and whose "image" value is a drawable resource id. Clicks are routed by tile position, not
 * by map content. The first four tiles depend on the "userLoading" preference and the static
 * NewUserFragment.isFranchisee, position 4 opens the help center, and every later position opens
 * bank management. For franchisees the third tile goes through callHotline, which either shows a
 * confirm dialog wired to CallHotlineListener or requests phone permissions.
 */
package qiso.czc.adapter.czc_version10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;
import java.util.Map;

import dalvevex.cn.activity.cn.Address_ManageActivity;
import dalvevex.cn.activity.cn.Commodity_ManagementActivity;
import dalvevex.cn.activity.cn.Income_Expenditure_QueryActivity;
import dalvevex.cn.activity.cn.NewMember_Login_Activity;
import dalvevex.cn.activity.cn.UserCollectionActivity;
import dalvevex.cn.activity.cn.User_BankManagerActivity;
import dalvevex.cn.activity.cn.User_helper_centerActivity;
import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.fragment.czc_version10.NewUserFragment;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.FeedbackLauncher;
import qiso.czc.utils.czc_version10.a.PermissionHelper;

import dalvevex.cn.R;

public class ModularGridAdapter extends BaseAdapter {
	/**
	 * Package-private so that CallHotlineListener can start the call intent through it.
	 */
	Context context;
	private int layoutId;
	private List<Map<String, Object>> data;
	/**
	 * Read only in the constructor when a context is given; it stays null for an adapter built
	 * without a context.
	 */
	String channelId;
	private SharedPreferences prefs;

	public ModularGridAdapter(Context context, int layoutId,
							  List<Map<String, Object>> data) {
		this.context = context;
		this.layoutId = layoutId;
		this.data = data;
		// Without a context the preferences come from ImageLoaderApplication.getAppShare() instead
		// of the "shareData" file.
		if (context == null) {
			this.prefs = ImageLoaderApplication.getAppShare();
		} else {
			this.prefs = context.getSharedPreferences("shareData",
					Context.MODE_PRIVATE);
			// The "" default keeps channelId non-null when the key is absent.
			channelId = prefs.getString("channelId", "");
			Log.e("dklnfgdjk", channelId);
		}
		Log.e("qiso1212", "UserFragment_NoLoad---ModularAdapter");
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 1.获取数据对应的View

		ImageView imv;
		TextView tv;
		if (convertView == null) {
			// A null root means the layout's own layout_ parameters are not applied against the
			// grid; the two children are looked up once and cached in the tag.
			convertView = LayoutInflater.from(context).inflate(layoutId, null); // 获取实际应该显示的视图
			imv = (ImageView) convertView
					.findViewById(R.id.home_gridview_image_lonada);
			tv = (TextView) convertView
					.findViewById(R.id.home_gridview_text_lonada);
			ViewHolder viewHolder = new ViewHolder(imv, tv);
			convertView.setTag(viewHolder);
		} else {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			imv = viewHolder.imageView;
			tv = viewHolder.titleView;
		}
		// Both map values go through toString. "image" must therefore hold something whose string
		// form parses as an int, such as a stored Integer resource id that Integer.parseInt turns
		// back into that id.
		tv.setText(data.get(position).get("text").toString());
		imv.setImageDrawable(context.getResources().getDrawable(
				Integer.parseInt(data.get(position).get("image").toString())));
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Routing depends only on the tile's index, so reordering the data list changes
				// which screen each tile opens.
				switch (position) {
					case 0:
						// Position 0 while logged in opens collections for franchisees and
						// commodity management for everyone else; when logged out it opens the
						// login screen.
						if (prefs.getBoolean("userLoading", false)) {
							if (NewUserFragment.isFranchisee) {
								Intent intent_1 = new Intent(context,
										UserCollectionActivity.class);
								context.startActivity(intent_1);
							} else {
								Intent intent_1 = new Intent(context,
										Commodity_ManagementActivity.class);
								context.startActivity(intent_1);
							}
						} else {
							Intent intent_1 = new Intent(context,
									NewMember_Login_Activity.class);
							context.startActivity(intent_1);
						}
						break;
					case 1:
						// Position 1 follows the same pattern: address management for franchisees,
						// income and expenditure query otherwise, and login when logged out.
						if (prefs.getBoolean("userLoading", false)) {
							if (NewUserFragment.isFranchisee) {
								Intent intent_2 = new Intent(context,
										Address_ManageActivity.class);
								context.startActivity(intent_2);
							} else {
								Intent intent_2 = new Intent(context,
										Income_Expenditure_QueryActivity.class);
								context.startActivity(intent_2);
							}
						} else {
							Intent intent_2 = new Intent(context,
									NewMember_Login_Activity.class);
							context.startActivity(intent_2);
						}

						break;
					case 2:
						// Unlike positions 0 and 1, positions 2 and 3 do nothing at all when the
						// user is logged out.
						if (prefs.getBoolean("userLoading", false)) {
							if (NewUserFragment.isFranchisee) {
								// 客服
								//判断是否具有打电话权限
								callHotline();
							} else {
								FeedbackLauncher feedbackLauncher = new FeedbackLauncher();
								feedbackLauncher.openFeedback(context);
							}
						}
						break;
					case 3:
						if (prefs.getBoolean("userLoading", false)) {
							if (NewUserFragment.isFranchisee) {
								FeedbackLauncher feedbackLauncher = new FeedbackLauncher();
								feedbackLauncher.openFeedback(context);
							} else {
								Intent uIntent = new Intent(context,
										User_helper_centerActivity.class);
								context.startActivity(uIntent);
							}
						}
						break;
					// Position 4 opens the help center with no login check.
					case 4:
						Intent uIntent = new Intent(context,
								User_helper_centerActivity.class);
						context.startActivity(uIntent);
						break;
					// Every position from 5 upward lands here.
					default:
						User_BankManagerActivity.start(context);
						break;
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	private final class ViewHolder {

		public ImageView imageView;
		public TextView titleView;

		public ViewHolder(ImageView imageView, TextView titleView) {
			this.imageView = imageView;
			this.titleView = titleView;
		}
	}


	/**
	 * Both branches cast the context to Activity. With the phone permissions, a tip dialog is
	 * shown whose click listener is a CallHotlineListener bound to this adapter and the same
	 * helper. Without them, the permissions are requested with request code 108 and an explanatory
	 * message.
	 */
	public void callHotline() {
		if (PermissionHelper.hasPermissions((Activity) context, PermissionHelper.phonePermissions)) {
			//有电话权限，去拨打
			final DialogHelper helper = new DialogHelper();
			helper.showTipDialog(context, "是否要拨打热线电话：400-0000-000")
					.setOnClickListener(new CallHotlineListener(this, helper));
		} else {
			//没有电话权限，请求电话权限
			PermissionHelper.requestPermissions((Activity) context, "为了正常使用服务咨询功能，请允许拨打电话权限!", 108, PermissionHelper.phonePermissions);
		}
	}
}
