/*
 * Shares a group-buy mini program card to a WeChat chat. share checks that WeChat is installed,
 * stores the group and price fields in the singleton, then downloads the cover image. On a
 * successful download the image is written to a share file, compressed by ImageCompressor, read
 * back as bytes and sent as the card thumbnail. If the bitmap is null or saving throws, the app's
 * launcher mipmap is used as the thumbnail instead; a failed request only shows a toast. The
 * callbacks read the stored fields, so a second share started before the first finishes overwrites
 * them.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lzy.okhttputils.OkHttpUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.api.PathConfig;
import qiso.czc.api.callback.BaseCallback;
import qiso.czc.utils.czc_version10.b.ImageCompressor;
import dalvevex.cn.R;

/**
 * 功能：微信小程序分享单聊
 */

public class WeChatMiniProgramShare {

    private Context context;
    private String groupId;
    private String remainingCount;
    private String price;
    private String originalPrice;

    /**
     * Returns the one instance created by the Holder class when it is first loaded.
     */
    public static WeChatMiniProgramShare getInstance() {
        return WeChatMiniProgramShare.Holder.instance;
    }

    private static class Holder {
        private static final WeChatMiniProgramShare instance = new WeChatMiniProgramShare();
    }

    public void share(Context context, String groupId, String imageUrl, String remainingCount, String price, String originalPrice) {
        if (!ShareImageUtil.isPackageInstalled(context, "com.tencent.mm")) {
            ToastHelper.showShortToast("您还未安装微信客户端，请先安装.");
        } else {
            // The fields are set only when WeChat is installed; shareWithDefaultImage reads them
            // rather than taking parameters.
            this.context = context;
            this.groupId = groupId;
            this.remainingCount = remainingCount;
            this.price = price;
            this.originalPrice = originalPrice;
            loadImageAndShare(context, imageUrl);
        }
    }

    private void sendMiniProgram(Context context, String groupId, byte[] thumbData, String remainingCount, String price, String originalPrice) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // webpageUrl is the page opened by WeChat clients that cannot show mini programs.
        miniProgramObj.webpageUrl = PathConfig.relativePath + "jsp/superadmin/error/version_error.jsp";
        // Type 0 selects the release build of the mini program in the WeChat SDK.
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // groupId is appended without encoding, so it must not contain characters such as & or =.
        miniProgramObj.path = "pages/settlement/pay_success/pay_success?orderType=3&groupId=" + groupId;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // With remainingCount "2", price "9.9" and originalPrice "19.9" the title reads
        // "【还差2人】快来和好友一起9.9元拼购19.9".
        msg.title = "【还差" + remainingCount + "人】快来和好友一起" + price + "元拼购" + originalPrice;                    // 小程序消息title
        msg.description = "示例商城";               // 小程序消息desc
        msg.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 表示分享给朋友
        // A new WXAPI instance is created with the app id for every send.
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").sendReq(req);
        AppLog.logError("ooooooo", "示例商城www");
    }

    /*将分享的图片保存一下*/
    private void loadImageAndShare(final Context context, String imageUrl) {
        OkHttpUtils.get(imageUrl).execute(new BaseCallback(context) {
            @Override
            public void onSuccess(Bitmap response, Call call, Response reponse) {
                // Both a null bitmap and any exception while saving fall back to the default
                // thumbnail.
                if (response == null) {
                    shareWithDefaultImage();
                } else {
                    try {
                        File file = ShareImageUtil.createShareFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // PNG output is lossless, so the quality of 80 has no effect; size
                        // reduction is left to ImageCompressor.
                        response.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(file.getAbsolutePath());
                        ImageCompressor.getInstance().compress(context, paths, new ImageCompressor.CompressListener() {
                            @Override
                            public void onCompressed(String path) {
                                // The compressed file is read back in full and its bytes become
                                // thumbData; if reading fails, null is passed.
                                sendMiniProgram(context, groupId, readFileBytes(path), remainingCount, price, originalPrice);
                            }
                        });
                    } catch (Exception e) {
                        shareWithDefaultImage();
                    }
                }
            }

            @Override
            public void onError(Call call, Response reponse, Exception e) {
                ToastHelper.showShortToast("加载图片失败");
            }
        });
    }

    private void shareWithDefaultImage() {
        //获取一个默认的图片
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The cast requires the mipmap to be a bitmap resource; an adaptive or vector icon would
        // not be a BitmapDrawable.
        Bitmap bmp = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.applog)).getBitmap();
        //这里的quality表示图片输出的质量，为0至100
        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        //得到图片的字节数组
        byte[] thumbData = outputStream.toByteArray();
        //开始分享
        sendMiniProgram(context, groupId, thumbData, remainingCount, price, originalPrice);
        AppLog.logError("ooooooo", "IOException");
    }

    /**
     * For a local file, available() gives the bytes left to read, so one read normally fills the
     * array. Any exception is printed, and null or a partly filled array is returned.
     */
    private byte[] readFileBytes(String filePath) {
        File file = new File(filePath);
        FileInputStream fileInputStream = null;
        //定义一个数组，来接收读取的字节
        byte[] bytes = null;
        try {
            fileInputStream = new FileInputStream(file);
            bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
