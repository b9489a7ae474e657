/*
 * A compound view for an ID-card upload slot: an image with a delete button. initView inflates the
 * layout and registers onClick on the button. A click there resets the image to the placeholder,
 * clears its tag and hides the button. Callers fill the image and show the button through the two
 * getters. Any tag they store on the image is discarded when the user deletes.
 */
package qiso.czc.customview.czc_version10;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import dalvevex.cn.R;

/**
 * 身份证上传凭证的上传图片视图+删除按钮
 */
@NBSInstrumented
public class IdentityPhotoView extends RelativeLayout implements View.OnClickListener {

	Context context;

	MyImageView imageView;
	ImageButton deleteBtn;

	public IdentityPhotoView(Context context) {
		super(context);
		initView(context);
	}

	public IdentityPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public IdentityPhotoView(Context context, AttributeSet attrs, int
			defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// attachToRoot true adds the inflated children directly to this layout, so the
		// findViewById calls below find them.
		LayoutInflater.from(this.context).inflate(R.layout.view_identity_photo, this, true);
		imageView = (MyImageView) findViewById(R.id.uploadImage);
		deleteBtn = (ImageButton) findViewById(R.id.deleteBtn);
		deleteBtn.setOnClickListener(this);
	}

	@Override
public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
			// Only the delete button is registered with this listener, so it is the only case
			// handled.
			case R.id.deleteBtn:
				imageView.setImageResource(R.mipmap.placeorderldcardbgimg);//还原初始状态
				imageView.setTag(null);//清除TAG
				deleteBtn.setVisibility(GONE);//隐藏删除按钮
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	public MyImageView getImageView() {
		return imageView;
	}

	public ImageButton getDeleteBtn() {
		return deleteBtn;
	}


}
