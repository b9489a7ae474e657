/*
 * Backs the refund or return message page. On creation it sets up two maps and asks the server for
 * channels and shop types. From the reply it keeps only the shop types of the channel whose
 * category name matches a fixed name. Tapping the photo area opens a photo picker. Upload progress
 * then arrives as events whose tag is used as the id of the photo's container view. Each event
 * switches the placeholder and the image, shows or hides the loading dialog, and records or drops
 * the uploaded URL under that same tag.
 */
package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.model.czc_version10.Channels;
import qiso.czc.model.czc_version10.ChannelsAndShopTypes;
import qiso.czc.model.czc_version10.PrimaryBusiness;
import qiso.czc.model.czc_version10.UpLoadFinishEvent;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.LoadingHelper;
import dalvevex.cn.utils.cn.ToastUtils;

/**
 * 退货/退款 留言页
 */
@NBSInstrumented
public class RefundLeaveMessage extends TakePhotoActivity implements View.OnClickListener {
    /**
     * Keyed by the event tag, which is the photo container's view id. An entry is added when an
     * upload succeeds and removed when it fails, so a failed slot keeps no old URL.
     */
    Map<Integer, String> uploadedUrls; //上传完成的

    /**
     * Maps shop type name to shop type code for the matched channel. Keys are names, so two shop
     * types with the same name keep only the later code.
     */
    Map<String, String> shopTypes;

    private LoadingHelper photoHelper = new LoadingHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_refund_leave_message);

        uploadedUrls = new HashMap<Integer, String>();
        shopTypes = new android.support.v4.util.ArrayMap<String, String>();

        applyStatusBarStyle();
        // The request is asynchronous, so shopTypes stays empty until the reply arrives.
        loadChannels();
    }

    private void applyStatusBarStyle() {
    }


    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole handler for click tracing. The switch has no
        // early return, so the exit call is always reached.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        switch (id) {
            case R.id.photographic:
                // Passes the clicked view id to the picker along with the request.
                showPhotoPicker(id).show();
                break;
            case R.id.favorites_back:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onEventMainThread(UpLoadFinishEvent event) {
        Log.d(TAG, "event = " + event.toString());
        if (event.code == UpLoadFinishEvent.TAKE_PHOTO_OK) {
            // event.tag is looked up as a view id. Child 0 of that container is the placeholder,
            // and user_img is the photo view.
            ViewGroup layout = (ViewGroup) findViewById(event.tag);
            ImageView imageView = (ImageView) layout.findViewById(R.id.user_img);
            // INVISIBLE rather than GONE keeps the placeholder's space, so the layout does not
            // shift when the photo replaces it.
            layout.getChildAt(0).setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            // The loading dialog stays up until an UPLOAD_SUCCESS or UPLOAD_FAIL event dismisses
            // it.
            photoHelper.show(this);
        } else if (event.code == UpLoadFinishEvent.UPLOAD_FAIL) {
            showToast("上传照片失败,点击重新上传照片");
            photoHelper.dismiss();
            ViewGroup layout = (ViewGroup) findViewById(event.tag);
            ImageView imageView = (ImageView) layout.findViewById(R.id.user_img);
            // Restores the placeholder so the user can tap it to upload again, as the toast
            // suggests.
            layout.getChildAt(0).setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            // Dropping the tag means the failed photo contributes no URL.
            uploadedUrls.remove(event.tag);
        } else if (event.code == UpLoadFinishEvent.UPLOAD_SUCCESS) {
            uploadedUrls.put(event.tag, event.url);
            photoHelper.dismiss();
        }
    }

    private void showToast(String s) {
        ToastUtils.show(context, s);
    }

    private void loadChannels() {
        // Sends a GET to the base URL plus the channel path. JsonCallback2 parses the reply into
        // ChannelsAndShopTypes before onSuccess runs.
        com.lzy.okhttputils.OkHttpUtils.get(ApiConfig.baseUrl + "channel/getChannelsAndShopTypes")
                .execute(new JsonCallback2<ChannelsAndShopTypes>(context, ChannelsAndShopTypes.class) {
                    @Override
                    public void onSuccess(ChannelsAndShopTypes channelsAndShopTypes, Call call, Response response) {
                        // A null reply shows a server-error toast and closes the page, because the
                        // page cannot work without the lists.
                        if (channelsAndShopTypes == null || channelsAndShopTypes == null) {
                            showToast("服务器发生错误");
                            finish();
                            return;
                        }
                        List<qiso.czc.model.czc_version10.Channels> mShopTypes = channelsAndShopTypes.getShopTypes();
                        List<qiso.czc.model.czc_version10.PrimaryBusiness> mChannelTypes = channelsAndShopTypes.getChannels();
                        String channelId = "";
                        // Scans every channel without breaking out of the loop, so if several
                        // categories carry the fixed name, the last one's id wins.
                        for (qiso.czc.model.czc_version10.PrimaryBusiness primaryBusiness : mChannelTypes) {
                            String categoryName = primaryBusiness.getCategoryName();
                            if (categoryName != null && categoryName.equals("内衣")) {
                                channelId = primaryBusiness.getCategoryId();
                            }
                        }
                        // Cleared before refilling, so a repeated load never mixes in entries from
                        // an earlier reply.
                        shopTypes.clear();
                        for (Channels channels : mShopTypes) {
                            // Keeps only shop types that belong to the matched channel id.
                            if (channels.getChannelId().equals(channelId)) {
                                shopTypes.put(channels.getShopTypeName(), channels.getShopType());
                            }
                        }
                    }
                });
    }

}
