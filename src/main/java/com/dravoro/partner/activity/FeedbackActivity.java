/*
 * Collects free-text feedback and posts it to the feedback API. initView binds the views, prepares
 * a vector check icon, and keeps its tint in step with the text: grey while empty, the main color
 * otherwise. Tapping the title's right icon with non-empty text shows progress and posts the text
 * as the "feedback" body parameter. On success a dialog opens, and closing it finishes the screen;
 * failures show a message dialog.
 */
package com.dravoro.partner.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.ConfirmBean;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.view.DravoroTitleView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public class FeedbackActivity extends BaseActivity {


	/**
	 * Set to this in initView and used for inflating and showing dialogs, so it is null before
	 * initView.
	 */
	public Context mContext;
	@BindView(R.id.et_feedback)
	EditText mInputEt;
	@BindView(R.id.feedback_header)
	DravoroTitleView mTitile;
	/**
	 * One drawable instance is re-tinted on every text change and then set again on the right
	 * button.
	 */
	private VectorDrawableCompat mCompat;

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_feedback);
		ButterKnife.bind(this);
		mContext = this;
		mCompat = VectorDrawableCompat.create(getResources(), R.drawable.vector_confirm_normal_blue, getTheme());
		// Runs once up front so the icon starts grey for the empty field, before the text watcher
		// is attached.
		setSubmitColor(mInputEt.getText().toString());
		initEvent();

	}

	private void initEvent() {
		mTitile.setRightImgClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty text does nothing. Text made only of spaces is not empty for
				// TextUtils.isEmpty, so it is sent.
				if (!TextUtils.isEmpty(mInputEt.getText().toString())) {
					showMdProgressDialog(true);
					postFeedback(mInputEt.getText().toString());
				}
			}
		});
		mInputEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				setSubmitColor(editable.toString());
			}
		});

	}

	private void setSubmitColor(String str) {
		// For example, "" gives line_gray and "a" gives global_color_nornal.
		int colorId = TextUtils.isEmpty(str) ? R.color.line_gray : R.color.global_color_nornal;
		int color = ContextCompat.getColor(mTitile.getContext(), colorId);
		mCompat.setTint(color);
		mTitile.getRightImageBtn().setImageDrawable(mCompat);
	}

	private void postFeedback(String feedback) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("feedback", feedback);
		showMdProgressDialog(true);
		getNewsData(HMApi.FEEDBACK, params);
	}

	private void getNewsData(final String url, RequestParams params) {
		// loadData is inherited from BaseActivity. onSuccess and onFailed both dismiss the
		// progress dialog before handling the result.
		loadData(HttpRequest.HttpMethod.POST, url, params, new DravoroResponse<ConfirmBean>(ConfirmBean.class, FeedbackActivity.this) {
			@Override
			protected void onSuccess(ConfirmBean bean) {
				dismissMdProgressDialog();
				processData(bean);
			}

			@Override
			public void onFailed(HttpException e, String msg) {
				dismissMdProgressDialog();
				DialogUtils.showMessageDialog(mContext, msg);
			}
		});
	}

	protected void processData(ConfirmBean feedbackbean) {
		// A null bean shows the load-fail dialog. Otherwise success opens the dialog and any other
		// result shows error.message.
		if (feedbackbean == null) {
			DialogUtils.showLoadFailDialog(mContext);
			return;
		}
		if (feedbackbean.success == true) {
			Dialog dialog = createDialog();
			dialog.show();
			// The dialog is cancelable and closes on an outside touch. Cancelling also dismisses
			// it, so every way of closing it finishes the activity.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();

				}
			});
		} else {
			DialogUtils.showMessageDialog(mContext, feedbackbean.error.message);
		}
	}

	public Dialog createDialog() {
		LayoutInflater factory = LayoutInflater.from(mContext);
		View dialogRoot = factory.inflate(R.layout.feedback_dialog, null);
		// Only the inner LinearLayout becomes the dialog content, sized to fill in both
		// directions.
		LinearLayout diaView = (LinearLayout) dialogRoot.findViewById(R.id.feedback_dialog_ll);
		Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(diaView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return dialog;
	}

}
