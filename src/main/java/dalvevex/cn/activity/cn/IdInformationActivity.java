/*
 * Shows the identity details attached to one order. onCreate inflates the layout, binds the view
 * fields and then posts the order id from the intent to the server. The success callback writes
 * the name, card number and validity dates into text views, loads the two identity images and
 * stores each image address as a tag on its image view. onClick later reads those tags back, so a
 * photo opens full screen in PhotoActivity only after the request has succeeded with a non-empty
 * address. The back button closes the screen.
 */
package dalvevex.cn.activity.cn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.MyApplication;
import dalvevex.cn.R;
import dalvevex.cn.http.callback.JsonCallback2;
import qiso.czc.customview.czc_version10.IdentityPhotoView;
import qiso.czc.model.czc_version10.IdInformation;
import qiso.czc.api.ApiConfig;
import dalvevex.cn.utils.cn.FileUriUtil;
import dalvevex.cn.utils.cn.LogUtils;

@NBSInstrumented
public class IdInformationActivity extends ActivityBase implements View.OnClickListener {

    @Bind(R.id.id_information_ib)
    ImageButton idInformationIb;
    @Bind(R.id.id_information_text)
    TextView idInformationText;
    @Bind(R.id.examine)
    TextView examine;
    @Bind(R.id.id_ciard_number)
    TextView idCiardNumber;
    @Bind(R.id.starting_time)
    TextView startingTime;
    @Bind(R.id.the_end_of_time)
    TextView theEndOfTime;
    @Bind(R.id.id_card_on_the_back)
    IdentityPhotoView idCardOnTheBack;
    @Bind(R.id.id_card_on_the_back_tv)
    TextView idCardOnTheBackTv;
    @Bind(R.id.id_is_positive)
    IdentityPhotoView idIsPositive;
    @Bind(R.id.id_is_positive_tv)
    TextView idIsPositiveTv;
    /**
     * Written only in the id_is_positive click branch, where it holds that view's id.
     */
    int clickedId;
    @Bind(R.id.ll)
    LinearLayout All;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_information);
        // Binding has to come before applyStatusBarStyle, because its callback writes into the
        // bound fields.
        ButterKnife.bind(this);
        applyStatusBarStyle();

    }

    // Requests the identity details of the order given in the intent and fills the views with them.
    public void applyStatusBarStyle() {

        final Map<String, String> params = new HashMap<>();
        Intent intent = getIntent();
        // If the extra is absent, s is null and is still put into params as the orderId value.
        String s = intent.getStringExtra("orderIdS");
        LogUtils.print("dsadsdsdsds", s);
        params.put("orderId", s);
        com.lzy.okhttputils.OkHttpUtils.post(ApiConfig.baseUrl + "order/getIdentityByOrderId").params(params).execute(new JsonCallback2<IdInformation>(context, IdInformation.class) {


            @Override
            public void onSuccess(IdInformation idInformation, Call call, Response response) {
                String name = idInformation.name;
                examine.setText(name);

                String identityCard = idInformation.identityCard;
                idCiardNumber.setText(identityCard);
                String beginTime = idInformation.beginTime;
                startingTime.setText(beginTime);
                String endTime = idInformation.endTime;
                theEndOfTime.setText(endTime);

                // A missing or empty identityImgFace hides the whole image block, including the
                // identityImgBack picture. When identityImgFace is present, both images are
                // loaded, the second even if its own address is empty.
                if (idInformation.identityImgFace == null || TextUtils.isEmpty(idInformation.identityImgFace)) {
                    All.setVisibility(View.GONE);
                } else {
                    All.setVisibility(View.VISIBLE);
                    MyApplication.getImageLoader().displayUrlDefault(idCardOnTheBack.getImageView(), idInformation.identityImgFace);
                    MyApplication.getImageLoader().displayUrlDefault(idIsPositive.getImageView(), idInformation.identityImgBack);

                }
                // Tags are set independently of visibility, so a non-empty identityImgBack is
                // still tagged while the block is hidden.
                if (!TextUtils.isEmpty(idInformation.identityImgFace)) {
                    idCardOnTheBack.getImageView().setTag(idInformation.identityImgFace);
                }
                if (!TextUtils.isEmpty(idInformation.identityImgBack)) {
                    idIsPositive.getImageView().setTag(idInformation.identityImgBack);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // This enter call and the exit call at the end bracket every click. Each case leaves the
        // switch with break, so the exit call runs unless an exception escapes.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id=v.getId();
        switch (v.getId()) {
            case R.id.id_information_ib:
                finish();
                break;

            case R.id.id_card_on_the_back:
                Object tag = idCardOnTheBack.getImageView().getTag();
                if (tag != null) {
                    String tagpath = tag.toString();
                    // Any address containing http, including https, is passed on unchanged.
                    // Anything else is treated as a local reference and converted with
                    // FileUriUtil.toFile first.
                    if (!tagpath.contains("http")) {
                        tagpath = FileUriUtil.toFile(tagpath).toString();
                    }
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(tagpath);
                    // PhotoActivity receives a one-element list under the list_img extra.
                    Intent intent = new Intent(context, PhotoActivity.class);
                    intent.putExtra("list_img", list);
                    startActivity(intent);
                }
                break;
            case R.id.id_is_positive:
                clickedId = id;
                // Reuses the tag variable declared in the previous case, because both cases share
                // the switch's scope.
                tag = idIsPositive.getImageView().getTag();
                if (tag != null) {
                    String tagpath = tag.toString();
                    if (!tagpath.contains("http")) {
                        tagpath = FileUriUtil.toFile(tagpath).toString();
                    }
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(tagpath);
                    Intent intent = new Intent(context, PhotoActivity.class);
                    intent.putExtra("list_img", list);
                    startActivity(intent);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
