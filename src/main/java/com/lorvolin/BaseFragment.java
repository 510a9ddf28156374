/*
 * Base for fragments that receive network callbacks. onStartProgress shows a blocking progress
 * dialog, onFinish removes it, and onError removes it and then shows an alert for two known result
 * codes. Alerts are posted to the UI thread through AlertRunnable2 and are skipped while the
 * activity is finishing.
 */
package com.lorvolin;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

public abstract class BaseFragment extends Fragment implements ResponseListener {

	public static final String LOG_TAG = Constants.LOG_TAG + BaseFragment.class.getSimpleName();

	/**
	 * This is static, so one dialog is shared by every fragment. onFinish nulls it, so the next
	 * onStartProgress builds it against the current activity.
	 */
	private static ProgressDialog progressDialog = null;

	/**
	 * Returns the hosting activity, so this is null whenever the fragment is detached.
	 */
	@Override
	public Context getContext() {
		return getActivity();
	}

	public final void hideKeyboard() {

		Activity ac = getActivity();
		// With a focused view, its window token is used to hide the keyboard; with no focus, the
		// window's soft input mode is set to stay hidden instead.
		if (ac.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) ac.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(ac.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} else {

			ac.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	public final void showAlert(final String title, final String message, final boolean finishOnClose) {

        // Skipped once the activity is finishing, so no dialog is raised on a window being torn
        // down.
        if(!getActivity().isFinishing()) {
            getActivity().runOnUiThread(new AlertRunnable2(this, finishOnClose, message, title));
        }

	}

	@Override
	public final void onError(OperationalResult operationalResult) {
		
        // Dismisses any progress dialog first so it does not stay under the alert.
        onFinish();
        if(!getActivity().isFinishing()) {

        	// Code 2 shows the webservice_down text and code 4 shows the internet_down text, and
        	// both close the activity on OK; other codes only end the progress.
        	switch(operationalResult.getOperationalCode()) {

				case 2:

					showAlert("Alert", getString(R.string.webservice_down), true);
					break;
				case 4:
	
					showAlert("Alert", getString(R.string.internet_down), true);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public final void onStartProgress() {

		if(progressDialog == null) {

			progressDialog = new ProgressDialog(getContext());
		}

		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);

		// Shown only when not already visible, so repeated starts reuse one dialog.
		if(!progressDialog.isShowing()) {

			progressDialog.show();
		}

		Logger.logInfo(LOG_TAG, "startProgress");
	}

	@Override
	public final void onFinish() {
		
        if(progressDialog != null) {
		    if(progressDialog.isShowing()) {

			    Logger.logInfo(LOG_TAG, "stopProgressBar");
			    progressDialog.dismiss();
		    }
		    progressDialog = null;
        }
	}
}
