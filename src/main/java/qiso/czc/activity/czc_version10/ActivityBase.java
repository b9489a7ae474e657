/*
 * Base activity giving each subclass a portrait, title-less window, a transparent status bar, an
 * ActivityStack entry for its lifetime, analytics calls paired across resume and pause, and
 * resources fixed at font scale 1.0. onCreate fixes the order: window features first, then
 * framework setup, then the status bar, then the stack push. The title-bar helpers act only on
 * views that the current layout contains.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import qiso.czc.utils.czc_version10.ActivityStack;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.StatusBarHelper;

public class ActivityBase extends FragmentActivity{

	protected Context context;
	private boolean active = true;

	@Override
	protected void onCreate(Bundle arg0) {
		// Window features must be requested before any content is added, so this runs ahead of
		// super.onCreate; an override of configureWindow runs while context is still null.
		configureWindow();
		super.onCreate(arg0);
		this.context = this;
		applyStatusBar();
		// Paired with ActivityStack.remove in onDestroy, so the stack holds this activity from
		// creation until destruction.
		ActivityStack.push(this);
		AppLog.logMessage("mallapp-当前activity：  " + this.getClass().getName());
	}

	protected void configureWindow() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * 设置标题
	 */
	public void setTitleText(String titleText) {
		TextView mTextView = (TextView) findViewById(R.id.title);
		// The null checks let layouts without the title bar call this without effect; each call
		// installs a fresh back listener, replacing any earlier one.
		if (mTextView != null) {
			mTextView.setText(titleText);
		}
		ImageButton mImgBtn = (ImageButton) findViewById(R.id.back_btn);
		if (mImgBtn != null) {
			mImgBtn.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// Goes through onBackPressed rather than finish, so subclass overrides of back
					// handling also run for the on-screen button.
					onBackPressed();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
	}

	/**
	 * 设置标题右侧文字按钮
	 */
	public void setRightTextButton(String text, View.OnClickListener listener) {
		Button mbtn = (Button) findViewById(R.id.btn_tx_right);
		if (mbtn != null) {
			mbtn.setVisibility(View.VISIBLE);
			mbtn.setText(text);
			mbtn.setOnClickListener(listener);
		}
	}

	/**
	 * 设置标题右侧图片按钮
	 */
	public void setRightIconButton(int drawableId, View.OnClickListener listener) {
		ImageButton mImgBtn = (ImageButton) findViewById(R.id.btn_right);
		if (mImgBtn != null) {
			mImgBtn.setVisibility(View.VISIBLE);
			// An ARGB colour with zero alpha, so only the icon set by setImageResource shows, with
			// no visible button background.
			mImgBtn.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
			mImgBtn.setImageResource(drawableId);
			mImgBtn.setOnClickListener(listener);
		}
	}
	//状态栏透明处理
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void applyStatusBar() {
		//透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			// OR-ing keeps every window flag already set and adds the translucent one; on releases
			// before API 19 this block is skipped.
			attributes.flags = attributes.flags | flagTranslucentStatus;
			window.setAttributes(attributes);
		}
		StatusBarHelper helper = new StatusBarHelper(this);
		helper.setEnabled(true);
		//修改状态栏颜色
		int color = Color.TRANSPARENT;
		// The colour passed has every channel zero, alpha included.
		helper.setColor(color);
	}

	@Override
	protected void onDestroy() {
		ActivityStack.remove(this);
		super.onDestroy();
		AppLog.logError("Tagssssss","onDestroy");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppLog.logError("Tagssssss","onResume");

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		AppLog.logError("Tagssssss", "onPause");
	}

	/**
	 * 重新设置APP系统字体不缩放
	 */
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		// setToDefaults resets fontScale to 1.0, and this runs on every lookup: with a system
		// scale of 1.3, 14sp text still renders as 14 × density pixels, not 18.2 × density.
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;
	}
}
