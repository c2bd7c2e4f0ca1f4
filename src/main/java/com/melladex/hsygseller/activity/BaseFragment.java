/*
 * Fragment counterpart of BaseActivity: a main-looper handler that forwards to handleMsg, one
 * lazily created progress dialog, and toasts, with each call that needs the host activity skipped
 * while the fragment has none.
 */
package com.melladex.hsygseller.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Fragment基类：消息处理、进度框、提示
 */
public abstract class BaseFragment extends Fragment {

	protected Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			handleMsg(msg);
		}
	};

	private ProgressDialog progressDialog;

	protected abstract void handleMsg(Message msg);

	public void showProgressDialog() {
		if (getActivity() == null)
			return;
		if (progressDialog == null) {
			// The dialog is tied to the host activity, or to its parent when hosted inside one,
			// and keeps its first message.
			progressDialog = new ProgressDialog(getActivity().isChild() ? getActivity().getParent() : getActivity());
			progressDialog.setMessage("正在加载...");
			progressDialog.setCanceledOnTouchOutside(false);
		}
		if (!progressDialog.isShowing())
			progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public void showToastMsg(String msg) {
		if (getActivity() != null)
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDestroyView() {
		// Dismissed before the view goes away so the dialog is not left showing.
		dismissProgressDialog();
		super.onDestroyView();
	}
}
