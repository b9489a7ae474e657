/*
 * Shows a shipping dialog where the user picks an express company from a spinner and types a
 * tracking number. newInstance packs the company list and the order number into the fragment
 * arguments, and onCreateDialog reads them back, inflates the form and fills the spinner. The
 * spinner's selection is kept in selectedIndex. The positive button checks the selection and the
 * number before it calls the OnExpressSelectListener. onStart then rewires that button so that a
 * failed check leaves the dialog open.
 */
package qiso.czc.customview.czc_version10;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import dalvevex.cn.adapter.cn.ExpressSpinnerAdapter;
import qiso.czc.model.czc_version10.ExpressInfoList;
import qiso.czc.utils.czc_version10.ToastHelper;

import dalvevex.cn.R;

@NBSInstrumented
public class DeliverGoodsDialog extends DialogFragment {

	List<ExpressInfoList.ExpressInfo> expressInfos;
	AppCompatSpinner spinner;
	EditText emsNumberInput;
	ExpressSpinnerAdapter adapter;
    Context activity;
	String message;
	int selectedIndex = 0;
	DialogInterface.OnClickListener positiveListener;

	/**
	 * Passing the data through a Bundle rather than fields lets the fragment rebuild its dialog
	 * after being recreated, because onCreateDialog reads only from getArguments().
	 */
	public static DeliverGoodsDialog newInstance(ArrayList<ExpressInfoList.ExpressInfo> expressInfoList, String orderNum) {
		DeliverGoodsDialog fragment = new DeliverGoodsDialog();
		Bundle args = new Bundle();
		args.putSerializable("ExpressInfoList", expressInfoList);
		args.putString("message", orderNum);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
		// The cast is unchecked. The list must be the one stored by newInstance, and its order
		// defines the spinner positions.
		expressInfos = (List<ExpressInfoList.ExpressInfo>)getArguments().getSerializable("ExpressInfoList");
		message = getArguments().getString("message");

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);

		View viewlayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delivery, null);
		viewlayout.setLayoutParams(params);

		spinner = (AppCompatSpinner) viewlayout.findViewById(R.id.spinner);
		emsNumberInput = (EditText)viewlayout.findViewById(R.id.emsNumEt);

		// Must run after spinner is found and expressInfos is read, since it builds the adapter
		// from that list.
		setupSpinner();

		// positiveListener is assigned inside the builder call so onStart can invoke the same
		// validation from its own button handler.
		return new AlertDialog.Builder(getActivity())
				.setTitle("发货")
				.setMessage(message)
				.setView(viewlayout)
				.setPositiveButton("发货", positiveListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Without a listener the button only closes the dialog.
						if(listener != null){
							// index 0 means no express company has been chosen yet
							if(selectedIndex == 0){
								ToastHelper.showShortToast("选择快递公司");
							}else {
								String emsNum = emsNumberInput.getText().toString().trim();
								if(TextUtils.isEmpty(emsNum)){
									ToastHelper.showShortToast("请填写正确的快递单号");
								}else {
									// The dialog is dismissed first, then the listener receives
									// the chosen ExpressInfo, its index and the trimmed tracking
									// number.
									dismiss();
									listener.onClick(expressInfos.get(selectedIndex), selectedIndex, emsNum);
								}
							}
						}else {
							dismiss();
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
	}

	/**
	 * Builds one label per ExpressInfo in list order, so a spinner position maps directly to the
	 * same index in expressInfos.
	 */
	private void setupSpinner(){
		List<String> list = new ArrayList<String>();
		for(ExpressInfoList.ExpressInfo info : expressInfos){
			list.add(info.expressCompany);
		}
		adapter = new ExpressSpinnerAdapter(activity, list);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				NBSEventTraceEngine.onItemSelectedEnter(view, position, this);
				// The spinner reports its initial position 0 when it is first laid out, so
				// selectedIndex stays 0 until the user picks another entry.
				selectedIndex = position;
				NBSEventTraceEngine.onItemSelectedExit();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	OnExpressSelectListener listener;
	public interface OnExpressSelectListener{
		void onClick(ExpressInfoList.ExpressInfo expressInfo, int index, String emsNum);
	}

	public void setListener(OnExpressSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		NBSTraceEngine.startTracing(getClass().getName());
	}

	@Override
	public void onPause()
	{
		NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onStart()
	{
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
		super.onStart();
		// AlertDialog closes itself after any button listener runs. Replacing the button's View
		// click listener here, after super.onStart() has shown the dialog, means only the explicit
		// dismiss() calls close it. A missing company or empty number then just shows a toast.
		final AlertDialog alertDialog = (AlertDialog) getDialog();
		if (alertDialog != null) {
			alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					positiveListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
	}
}
