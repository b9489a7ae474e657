/*
 * Builds and shows several dialogs: a tip with one wired button, a two-button confirm, a text-edit
 * dialog, and an address options picker fed by a server request. Each dialog method goes through
 * createDialog, which creates, shows and stores the AlertDialog in the public dialog field and the
 * inflated layout in dialogView. A later call therefore replaces these references, and dismiss()
 * acts on the most recent dialog. The area path runs fetchAreas, which builds parallel city and
 * county name lists from the response and then calls showPicker. That path uses the context given
 * to the constructor, not a method argument.
 */
package qiso.czc.customview.czc_version10;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.api.callback.ListRequest;
import qiso.czc.customview.czc_version10.pickerview.OptionsPickerView;
import qiso.czc.model.czc_version10.ProvinceModeltwo;
import qiso.czc.api.ApiConfig;
import qiso.czc.utils.czc_version10.LoadingDialogHelper;

import dalvevex.cn.R;

/**
 * 弹框工具类
 */

public class DialogHelper {
    /**
     * Holds the dialog from the latest show call; dismiss() needs one of the show methods to have
     * run first.
     */
    public Dialog dialog;
    public View dialogView;
    public TextView contentText, cancelButton, confirmButton;
    public TextView titleText;
    public ChangeLineEditText editText;

    /**
     * Set by showPicker; showDialog shows it again when it is present.
     */
    OptionsPickerView pickerView;
    private boolean inited = false;
    private Context context;
    /**
     * Replaced by each successful area response; the selection callback reads the first-column
     * text from it by index.
     */
    private ArrayList<ProvinceModeltwo> provinces = new ArrayList<>();

    public DialogHelper() {

    }

    public DialogHelper(Context context) {
        this.context = context;
    }

    private void createDialog(Context context, int layoutResID) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialogView = LayoutInflater.from(context).inflate(layoutResID, null);
        dialog.setView(dialogView);
        this.dialog = dialog.create();
        // Outside touches do not close the dialog, and it is already visible when the calling
        // method looks up its views.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    /**
     * Only cancel is wired, and it just dismisses; the returned positive button is left for the
     * caller to give its own click handler.
     */
    public TextView showTipDialog(Context context, String tipContent) {

        createDialog(context, R.layout.my_dialog_item);
        contentText = (TextView) dialogView.findViewById(R.id.content_text);
        cancelButton = (TextView) dialogView.findViewById(R.id.my_dialog_buttom_check_cancel_btn);

        contentText.setText(tipContent);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return (TextView) dialogView.findViewById(R.id.positive_btn);
    }

