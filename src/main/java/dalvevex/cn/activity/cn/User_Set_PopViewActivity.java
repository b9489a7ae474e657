/*
 * Shows a list along the bottom of the screen with three choices: pick an existing image, take a
 * photo, or cancel. Either image path first goes through ClipImageActivity. When that returns a
 * byte array under "bitmap", the bytes are broadcast under three actions and the screen closes.
 * The caller's name is passed through the static callerName set by launch. It decides whether
 * onCreate creates the save folder and whether the top and mid clicks do anything. A touch that no
 * child view consumes, the cancel row, or a CloseMessage of type 1 also closes the screen.
 */
package dalvevex.cn.activity.cn;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import dalvevex.cn.adapter.cn.ExpressSpinnerAdapter;
import dalvevex.cn.event.CloseMessage;
import dalvevex.cn.utils.cn.FileUriUtil;
import dalvevex.cn.utils.cn.LogUtils;
import dalvevex.cn.utils.cn.permission.PermissionUtil;
import dalvevex.cn.utils.cn.ToastUtils;

@NBSInstrumented
public class User_Set_PopViewActivity extends ActivityBase implements View.OnClickListener {


    /**
     * Static so that launch can set it before the activity exists. It keeps the last value across
     * launches until launch is called again.
     */
    private static String callerName;
    private File saveDir;
    private ExpressSpinnerAdapter adapter;
    private Context activityContext=this;
    /**
     * Holds the path of the file the camera was asked to write, because the camera result brings
     * no path back to onActivityResult.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_listview);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width plus bottom gravity makes the window sit along the bottom edge.
        // Changes to lp take effect only after setAttributes.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // callerName is null until launch has run, so it is checked before equals.
        if (callerName!=null&&callerName.equals("User_Set_Store_InformationActivity")){
            saveDir = new File(Environment.getExternalStorageDirectory(), "dalvevex/load");
            if (!saveDir.exists())
                saveDir.mkdirs();
        }
        final ListView listView = (ListView) findViewById(R.id.listView);
        final List<String> items = Arrays.asList("选择现有的照片","拍照", "取消");
        listView.setAdapter(adapter=new ExpressSpinnerAdapter(activityContext, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Rows are matched by their label text. Changing a label in items without changing
                // these comparisons makes that row do nothing.
                if (items.get(position).equals("选择现有的照片")) {
                    applyStatusBarStyle();
                } else if (items.get(position).equals("拍照")) {
                    takePhoto();
                } else if (items.get(position).equals("取消")) {
                    finish();
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch the list does not consume lands here, such as one outside the list, and closes
        // the screen. Returning true marks the touch as handled.
        finish();
        return true;
    }

    /**
     * callerName is set before the activity starts so that onCreate can see it.
     */
    public static void launch(Context context, String name) {
        User_Set_PopViewActivity.callerName=name;
        context.startActivity(new Intent(context, User_Set_PopViewActivity.class));
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.bottom://取消
                finish();
                break;
            case R.id.top:
                // The top and mid clicks act only for this one caller. For any other caller the
                // click does nothing.
                if (callerName.equals("User_Set_Store_InformationActivity")) {//相册
                    applyStatusBarStyle();
                }
                break;
            case R.id.mid:
                if (callerName.equals("User_Set_Store_InformationActivity")) {//摄像
                    takePhoto();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    protected void applyStatusBarStyle() { // 从相册中选择
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, 111);
        } catch (ActivityNotFoundException anf) {
            ToastUtils.show(activityContext, "调用相册出错");
            anf.printStackTrace();
        }
    }

    protected void takePhoto() { // 重相机获取照片
        Activity activity=(Activity)activityContext;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 保存路径
        String filename = "Temp_camera" + String.valueOf(System.currentTimeMillis());
        // onCreate creates saveDir only for one caller, so for other callers it is created here
        // when first needed.
        if (saveDir == null) {
            saveDir = new File(Environment.getExternalStorageDirectory(), "dalvevex/load");
            if (!saveDir.exists())
                saveDir.mkdirs();
        }
        File file = new File(saveDir, filename);
        // 指定调用相机拍照后的照片存储的路径
        Uri imageUri = FileUriUtil.getUriForFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // photoPath is set before the permission check, so it holds a path even when the camera is
        // not started.
        photoPath = file.getAbsolutePath();
        LogUtils.log("PATH", photoPath);
        // 调用相机
        if (PermissionUtil.hasCameraPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, the camera app needs this grant to write the photo to the
                // content URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            startActivityForResult(intent, 110);
        } else {
            ToastUtils.showLong("没相机权限，请到应用程序权限管理开启权限");
            PermissionUtil.requestCameraPermission(activity);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 110 (camera) and 111 (gallery) start cropping. 101 and 100 are the crop
        // results for the camera and the gallery.
        if (resultCode == RESULT_OK) {
            if (requestCode == 110) { // 拍照

                if (photoPath != null) {
                    Intent intent = new Intent();
                    intent.setClass(activityContext, ClipImageActivity.class);
                    intent.putExtra("PhotoPath", photoPath);
                    startActivityForResult(intent, 101);
                }

            } else if (requestCode == 111) { //相册
                if (data != null) {
                    Uri uri = data.getData();
                    Intent intent = new Intent();
                    intent.setClass(activityContext, ClipImageActivity.class);
                    // The value "uri" in PhotoPath marks that the image comes by UriString instead
                    // of by file path.
                    intent.putExtra("PhotoPath", "uri");
                    intent.putExtra("UriString", uri.toString());
                    startActivityForResult(intent, 100);
                }
            }
        }
        // This check does not depend on resultCode. A crop result is handled whenever it brings
        // data; if the "bitmap" array is missing, the screen stays open.
        if (data!=null&&(requestCode==101||requestCode==100)){
            byte[] yourByteArray = data.getByteArrayExtra("bitmap");
            if (yourByteArray != null) {
                Intent rcv = new Intent();
                // The same bytes go out under two actions with bitmap_byte, plus a third "update"
                // broadcast that carries only a photo flag. Every listener gets the image without
                // callerName being checked.
                rcv.setAction("user_set_store_informationActivity");
                rcv.putExtra("image_camera_or_photo", true);
                rcv.putExtra("bitmap_byte", yourByteArray);
                sendBroadcast(rcv);
                Intent rcv1 = new Intent();
                rcv1.setAction("update");
                rcv1.putExtra("photo", true);
                sendBroadcast(rcv1);
                Intent rcv2 = new Intent();
                rcv2.setAction("user_set_store_newActivity");
                rcv2.putExtra("image_camera_or_photo", true);
                rcv2.putExtra("bitmap_byte", yourByteArray);
                sendBroadcast(rcv2);
                finish();
            }
        }
    }
    /**
     * EventBus calls this for each posted CloseMessage. Only type 1 closes the screen.
     */
    public void onEvent(CloseMessage eventCenter) {
        if (eventCenter!=null&&eventCenter.type == 1)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate, so EventBus stops delivering to this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
