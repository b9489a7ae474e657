/*
 * Opens the ShareSDK one-key share menu for a link, filled with the title, text, image and target
 * URL, and adds an extra "复制" tile that writes the URL to the clipboard. The context given to the
 * constructor serves the SDK setup, string and drawable resources, the clipboard service and
 * showing the menu, so it must stay usable until the menu is closed.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

import qiso.czc.cn.sharesdk.onekeyshare.OnekeyShare;
import dalvevex.cn.R;

/**
 * 功能：通过ShareSDK分享链接，并提供复制链接的按钮
 */
@NBSInstrumented
public class CopyLinkShareHelper {

    Context context;

    public CopyLinkShareHelper(Context context) {
        this.context = context;
    }

    public void showShareMenu(String title, String shareText, String imageUrl, final String url) {

        // The SDK is set up again on every call, before the OnekeyShare is built and configured.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(shareText);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        // The site name shown with the share comes from the app's name string resource.
        oks.setSite(context.getString(R.string.app_name));

        // Share results reach this listener but are ignored: completion, error and cancel all do
        // nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 添加“复制”按钮，点击后复制链接
        oks.setCustomerLogo(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.copy_btn),
                NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.copy_btn), "复制", new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the click for instrumentation tracing, and the
                // clipboard write happens between them. The url written is the final parameter
                // captured from showShareMenu.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(url);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        oks.show(context);
    }
}
