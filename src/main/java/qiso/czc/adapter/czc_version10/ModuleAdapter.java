/*
 * Fills the rows of the user's "my" module list: each row's label and icon come from the item map
 * at its position, while the hint text and the tap action depend on the row position, on the
 * static NewUserFragment.isBuyer flag and on the "userLoading" flag in the preferences held in
 * prefs. For rows 0 and 1, a logged-in user goes to a buyer or seller screen and everyone else
 * goes to the login screen. Row 2 always opens a confirmation dialog that then places a phone
 * call, row 3 opens the feedback launcher and row 4 opens the help center. The preferences object
 * is fetched once in the constructor, but the flags are read again on every bind and tap.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import dalvevex.cn.activity.cn.User_helper_centerActivity;
import qiso.czc.customview.czc_version10.DialogHelper;
import qiso.czc.fragment.czc_version10.NewUserFragment;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.FeedbackLauncher;

import dalvevex.cn.R;

/**
 *  我的模块
 */
public class ModuleAdapter extends BaseAdapter {
	Context context;
	/**
	 * Read from preferences only when a context is given; with a null context it stays null.
	 */
	String channelId;
	private int layoutResId;
	private List<Map<String, Object>> items;
	private SharedPreferences prefs;

	public ModuleAdapter(Context context, int layoutResId,
			List<Map<String, Object>> items) {
		this.context = context;
		this.layoutResId = layoutResId;
		this.items = items;
		// A null context falls back to the application-wide preferences.
		if(context==null){
			prefs=ImageLoaderApplication.getAppShare();
		}else{
			prefs = context.getSharedPreferences("shareData",
					Context.MODE_PRIVATE);
			channelId=prefs.getString("channelId", "");

			Log.e("dklnfgdjk",channelId);

		}
		Log.e("demo1212", "UserFragment_NoLoad---ModularAdapter");
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ModuleViewHolder hoder = null;
		ImageView icon;
		TextView text;
		TextView hint;
		// View-holder reuse: a freshly inflated row caches its three child views in its tag, and a
		// recycled row reads them back instead of searching the tree again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutResId,
					null);
			icon = (ImageView) convertView
					.findViewById(R.id.home_gridview_image_lonada);
			text = (TextView) convertView
					.findViewById(R.id.home_gridview_text_lonada);
			hint = (TextView) convertView.findViewById(R.id.user_set_listView_monitor_lonada);

			hoder = new ModuleViewHolder(icon, text,hint);
			convertView.setTag(hoder);
		} else {
			hoder = (ModuleViewHolder) convertView.getTag();
			icon = hoder.icon;
			text = hoder.text;
			hint = hoder.hint;
		}

		// Every item map needs "text" and "image" keys, and "image" must print as an integer
		// drawable resource id; a missing key throws NullPointerException and a non-numeric value
		// throws NumberFormatException.
		text.setText((items.get(position).get("text")).toString());
		icon.setImageDrawable(context.getResources().getDrawable(
				Integer.parseInt(items.get(position).get("image").toString())));
		// 提示信息的显示
		if (position == 0) {
			if (NewUserFragment.isBuyer) {
				hint.setVisibility(View.VISIBLE);
				hint.setText("喜欢先收藏一下哟");
			} else {
				hint.setVisibility(View.VISIBLE);
				hint.setText("查看商品管理");
			}

		} else if (position == 1) {
			// When not logged in, row 1 shows the address prompt whatever the role.
			if (prefs.getBoolean("userLoading", false)) {
				if (NewUserFragment.isBuyer) {
					hint.setVisibility(View.VISIBLE);
					hint.setText("请添加一下您的地址");
					// A logged-in buyer's row-1 map must hold "userAddressStatus": "true" keeps
					// the add-address prompt, and any other value switches it to the set-address
					// prompt.
					if (items.get(position).get("userAddressStatus").toString().equals("true")){
						hint.setText("请添加一下您的地址");
					} else {
						hint.setText("去设置收货地址");
					}
				} else {
					hint.setVisibility(View.VISIBLE);
					hint.setText("查询您的收支情况");
				}
			}else{
				hint.setVisibility(View.VISIBLE);
				hint.setText("去设置收货地址");
			}

		} else if (position == 2) {
			if (NewUserFragment.isBuyer) {
				hint.setVisibility(View.VISIBLE);
				hint.setText("0000-1234567");
			} else {
				hint.setVisibility(View.VISIBLE);
				hint.setText("0000-1234567");

			}
		} else if (position == 3) {
			if (NewUserFragment.isBuyer) {
				hint.setVisibility(View.VISIBLE);
				hint.setText("说说你想说的话");
			} else {
				hint.setVisibility(View.VISIBLE);
				hint.setText("与客服在线沟通");
			}
		} else if (position == 4) {
			if (NewUserFragment.isBuyer) {
				hint.setVisibility(View.VISIBLE);
				hint.setText("你的困惑,我来帮助");
			} else {
				hint.setVisibility(View.VISIBLE);
				hint.setText("您的疑问，答案都在这里");
			}
		} else if (position == 5) {
			if (NewUserFragment.isBuyer) {
				hint.setVisibility(View.GONE);
			} else {
				hint.setVisibility(View.GONE);
			}
		}
		// The listener is set again on every bind so that it captures this row's position;
		// otherwise a recycled view would act on the position it was first bound to.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);

				// Positions 5 and above fall through to default and do nothing.
				switch (position) {
				case 0:
					if(prefs.getBoolean("userLoading", false)){
						if (NewUserFragment.isBuyer) {
							context.startActivity(new Intent(context,UserCollectionActivity.class));
						} else{
							context.startActivity(new Intent(context,Commodity_ManagementActivity.class));
						}
					}else{
						context.startActivity(new Intent(context,NewMember_Login_Activity.class));

					}

					break;

				case 1:

					if(prefs.getBoolean("userLoading", false)){
						if (NewUserFragment.isBuyer) {
							context.startActivity(new Intent(context,Address_ManageActivity.class));
						} else{
							context.startActivity(new Intent(context,Income_Expenditure_QueryActivity.class));
						}
					}else{
						context.startActivity(new Intent(context,NewMember_Login_Activity.class));

					}

					break;
				case 2:

					if(prefs.getBoolean("userLoading", false)){
						if (NewUserFragment.isBuyer) {
							showCallDialog();
						} else{
							showCallDialog();
						}
					}else{
						showCallDialog();
					}

					break;
				case 3:
					FeedbackLauncher launcher = new FeedbackLauncher();
					launcher.openFeedback(context);
					break;
				case 4:
					context.startActivity(new Intent(context,User_helper_centerActivity.class));
					break;

				default:
					break;
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	private final class ModuleViewHolder {
		public ImageView icon;
		public TextView text;
		public TextView hint;
		public ModuleViewHolder(ImageView icon, TextView text,
				TextView hint) {
			this.icon = icon;
			this.text = text;
			this.hint = hint;
		}
	}


	// 跳转电话对话框
	public void showCallDialog() {
		// Asks for confirmation first; the inherited DismissListener handler runs before the call
		// intent. ACTION_CALL dials without opening the dialer, so the app needs the CALL_PHONE
		// permission.
		final  DialogHelper dialogHelper = new DialogHelper();

		dialogHelper.showTipDialog(context, "是否要拨打热线电话")
				.setOnClickListener(dialogHelper.new DismissListener() {
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						super.onClick(v);

						Intent intent = new Intent(Intent.ACTION_CALL,
								Uri.parse("tel:012-3456-789"));
						context.startActivity(intent);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
	}
}
