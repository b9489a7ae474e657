/*
 * Shows a full-screen update prompt built from a Vsion: a version label, a numbered list of
 * changes and a banner picture. When status is "1", the close button is hidden. The confirm label
 * only notifies the listener set through setListener. confirmUpdate is a separate public method
 * that creates the download folders, starts DownloadService with the version's name and url,
 * dismisses the dialog and, when force is false, calls ActivityStack.finishRecent(1).
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import qiso.czc.model.czc_version10.Vsion;
import qiso.czc.utils.czc_version10.ActivityStack;
import qiso.czc.utils.czc_version10.DensityUtils;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.ScreenUtils;
import qiso.czc.utils.czc_version10.downloadUtils.FileUtils;
import qiso.czc.utils.czc_version10.downloadUtils.service.DownloadService;

import dalvevex.cn.R;

public class VersionDialog extends Dialog {
    public TextView versionText;
    public TextView contentText;
    public TextView confirmText;
    public ImageView closeButton;
    public MyImageView pictureView;
    public SharedPreferences preferences;
    public VersionConfirmListener listener;
    private Context context;
    /**
     * Checked only in confirmUpdate; when it is false, confirming also calls
     * ActivityStack.finishRecent(1).
     */
    boolean force;
    private Vsion version;

    public VersionDialog(Context context, boolean z, Vsion version) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.force = z;
        this.version = version;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public VersionDialog setListener(VersionConfirmListener versionConfirmListener) {
        this.listener = versionConfirmListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.new_my_dialog_item);
        this.preferences = this.context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.format = PixelFormat.TRANSPARENT;
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        attributes.width = displayMetrics.widthPixels;
        attributes.height = displayMetrics.heightPixels;
        window.setAttributes(attributes);
        this.versionText = (TextView) ButterKnife.findById((Dialog) this, R.id.rectangle_vsion);
        this.closeButton = (ImageView) ButterKnife.findById((Dialog) this, R.id.rectangle_close);
        this.contentText = (TextView) ButterKnife.findById((Dialog) this, R.id.rectangle_context);
        this.confirmText = (TextView) ButterKnife.findById((Dialog) this, R.id.rectangle_sub);
        this.pictureView = (MyImageView) ButterKnife.findById((Dialog) this, R.id.img);
        // With status "1" the close button is gone, but setCancelable(true) still lets the back
        // key close the dialog.
        if (this.version.status.equals("1")) {
            this.closeButton.setVisibility(View.GONE);
        } else {
            this.closeButton.setVisibility(View.VISIBLE);
        }
        // The banner is the screen width minus 40dp wide and a third of that tall. For example, if
        // dip2px gives 120 on a 1080px screen, the banner is 960 by 320.
        int screenWidth = ScreenUtils.getScreenWidth(this.context) - DensityUtils.dip2px(this.context, 40.0f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 3);
        this.pictureView.setLayoutParams(layoutParams);
        GlideImageLoader.getInstance().displayResource(this.pictureView, R.mipmap.rectangle_subvsion);
        this.versionText.setText("V" + this.version.versionName);
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        // content is split on commas, and each part is numbered and followed by a blank line. For
        // example, "a,b" builds "1.a\n\n2.b\n\n".
        for (String split : this.version.content.split("\\,")) {
            i++;
            stringBuilder.append(i + ".");
            stringBuilder.append(split);
            stringBuilder.append("\n");
            stringBuilder.append("\n");
        }
        // Deletes only the very last newline, so "1.a\n\n2.b\n\n" becomes "1.a\n\n2.b\n".
        stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("\n"));
        this.contentText.setText(stringBuilder.toString());
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VersionDialog.this.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        this.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The confirm tap does nothing by itself; without a listener it is ignored.
                if (VersionDialog.this.listener != null) {
                    VersionDialog.this.listener.onConfirm();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void confirmUpdate() {
        // Both download directories are created before the service is started.
        FileUtils.createDirectory(FileUtils.getExternalDownloadDir());
        FileUtils.createDirectory(FileUtils.getInternalDownloadDir());
        startDownload(true);
        dismiss();
        // finishRecent runs after dismiss, and only when force is false.
        if (!this.force) {
            ActivityStack.finishRecent(1);
        }
    }

    private void startDownload(boolean z) {
        Intent intent = new Intent(this.context, DownloadService.class);
        // The versionCode extra carries versionName as a String, not a version number.
        intent.putExtra("versionCode", "" + this.version.versionName);
        intent.putExtra("url", this.version.url);
        intent.putExtra("downloadType", 102);
        // confirmUpdate always passes true here.
        intent.putExtra("downloadForce", z);
        this.context.startService(intent);
    }

    /**
     * Called when the confirm label is tapped; the dialog stays open unless the implementation
     * closes it.
     */
    public interface VersionConfirmListener {
        void onConfirm();
    }
}
