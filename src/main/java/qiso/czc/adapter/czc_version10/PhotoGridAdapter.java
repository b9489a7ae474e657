/*
 * Shows a grid of photo slots and handles choosing or taking a photo for one slot and uploading
 * it. A click on a slot's photo opens a shared dialog; choosing gallery or camera records the row
 * in selectedPosition and selectedHolder and starts the picker. The hosting activity must pass its
 * result to handleActivityResult, which shows a loading dialog and starts uploadImage on a
 * background thread. On success, onImageChosen runs on the main thread, stores the local path and
 * URL in imagePaths and redraws the grid. On failure, a RegisterEventBar event is posted instead.
 * Only one pick can be in progress, because the row is held in shared fields.
 */
package qiso.czc.adapter.czc_version10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.customview.czc_version10.BaseBottomDialog;
import qiso.czc.customview.czc_version10.ListDialog;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.NewRegister;
import qiso.czc.model.czc_version10.RegisterEventBar;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.ImagePickerHelper;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;
import qiso.czc.utils.czc_version10.OssImageUploader;

import dalvevex.cn.R;

@NBSInstrumented
public class PhotoGridAdapter extends BaseAdapter {

    private Context context;
    private int itemLayoutId;
    private List<NewRegister.ImageBean> imageBeans;
    private GlideImageLoader imageOptions;
    /**
     * Row whose gallery or camera option was picked last; handleActivityResult and onImageChosen
     * read it instead of taking a position of their own.
     */
    public int selectedPosition = 0;
    /**
     * Loading dialog shown in handleActivityResult and dismissed either on upload failure or in
     * onImageChosen.
     */
    private LoadingDialogHelper helper = new LoadingDialogHelper();
    /**
     * File path returned by takePhoto, read back when the REQUEST_CAMERA result arrives.
     */
    public String cameraPhotoPath;
    public  String imagePath;
    public String placeholderText = "";
    /**
     * Row position mapped to {local file path, uploaded URL}; filled by onImageChosen and checked
     * by getView before any placeholder.
     */
    Map<Integer, String[]> imagePaths = new HashMap<>();
    /**
     * Posting through this main-looper handler lets the upload thread update views and dialogs on
     * the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Must not be null when a required row without a local image is bound, because getView calls
     * equals on it.
     */
    public String uploadMode;
    /**
     * A single dialog shared by all rows; its item listener is replaced on every click so that it
     * acts for the clicked row.
     */
    ListDialog chooseDialog;
    /**
     * Holds the holder bound most recently by getView.
     */
    PhotoViewHolder holder;
    /**
     * Holder of the row whose dialog option was picked; the upload callback draws on its photoView.
     */
    PhotoViewHolder selectedHolder;
    /**
     * Overwritten with the row being bound on each getView call; onImageChosen only logs it.
     */
    int clickedPosition;

