/*
 * Builds and shows a download progress dialog from the down_progress layout, updates its bar and
 * percent text, and lets the user stop the download. The cancel button closes the dialog and sends
 * DownloadService an intent with "downloadStop" set to true. show must run before updateProgress,
 * because the views are only looked up there. Each show call builds a fresh dialog and replaces
 * the stored one.
 */
package qiso.czc.utils.czc_version10.downloadUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import qiso.czc.utils.czc_version10.ScreenUtils;
import qiso.czc.utils.czc_version10.downloadUtils.service.DownloadService;

import dalvevex.cn.R;

public class DownloadDialog {
    private ProgressBar progressBar = null;
    private TextView progressText = null;
    private LinearLayout contentLayout = null;
    private Button cancelButton = null;
    private Context context = null;

    private Dialog dialog = null;

    public DownloadDialog(Context context) {
        this.context = context;
    }

    public void show(boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.down_progress, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        progressText = (TextView) view.findViewById(R.id.progress_number);
        cancelButton = (Button) view.findViewById(R.id.dialog_btn_cancel_progress);
        contentLayout = (LinearLayout) view.findViewById(R.id.dialog_ll_content_progress);
        int width = ScreenUtils.getScreenWidth(context);
        // The content width is 80% of the screen width with 40 px side margins, so a 1080 px
        // screen gives 864 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 40;
        params.rightMargin = 40;
        contentLayout.setLayoutParams(params);
        view.setLayoutParams(params);

        builder.setView(view);
        // Back press closes the dialog only when cancelable is true; the cancel button always dismisses it.
        builder.setCancelable(cancelable);
        builder.setInverseBackgroundForced(true);

        dialog = builder.create();

        dialog.show();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                Intent intent = new Intent(context, DownloadService.class);
                intent.putExtra("downloadStop", true);
                context.startService(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // After the dialog is shown, its window width is set to the same 4/5 of the screen width.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = width*4/5 ; //设置宽度
        dialog.getWindow().setAttributes(p);     //设置生效

    }

    /**
     * The value is shown as given, with no range check: 42 sets the bar to 42 and the text to
     * "42%".
     */
    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }

    public void dismiss() {
        // This does nothing if show was never called or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
