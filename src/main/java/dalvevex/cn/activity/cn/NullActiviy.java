/*
 * Sets no layout of its own. Creates a ConfirmDialog, passes the context and the "DASdsda" extra
 * to createButton, and attaches an ActionItem listener that runs the default click handling and
 * then writes a log line.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.view.View;

import dalvevex.cn.customview.cn.ConfirmDialog;
import dalvevex.cn.utils.cn.LogUtils;

public class NullActiviy extends ActivityBase{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfirmDialog dialog = new ConfirmDialog();
        String strr = getIntent().getStringExtra("DASdsda");
        dialog.createButton(context, strr).setOnClickListener(dialog.new ActionItem(){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                LogUtils.log("sddsdsasdasd","asddsdadsadsadsadsa");
            }
        });


    }
}