    public PhotoGridAdapter(Context context, int itemLayoutId, List<NewRegister.ImageBean> imageBeans, GlideImageLoader imageOptions,String uploadMode) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.imageBeans = imageBeans;
        this.imageOptions = imageOptions;
        this.uploadMode=uploadMode;
        chooseDialog = new ListDialog(context);
        chooseDialog.setItems(Arrays.asList("选择现有的照片", "拍照", "取消"));

    }
    /**
     * Returns the live map itself, so callers see later uploads; index 1 of each array holds the
     * uploaded URL.
     */
    public Map<Integer ,String[]> getImagePaths() {
        return imagePaths;
    }

    @Override
    public int getCount() {
        return imageBeans ==null ? 0 : imageBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return imageBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(itemLayoutId, null);
            holder = new PhotoViewHolder();
            holder.photoView = (MyImageView) convertView.findViewById(R.id.three_listView_describe_onclick);
            holder.exampleView = (MyImageView) convertView.findViewById(R.id.three_listView_describe_imv);
            holder.mandatoryView = (TextView) convertView.findViewById(R.id.three_listView_mandatory);

            holder.nameView= (TextView) convertView.findViewById(R.id.three_listView_describe);

            convertView.setTag(holder);
        }else {
            holder = (PhotoViewHolder) convertView.getTag();

        }


        // The example image is always drawn. The row's own photo below may come from the remote
        // URL, the local file or a placeholder.
        ImageLoaderApplication.getImageLoader().displayImage(holder.exampleView, imageBeans.get(position).example, GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);
        if(imageBeans.get(position).imageUrl!=null){

            ImageLoaderApplication.getImageLoader().displayImage(holder.photoView,imageBeans.get(position).imageUrl,GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);
            AppLog.logError("fghfffgg",imageBeans.get(0).imageUrl);
        }


        holder.nameView.setText(imageBeans.get(position).cName);
        if (imageBeans.get(position).requiredFlag) {
            holder.mandatoryView.setVisibility(View.VISIBLE);
        }else{
            holder.mandatoryView.setVisibility(View.GONE);
        }

        clickedPosition = position;
        // The holder field changes as other rows bind, so this final copy keeps the clicked row's
        // holder for the dialog callback.
        final PhotoViewHolder rowHolder = holder;
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.show();
                chooseDialog.setOnItemSelectedListener(new BaseBottomDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index,String content) {

                        // Choices are matched by their label text; the cancel entry matches
                        // neither branch, so nothing is recorded for it.
                        if(content.equals("选择现有的照片")){
                            selectedPosition = position;
                            ImagePickerHelper helper = new ImagePickerHelper(context);
                            selectedHolder = rowHolder;
                            // The picker's result comes back through the activity, which must
                            // forward it to handleActivityResult for the upload to start.
                            helper.openGallery();

                        }else if(content.equals("拍照")){
                            selectedPosition = position;
                            ImagePickerHelper helper = new ImagePickerHelper(context);
                            selectedHolder = rowHolder;
                            cameraPhotoPath = helper.takePhoto();
                        }

                    }
                });
            }

        });
        // Becomes true once a local file or a remote URL has been drawn, so the placeholder step
        // below is skipped.
        boolean isPresent = false;

        if (imagePaths.containsKey(position)) {
            // 构建加载图片的选项
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 decodes at a quarter of the width and height; a 4000x3000 photo
            // becomes a 1000x750 bitmap.
            options.inSampleSize = 4;
            // An empty local path falls back to the row's remote imageUrl.
            if (!TextUtils.isEmpty(imagePaths.get(position)[0])) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(position)[0], options);
                holder.photoView.setImageBitmap(bitmap);
                AppLog.logError("fdsfdsfdssdf",bitmap);
                isPresent = true;
            }else if(imageBeans.get(position).imageUrl!=null){

                ImageLoaderApplication.getImageLoader().displayImage(holder.photoView,imageBeans.get(position).imageUrl,GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_XY);
                AppLog.logError("fghfffgg",imageBeans.get(0).imageUrl);
                isPresent = true;
            }
        }

        if (!isPresent) {


            if (imageBeans.get(position).requiredFlag) {
                //必传 --> 重新提交时已有图片地址即视为已上传
                if (imageBeans.get(position).imageUrl == null) {
                    // Clears any bitmap left from a recycled row, so an empty required slot shows
                    // nothing.
                    holder.photoView.setImageDrawable(null);
                }
                // In "yes" mode a non-empty URL marks the bean as done, so a required check can
                // pass without a new upload.
                if(this.uploadMode.equals("yes")){
                    if(imageBeans.get(position).imageUrl!=null&&!imageBeans.get(position).imageUrl.equals("")){
                        imageBeans.get(position).isBing=true;
                    }
                }
            } else {
                // 不是必传
                imageOptions.getInstance().displayResource(holder.photoView, R.mipmap.groupdthree);
            }
        }

        return convertView;
    }

    public static class PhotoViewHolder{
        public TextView mandatoryView;
        public TextView nameView;
        public MyImageView photoView;
        public MyImageView exampleView;
    }

    public void uploadImage(final int position, final String path) {
        // 异步上传图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                OssImageUploader ossImageUploader = new OssImageUploader(context);
                // A null return from the uploader is treated as failure; any other value is the
                // image URL.
                final String imgUrl = ossImageUploader.uploadImage(path);

                if (null == imgUrl) {
                    AppLog.logError("qiso","上传失败");
                    // Subscribers get the failing row position through the event bus; the dialog
                    // itself is dismissed on the main thread.
                    EventBus.getDefault().post(new RegisterEventBar("Image",position));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            helper.dismiss();
                        }
                    });
                } else {
                    AppLog.logError("fgffddfdfd","fdddddddddddddd");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // This draws on selectedHolder, the holder of the last picked row, not
                            // on a holder looked up from the position argument.
                            selectedHolder.photoView.setBackgroundResource(R.mipmap.groupdthree);
                            onImageChosen(path, imgUrl);
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * 上传图片成功之后的回调
     * @param path 本地图片路径
     * @param url 上传后的图片地址
     */
    public void onImageChosen(String path, String url) {
        helper.dismiss();
        imagePath=path;

        AppLog.logError("fdfddffgfgf",path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = imageBeans.size();
        AppLog.logError("dffddffd",imageBeans.size()+"**********************"+imageBeans);
        AppLog.logError("errt",clickedPosition);
        // Keyed by selectedPosition, so a second pick for the same row overwrites the first. The
        // redraw below makes getView decode this local file.
        imagePaths.put(selectedPosition ,new String[] {imagePath,url} );
        BitmapFactory.decodeFile(imagePath, options);
        // Only required rows get isBing set here.
        if(imageBeans.get(selectedPosition).requiredFlag){
            imageBeans.get(selectedPosition).isBing=true;
        }
        notifyDataSetChanged();
    }

    /**
     * 处理选择图片或者拍照之后的回调，获取到图片文件的路径
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored; the loading dialog is shown before the request
        // code is checked.
        if (resultCode == Activity.RESULT_OK) {
            helper.show(context);
            // Two gallery request codes exist; the newer one reads a Uri from the intent, while
            // the older one extracts the path from the whole intent.
            if (requestCode == ImagePickerHelper.REQUEST_ALBUM) {

                // 选择图片库图片
                if(data != null){
                    Uri uri = data.getData();
                    String path = ImagePickerHelper.getPathFromUri(context, uri);
                    uploadImage(selectedPosition, path);
                    AppLog.logError("qiso", "本地相册回调4.4之后的");
                }

            }else if(requestCode == ImagePickerHelper.REQUEST_ALBUM_OLD) {

                if(data != null){
                    String path = ImagePickerHelper.getPathFromIntent(context, data);
                    uploadImage(selectedPosition, path);
                    AppLog.logError("qiso", "本地相册回调4.4之前");
                }

            } else if (requestCode == ImagePickerHelper.REQUEST_CAMERA) {
                // 拍照
                uploadImage(selectedPosition, cameraPhotoPath);
                AppLog.logError("qiso", "拍照");
            }
        }
    }


}
