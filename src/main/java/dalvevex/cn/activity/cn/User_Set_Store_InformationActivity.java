/*
 * Shows the account's store or company profile and reloads it when the edit screens report a
 * change. onCreate registers a broadcast receiver, binds the views and requests the profile from
 * the server, then hides the store-only rows for non-store accounts. The request sends
 * supplierType 1 or 0 depending on the static NewUserFragment.isStoreAccount flag, and the
 * response fills the name, address and logo. Row taps open the field editor, the address manager
 * or the logo picker. The receiver listens for the action "user_set_store_informationActivity": an
 * image broadcast shows the picked bitmap directly, and an "update" broadcast, which both edit
 * screens send after a successful save, triggers a fresh request.
 */
package dalvevex.cn.activity.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.fragment.czc_version10.NewUserFragment;
import qiso.czc.model.czc_version10.StoreMessage;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.DisplayOptionsBuilder;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import dalvevex.cn.utils.cn.LoadingHelper;

@NBSInstrumented
public class User_Set_Store_InformationActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Alias of this activity, used as the Context for the HTTP callback, launches and new intents.
     */
    private Context context = this;
    private SharedPreferences preferences;
    private TextView userNameText, storeNameText, storeAddressText, storeAcreageText;
    private MyImageView storeLogo;
    private BroadcastReceiver storeReceiver;
    private GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();


    private LoadingHelper sessionHelper = new LoadingHelper();

    private void initViews() {
        storeLogo = (MyImageView) findViewById(R.id.user_set_store_log);
        userNameText = (TextView) findViewById(R.id.user_set_user_name);
        storeNameText = (TextView) findViewById(R.id.user_set_store_name);
        storeAddressText = (TextView) findViewById(R.id.user_set_store_address);
        storeAcreageText = (TextView) findViewById(R.id.user_set_store_acreage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_store_information);
        // Same preferences file the edit screens read the login account ("userAccount") from.
        preferences = getSharedPreferences("shareData", Context.MODE_MULTI_PROCESS);
        // Registered before the views are bound, but broadcasts are delivered on the main thread
        // only after onCreate returns, so the receiver always sees bound views.
        registerUpdateReceiver();
        initViews();
        // The request is asynchronous, so the rows below are hidden and relabelled before any
        // response can fill the text fields.
        loadCompanyInfo();
        // Non-store accounts see company info only: hide the store-only rows and relabel
        if (NewUserFragment.isStoreAccount == false) {
            RelativeLayout acreageLayout = (RelativeLayout) findViewById(R.id.user_set_store_acreageLayout);
            RelativeLayout mangeLayout = (RelativeLayout) findViewById(R.id.user_set_store_mangeLayout);
            acreageLayout.setVisibility(View.GONE);
            mangeLayout.setVisibility(View.GONE);
            ImageView r1 = (ImageView) findViewById(R.id.user_set_store_right1);
            ImageView r2 = (ImageView) findViewById(R.id.user_set_store_right3);
            r2.setVisibility(View.INVISIBLE);
            r1.setVisibility(View.INVISIBLE);
            TextView t1 = (TextView) findViewById(R.id.user_set_store_nameText);
            TextView t2 = (TextView) findViewById(R.id.user_set_store_addressText);
            TextView t3 = (TextView) findViewById(R.id.user_set_store_title);
            t3.setText("公司信息");
            t1.setText("公司名称");
            t2.setText("公司地址");
        }
    }

    /**
     * Public because the receiver calls it again after an edit. On success it writes into the
     * name, address and logo views; the user-name and acreage texts are not set by this response.
     */
    public void loadCompanyInfo() {
        String url = ApiConfig.baseUrl + "users/companyMess";
        Map<String, String> params = new HashMap<String, String>();
        // Must agree with the isStoreAccount branch in onCreate: 1 asks for store data, 0 for
        // company data.
        if (NewUserFragment.isStoreAccount) {
            params.put("supplierType", "1");
        } else {
            params.put("supplierType", "0");
        }
        OkHttpUtils.post(url).params(params).execute(new JsonCallback2<StoreMessage>(context, StoreMessage.class) {
            @Override
            public void onSuccess(StoreMessage object, Call call, Response response) {
                storeNameText.setText(object.companyName);
                storeAddressText.setText(object.companyAddress);
                // The portrait icon is used both while loading and when the image fails, and the
                // image is center-cropped into the logo view.
                ImageLoaderApplication.getImageLoader().display(storeLogo, object.companyImage, new DisplayOptionsBuilder().setLoadingResId(R.mipmap.myportraiticon).setFailResId(R.mipmap.myportraiticon), ImageView.ScaleType.CENTER_CROP);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every case ends in break, so the matching exit call at the end of the method always
        // runs.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.user_set_store_back:
                finish();
                break;
            case R.id.user_set_store_log://跳转弹出选择框

                User_Set_PopViewActivity.launch(context, "User_Set_Store_InformationActivity");

                break;

            case R.id.user_set_user_nameLayout:
                // The editor starts from whatever text is shown now, and after saving it sends the
                // "update" broadcast that reloads this screen.
                User_Set_Store_Information_twoActivity.startEdit(context, User_Set_Store_Information_twoActivity.TYPE_USER_NAME, userNameText.getText().toString());
                break;
            case R.id.user_set_store_nameLayout:
                // For company accounts the tap is ignored, since their names are shown but not
                // editable here.
                if (NewUserFragment.isStoreAccount) {
                    User_Set_Store_Information_twoActivity.startEdit(context, User_Set_Store_Information_twoActivity.TYPE_NAME, storeNameText.getText().toString());
                }
                break;
            case R.id.user_set_store_acreageLayout:
                // Duplicates the hidden-row rule in case the row is reached another way; non-store
                // accounts never open this editor.
                if (NewUserFragment.isStoreAccount) {
                    User_Set_Store_Information_twoActivity.startEdit(context, User_Set_Store_Information_twoActivity.TYPE_ACREAGE, storeAcreageText.getText().toString());
                }
                break;
            case R.id.user_set_store_mangeLayout:
                // Opens the address manager with a plain intent and no extras.
                Intent intent = new Intent(context, Address_ManageActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void registerUpdateReceiver() {
        storeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The image flag is checked first, so a broadcast carrying both flags only updates
                // the logo and does not reload.
                if (intent.getBooleanExtra("image_camera_or_photo", false)) {
                    byte[] temp_bitmap = intent.getByteArrayExtra("bitmap_byte");
                    // The decoder returns null for bytes it cannot decode, which is why the bitmap
                    // is checked before use.
                    Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(temp_bitmap, 0, temp_bitmap.length);
                    if (bitmap != null) {
                        storeLogo.setImageBitmap(bitmap);
                    }
                } else if (intent.getBooleanExtra("update", false)) {
                    loadCompanyInfo();
                }
            }
        };
        IntentFilter inf = new IntentFilter();
        inf.addAction("user_set_store_informationActivity");
        registerReceiver(storeReceiver, inf);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate so the receiver does not outlive the
        // activity.
        if (storeReceiver != null) unregisterReceiver(storeReceiver);

    }


}
