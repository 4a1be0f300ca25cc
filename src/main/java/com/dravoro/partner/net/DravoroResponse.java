/*
 * Callback that turns a response string into a bean of type clazz with Gson and routes it. Success
 * goes to onSuccess, a server error goes to processError by its numeric code, and every failure
 * goes to the abstract onFailed(HttpException, String). onOtherError and onNologinError are hooks:
 * returning true tells processError that the subclass handled the error, so no default dialog or
 * failure callback follows. The activity, which may be null, supplies message text and the context
 * for dialogs.
 */
package com.dravoro.partner.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravoro.partner.MainActivity;
import com.dravoro.partner.R;
import com.dravoro.partner.base.ActivityManager;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.biz.AccountBiz;
import com.dravoro.partner.data.AccountInfoEntity;
import com.dravoro.partner.myApp;
import com.dravoro.partner.service.ConfigService;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;

import java.text.MessageFormat;

/**
 * 网络请求回调
 *
 */
public abstract class DravoroResponse<T extends DravoroBaseBean> {

	private static final String TAG = DravoroResponse.class.getSimpleName();

	/**
	 * When this is null, failure messages lack the network prefix, string resources come from the
	 * app context, and a login error is reported as a failure instead of a dialog.
	 */
	protected Activity activity;
	protected Class<T> clazz;
	/**
	 * Overwritten by every onResult call.
	 */
	protected T mResponseResultObj;

	/**
	 * @param cls 返回的success的bean类型
	 */
	public DravoroResponse(Class<T> cls, Activity activity) {
		this.clazz = cls;
		this.activity = activity;
	}

	/**
	 * 成功返回,并且http结束
	 */
	protected abstract void onSuccess(T serverResponse);

	/**
	 * 网络失败返回,http返回结束
	 */
	protected abstract void onFailed(HttpException error, String msg);

	/**
	 * other类型异常，http结束
	 * @param c
	 */
	protected boolean onOtherError(DravoroBaseBean.Error c){
		return false;
	}

	protected boolean onNologinError(DravoroBaseBean.Error c){
		return false;
	}

	/**
	 * 解析返回结果
	 */
	public void onResult(String requestUrl, String response, String reqestHeader, String responseHeader) {
		LogUtil.d(TAG, "DravoroHttpUtils--url:" + requestUrl + "\n result:" + response);
		if (response == null) {
			onFailed(requestUrl, "\u8fd4\u56de\u6570\u636e\u4e3anull", reqestHeader, responseHeader);
			return;
		}

		if (TextUtils.isEmpty(response)) {
			onFailed(requestUrl, "\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a", reqestHeader, responseHeader);
			return;
		}

		//准备进行json解析
		Gson gson = new Gson();
		try {
			// Gson yields null for input such as the literal null, and that case is reported below
			// rather than dereferenced.
			mResponseResultObj = gson.fromJson(response, clazz);
			if (mResponseResultObj == null) {
				// This five-argument call puts the explanation in the error slot and the raw body
				// in the response slot.
				onFailed(requestUrl, response, "\u8fd4\u56de\u5bf9\u8c61\u4e3a\u7a7a", reqestHeader, responseHeader);
				return;
			}

			if (mResponseResultObj.success) {
				onSuccess(mResponseResultObj);  //请求成功
				return;
			}
			// 异常情况
			if (mResponseResultObj.error == null) {
				onFailed(requestUrl, response, "error \u4e3a\u7a7a", reqestHeader, responseHeader);
				return;
			}
			// Example: a missing or empty code becomes "4444", which matches no case in
			// processError and so goes to onOtherError.
			if (mResponseResultObj.error.code == null || TextUtils.isEmpty(mResponseResultObj.error.code)) {
				mResponseResultObj.error.code = "4444"; //客户端统一错误码
			}
			if (mResponseResultObj.error.message == null || TextUtils.isEmpty(mResponseResultObj.error.message)) {
				// A missing message is replaced by the load_fail string, so the failure that is
				// shown has text.
				mResponseResultObj.error.message = (activity != null ? activity : myApp.getAppContext()).getResources().getString(R.string.load_fail);
			}
			processError(mResponseResultObj.error);
		} catch (Exception e) {
			LogUtil.e(TAG, e);
			// JSON syntax errors and exceptions thrown by onSuccess or processError all end here.
			onFailed(requestUrl, response, e.getMessage(), reqestHeader, responseHeader);
		}
	}



	/**
	 * 请求失败处理
	 */
	public void onFailed(String requestUrl, String response, String error, String reqestHeader, String responseHeaders) {
		if (activity != null) {
			// Example: with an activity, the error timeout becomes the network_error_msg text, a
			// newline, then timeout.
			error = MessageFormat.format("{0}\n{1}", activity.getString(R.string.network_error_msg), error);
		}
		HttpException e = new HttpException(error);
		onFailed(e, error);
	}

	/**
	 * Used where there is no body to report; it passes null as the response.
	 */
	private void onFailed(String requestUrl, String error, String reqestHeader, String responseHeaders) {
		onFailed(requestUrl, null, error, reqestHeader, responseHeaders);
	}

