/*
 * Drives product sharing. share stores the product and context and asks the server to generate
 * share material for the goods id. On success it shows a bottom dialog of five targets and copies
 * the returned description to the clipboard. Picking a chat target checks that the target app is
 * installed, then hands a list of image URLs to ImageShareHelper. Picking the save entry downloads
 * images to the album on background threads. Share type 3 uses the product's carousel images
 * instead of the single generated image. The singleton keeps the last product and context, so the
 * callbacks read whatever share set most recently.
 */
package qiso.czc.utils.czc_version10;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.api.ApiConfig;
import qiso.czc.customview.czc_version10.BaseBottomDialog;
import qiso.czc.customview.czc_version10.ShareDialog;
import qiso.czc.api.callback.LoadingRequest;
import qiso.czc.model.czc_version10.CommodityProductDetails;
import qiso.czc.model.czc_version10.ShareAll;
import qiso.czc.model.czc_version10.SharePatch;

import dalvevex.cn.R;

/**
 * 功能：商品分享
 */
public class ShareManager {
    private Context context;

    /**
     * Runs in parallel with shareIcons: index i of both makes one dialog entry. The dialog
     * position maps back to the branches in showShareDialog, so the order matters: 0 WeChat chat,
     * 1 timeline, 2 QQ chat, 3 QZone, 4 save.
     */
    private String[] shareNames = {"微信", "朋友圈", "QQ好友", "QQ空间", "保存图片"};

    private int[] shareIcons = {R.mipmap.wechat, R.mipmap.friends, R.mipmap.qq, R.mipmap.qqzone, R.mipmap.save_picture};

    private CommodityProductDetails product;

    private ShareManager() {
    }

    /**
     * 单例
     */
    public static ShareManager getInstance() {
        // Holder idiom: class initialization creates the single instance on first access and no
        // sooner.
        return ShareManager.Holder.instance;
    }

    private static class Holder {
        private static final ShareManager instance = new ShareManager();
    }

    /**
     * 对外暴露的调用接口
     */
    public void share(Context context, CommodityProductDetails product, int shareType, String increasePrice) {
        // These must be set before generateSharePic, because the request callback, dialog
        // listener, shareTo and the save branch read them later.
        this.product = product;
        this.context = context;
        generateSharePic(product.goodsId, shareType, increasePrice);
    }

    /**
     * 生成图片
     */
    private void generateSharePic(String gid, final int shareType, String increasePrice) {
        String url = ApiConfig.baseUrl + "picShare/generateSharePic";
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", gid);
        // shareType is sent as a string, and increasePrice is passed through unchanged for the
        // server to handle.
        params.put("shareType", shareType + "");
        //将这个参数传送给后台处理
        params.put("increasePrice", increasePrice);
        OkHttpUtils.post(url).params(params).execute(new LoadingRequest<SharePatch>(context, SharePatch.class) {

            @Override
            public void onSuccess(SharePatch response, Call call, Response reponse) {
                //这个位置做一下分类处理，当图片是多张的时候图片的分享没有用到,imageUrl
                if (shareType == 3) {
                    showShareDialog(shareType, "");
                } else {
                    showShareDialog(shareType, response.imageUrl);
                }
                //对文字信息进行复制
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The description is copied on every successful response, before any target is
                // picked.
                cm.setText(response.description);
            }
        });
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog(final int shareType, final String imageUrl) {
        List<ShareAll> shareAlls = new ArrayList<>();
        for (int i = 0; i < shareNames.length; i++) {
            ShareAll all = new ShareAll();
            all.shareName = shareNames[i];
            all.SharePhotos = shareIcons[i];
            shareAlls.add(all);
        }
        //创建弹窗
        final ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.updateShareList(shareAlls);
        shareDialog.show();
        shareDialog.setOnItemSelectedListener(new BaseBottomDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // Each chat branch checks the target package first; only when it is installed does
                // it show a toast and call shareTo with a client type, description and client
                // name.
                if (position == 0) {
                    if (!ShareImageUtil.isPackageInstalled(context, "com.tencent.mm")) {
                        Toast.makeText(context, "您还未安装微信客户端，请先安装.", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastHelper.showShortToast("正在打开微信....");
                        shareTo(0, "", "wchat", shareType, imageUrl);
                    }

                } else if (position == 1) {
                    if (!ShareImageUtil.isPackageInstalled(context, "com.tencent.mm")) {
                        Toast.makeText(context, "您还未安装微信客户端，请先安装.", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastHelper.showShortToast("正在打开微信朋友圈....");
                        // clientType 1 with "wchat" makes ImageShareHelper send only the first
                        // image, to the timeline screen.
                        shareTo(1, "微信分享朋友圈的说明", "wchat", shareType, imageUrl);
                    }

                } else if (position == 2) {
                    if (!ShareImageUtil.isPackageInstalled(context, "com.tencent.mobileqq")) {
                        Toast.makeText(context, "您还未安装QQ客户端，请先安装.", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastHelper.showShortToast("正在打开QQ....");
                        shareTo(0, "QQ好友分享的说明", "qq", shareType, imageUrl);
                    }

                } else if (position == 3) {
                    if (!ShareImageUtil.isPackageInstalled(context, "com.qzone")) {
                        Toast.makeText(context, "您还未安装QQ空间客户端，请先安装.", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastHelper.showToast("正在打开QQ空间....");
                        // "qq_zone" contains "qq", so ImageShareHelper takes its QQ branch, and
                        // type 1 selects the QZone screen.
                        shareTo(1, "QQ空间分享的说明", "qq_zone", shareType, imageUrl);
                    }

                } else if (position == 4) {
                    // The toast and dismiss come before the downloads start; saving runs on
                    // separate threads afterwards.
                    ToastHelper.showToast("保存图片成功");
                    shareDialog.dismiss();

                    if (shareType == 3) {
                        // Starts one thread per carousel image, so five images start five
                        // downloads.
                        for (int i = 0; i < product.carouselImages.size(); i++) {
                            saveImageFromUrl(product.carouselImages.get(i));
                        }

                    } else {
                        saveImageFromUrl(imageUrl);
                    }

                }
            }
        });
    }

    /**
     * @param clientType 0:好友 1:朋友圈/QQ空间
     */
    private void shareTo(int clientType, String description, String client, int shareType, String url) {
        List<String> imageUrls = new ArrayList<>();
        // Type 3 shares every carousel image; any other type shares the one generated image URL.
        if (shareType == 3) {
            imageUrls.addAll(product.carouselImages);
        } else {
            imageUrls.add(url);
        }
        ImageShareHelper helper = new ImageShareHelper(context);
        helper.shareImages(clientType, imageUrls, description, client);
    }

    //下载网络图片并保存到相册
    private void saveImageFromUrl(final String imageUrl) {
        // Each call starts its own thread, so the network read and decode happen off the calling
        // thread.
        new Thread(new Runnable() {
            Bitmap bitmap;

            @Override
            public void run() {
                try {
                    URL url = new URL(imageUrl);
                    try {
                        InputStream input = NBSInstrumentation.openConnection(url.openConnection()).getInputStream();
                        try {
                            // The input stream is closed in finally, whether decoding or saving
                            // succeeds or throws. IO and malformed-URL errors are printed and that
                            // image is skipped.
                            bitmap = NBSBitmapFactoryInstrumentation.decodeStream(new BufferedInputStream(input));
                            ImageSaver.saveToAlbum(context, bitmap);
                        } finally {
                            input.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