    @SuppressWarnings("deprecation")
    public void showConfirmDialog(Context context, String tipContent, String cancel,
                                  String comfirm, final View.OnClickListener onClickListener) {

        createDialog(context, R.layout.my_dialog_item);
        // The back key cannot close this dialog either, so only the two buttons end it.
        dialog.setCancelable(false);
        contentText = (TextView) dialogView.findViewById(R.id.content_text);
        cancelButton = (TextView) dialogView.findViewById(R.id.my_dialog_buttom_check_cancel_btn);
        confirmButton = (TextView) dialogView.findViewById(R.id.positive_btn);
        cancelButton.setText(cancel);
        confirmButton.setText(comfirm);
        contentText.setText(tipContent);
        // Both buttons share one listener, which must tell them apart by view and call dismiss()
        // itself, since neither button closes the dialog on its own.
        cancelButton.setOnClickListener(onClickListener);
        confirmButton.setOnClickListener(onClickListener);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public TextView showEditDialog(final Context context, String hint, String text, String title) {

        createDialog(context, R.layout.fragment_dialog);
        editText = (ChangeLineEditText) dialogView.findViewById(R.id.dialog_edit_text);
        titleText = (TextView) dialogView.findViewById(R.id.dialog_title);
        titleText.setText(title);
        editText.setText(text);
        // Puts the cursor after the prefilled text; text must be non-null because its length is
        // read.
        editText.setSelection(text.length());
        editText.setHint(hint);
        TextView cancelText = (TextView) dialogView.findViewById(R.id.my_dialog_buttom_check_cancel_btn);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is hidden before dismissing so it does not stay open over the
                // screen beneath.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(editText.getWindowToken(), 0);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // As with the tip dialog, the caller wires the confirm button and reads the entered text
        // from editText.
        return (TextView) dialogView.findViewById(R.id.positive_btn);
    }

    public void showAreaPicker(TextView addNamesEdit) {
        fetchAreas(addNamesEdit);
    }

    public void showDialog() {

        // Exceptions while showing are printed and swallowed, for example when no dialog has been
        // created yet.
        try {
            if (pickerView != null) {
                pickerView.show();
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cityNames[i] lists the city names of province i, and countyNames[i][j] lists the county
     * names of city j in that province; the picker reads all three levels with the same indexes.
     */
    ArrayList<ArrayList<String>> cityNames = new ArrayList();
    ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList();
    ArrayList<ArrayList<String>> cityBuffer = new ArrayList();
    ArrayList<ArrayList<ArrayList<String>>> countyBuffer = new ArrayList();
    private LoadingDialogHelper loadingHelper = new LoadingDialogHelper();

    public void fetchAreas(final TextView anchor) {
        final String url = ApiConfig.baseUrl + "area/areaAll";
        Map<String, String> map = new HashMap<>();
        map.put("areaVersion", "0");
        com.lzy.okhttputils.OkHttpUtils.post(url).params(map)
                .execute(new ListRequest<ProvinceModeltwo>(ProvinceModeltwo.class) {


                    // The loading indicator opens before the request and closes in onAfter, which
                    // receives the exception as well as the list.
                    @Override
                    public void onBefore(com.lzy.okhttputils.request.BaseRequest request) {
                        super.onBefore(request);
                        loadingHelper.show(context);
                    }

                    @Override
                    public void onAfter(List<ProvinceModeltwo> provinceList, Exception e) {
                        super.onAfter(provinceList, e);
                        loadingHelper.dismiss();
                    }

                    @Override
                    public void onSuccess(List<ProvinceModeltwo> provinceList, okhttp3.Call call, okhttp3.Response response) {
                        if (provinceList.size() < 0) return;
                        provinces = (ArrayList<ProvinceModeltwo>) provinceList;
                        // Both lists are cleared before rebuilding so that repeated fetches do not
                        // stack entries.
                        cityNames.clear();
                        countyNames.clear();
                        for (int i = 0; i < provinceList.size(); i++) {
                            ArrayList<String> cityName = new ArrayList<>();
                            ArrayList<ArrayList<String>> countyName = new ArrayList<>();
                            for (int j = 0; j < provinceList.get(i).getProvinceitem().size(); j++) {
                                cityName.add(provinceList.get(i).getProvinceitem().get(j).getCityname());
                                ArrayList<String> countyStr = new ArrayList<>();
                                // A city without counties gets one empty string, so the third
                                // column has a single entry at index 0 and the result text ends
                                // with a trailing space.
                                if (provinceList.get(i).getProvinceitem().get(j).getCityitem() == null
                                        || provinceList.get(i).getProvinceitem().get(j).getCityitem().size() == 0) {
                                    countyStr.add("");
                                } else {
                                    for (int k = 0; k < provinceList.get(i).getProvinceitem().get(j).getCityitem().size(); k++) {
                                        countyStr.add(provinceList.get(i).getProvinceitem().get(j).getCityitem().get(k).getCountyname());
                                    }
                                }
                                countyName.add(countyStr);
                            }
                            cityNames.add(cityName);
                            countyNames.add(countyName);
                        }
                        showPicker(anchor);
                    }
                });
    }

    private void showPicker(final TextView anchor) {
        // 条件选择器，选中后将省市区名称写入 anchor

        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {

            // For selections (1, 2, 0) the text is the name of provinces[1], cityNames[1][2] and
            // countyNames[1][2][0], joined by single spaces.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String strCity = provinces.get(options1).getPickerViewText() + " "
                        + cityNames.get(options1).get(option2) + " "
                        + countyNames.get(options1).get(option2).get(options3);
                anchor.setText(strCity);

            }
        }).setTitleText("城市选择").setTitleColor(0xFF000000).setContentTextColor(0xFF111111).setContentTextSize(14).setCyclic(false).build();

        // The first column takes the model list itself, whose display text comes from
        // getPickerViewText, as the callback also uses.
        pickerView.setPicker(provinces, cityNames, countyNames);
        pickerView.show();
    }

    /**
     * A reusable click listener that closes the current dialog; the null check lets it run before
     * any dialog exists.
     */
    @NBSInstrumented
    public class DismissListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            if (dialog != null)
                dialog.dismiss();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