	/**
	 * 输出网络失败错误信息
	 * @param requestUrl
	 * @param response
	 * @param error
	 * @param reqestHeader
	 * @param responseHeaders
	 */
	public static void logFailedMsg(String requestUrl, String response, String error, String reqestHeader, String responseHeaders) {
		// Nothing is logged while the device is offline, and empty fields are replaced by fixed
		// placeholder texts.
		if (CommonUtil.isNetworkAvailable(myApp.getAppContext()) == false) {
			return;
		}
		StringBuilder builder = new StringBuilder();
		response = TextUtils.isEmpty(response) ? "\u65e0\u6570\u636e\u8fd4\u56de" : response;
		error = TextUtils.isEmpty(error) ? "\u9519\u8bef\u4fe1\u606f\u4e3a\u7a7a" : error;
		reqestHeader = TextUtils.isEmpty(reqestHeader) ? "\u8bf7\u6c42\u5934\u4e3a\u7a7a" : reqestHeader;
		responseHeaders = TextUtils.isEmpty(responseHeaders) ? "\u8fd4\u56de\u5934\u90e8\u4e3a\u7a7a" : responseHeaders;
		builder.append("url:").append(requestUrl).append("\n")
				.append("requestHeader:").append(reqestHeader).append("\n")
				.append("responseHeader:").append(responseHeaders).append("\n")
				.append("response:").append(response).append("\n")
				.append("error:").append(error).append("\n");
		LogUtil.e(TAG, "DravoroHttpUtils--" + builder.toString());
	}

	/**
	 * 异常处理
	 */
	private void processError(DravoroBaseBean.Error error) {

		// A progress dialog shown by a BaseActivity is dismissed before the error is handled.
		if (activity != null && activity instanceof BaseActivity) {
			((BaseActivity)activity).dismissMdProgressDialog();
		}

		// A code that cannot be parsed becomes 0 through the fallback passed in, and so falls to
		// the default branch.
		int code = StringUtil.convertToInt(error.code, 0);
		switch (code) {
			case 4001:
			case 4004:
				// Unless the hook claims it, a login error clears the stored tokens and shows the
				// login dialog; with no activity it ends as onFailed instead.
				if (!onNologinError(error)) {
					if(this.activity == null) {
						onFailed(new HttpException("Activity\u4e3a\u7a7a"), "Activity\u4e3a\u7a7a");
						return;
					}
					deleteDB();
					DialogUtils.loginWithLoginFailed(this.activity, error.message);
				}
				break;
			case 40003:
				// Uses the foreground activity rather than this.activity, so the dialog shows even
				// for requests made without one.
				final Activity currentActivity = ActivityManager.getActivityManager().currentActivity();

				ConfigService.start();  //启动配置服务

				boolean onHomePageFragment = false;
				// Class names are compared first and the type is checked before the cast; on
				// MainActivity's home tab no dialog is shown.
				boolean onMainActivity = TextUtils.equals(currentActivity.getClass().getSimpleName(), MainActivity.class.getSimpleName());

				if ( onMainActivity && ( currentActivity instanceof MainActivity)) {
					onHomePageFragment = ((MainActivity)currentActivity).isHomePageFragment();
				}
				if (!onMainActivity || !onHomePageFragment) { //主页下不踢
					DialogUtils.showMessageDialog(currentActivity, R.string.dialog_not_access_msg).setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialogInterface) {
							startHomePageFragment(currentActivity);
						}
					});
				}
				break;
			default:
				if (!onOtherError(error)) {
					// Example: message Denied with code 5001 shows as Denied, two spaces, then a
					// new line reading ( Code : 5001 ).
					String showMsg = error.message + "  " + String.format("\n( Code : %s )", error.code);
					HttpException e = new HttpException(showMsg);
					onFailed(e, showMsg);
				}
				break;
		}
	}

	/**
	 * 清除本地保存的token
	 */
	private void deleteDB() {
		AccountInfoEntity entity = AccountBiz.getAccountInfoEntity();
		if(entity!=null) {
			// Both tokens are blanked and the entity is saved; the rest of the account entity is
			// kept.
			entity.token = "";
			entity.pushToken = "";
		}
		AccountBiz.saveAccountInfoEntity(entity);
	}

	//回到homepage界面
	private void startHomePageFragment(Activity currentActivity) {
		// The intent is started from this.activity, or from the foreground activity when the
		// request had none (a worker). CLEAR_TOP with selected_tab brings MainActivity forward on
		// the home tab.
		Activity activity = this.activity != null ? this.activity : currentActivity;
		Intent backstartIntent = new Intent(activity, MainActivity.class);
		backstartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		backstartIntent.putExtra("selected_tab", MainActivity.FRAGMENT_KEY_HOMEPAGE_FRAGMENT);
		activity.startActivity(backstartIntent);
		// If the foreground screen is already MainActivity, only the tab switches. Otherwise
		// the activity the intent was started from is finished.
		if (currentActivity instanceof MainActivity) {
			((MainActivity) currentActivity).onHomePageClick();
		} else{
			activity.finish();
		}
	}


}
