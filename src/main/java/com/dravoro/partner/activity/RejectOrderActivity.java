/*
 * Screen for rejecting a booking: the partner picks one of three preset reasons or types a
 * free-text one, and the reject button is styled enabled or disabled to match. The start helpers
 * pass the ticket id and a flag in the Intent, and initView reads them back before wiring
 * listeners. On reject, the flag decides the path. It either posts the ticket id and reason to the
 * cancel endpoint behind a progress dialog, or hands the reason to whoever listens for RejectData
 * on the default EventBus and closes. A successful server reject broadcasts home and booking
 * refresh events, then leaves the screen.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.ConfirmBean;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.biz.ErrorCodeBiz;
import com.dravoro.partner.event.BookingPageRefresh;
import com.dravoro.partner.event.HomePageRefresh;
import com.dravoro.partner.event.RejectData;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.view.DravoroButton;
import com.dravoro.partner.view.DravoroInputEditText;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * View fields are filled by ButterKnife.bind in initView, so they are null until then and must not
 * be touched earlier.
 */
public class RejectOrderActivity extends BaseActivity {
    @BindView(R.id.text_input_layout)
    TextInputLayout mInputLayout;
    @BindView(R.id.et_input_content)
    TextInputEditText mInputEt;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.btn_reject)
    DravoroButton mRejectBtn;
    @BindView(R.id.nsv_layout)
    NestedScrollView mScrollView;

    private String mTicketId;
    /**
     * When true the reject is sent to the server from here; when false the chosen reason is only
     * handed back to the caller via EventBus.
     */
    private boolean isPostData;

    public static void start(Context context, String ticketId) {
        start(context, ticketId, true);
    }

    /**
     * Puts the ticket id and post flag into the Intent under the same keys that initView reads, so
     * renaming a key here means renaming it there too.
     */
    public static void start(Context context, String ticketId, boolean isPostData) {
        Intent intent = new Intent(context, RejectOrderActivity.class);
        intent.putExtra("ticket_id", ticketId);
        intent.putExtra("is_post_data", isPostData);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_reject_order);
        ButterKnife.bind(this);
        mTicketId = getIntent().getStringExtra("ticket_id");
        // A missing extra defaults to true, matching the single-argument start overload.
        isPostData = getIntent().getBooleanExtra("is_post_data", true);
        initEvent();
    }

    private void initEvent() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The three preset reasons need no typed text, so the input is hidden and the
                // button enabled at once. "Other" defers to setRejectStatus so the button follows
                // the text. Any other id, such as -1 when the check is cleared, disables the
                // button.
                if (checkedId == R.id.rb_insufficient_participant
                        || checkedId == R.id.rb_unavailable_date
                        || checkedId == R.id.rb_weather_concerns) {
                    mInputLayout.setVisibility(View.GONE);
                    mRejectBtn.setStyleFill();
                    CommonUtil.hideSoftInput(RejectOrderActivity.this);
                } else if (checkedId == R.id.rb_other) {
                    mInputLayout.setVisibility(View.VISIBLE);
                    setRejectStatus();
                } else {
                    mRejectBtn.setStyleDisable();
                }
            }
        });
        mInputEt.addTextChangedListener(new DravoroInputEditText.DravoroTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing only affects the button while "Other" is selected; with a preset reason
                // checked the text is ignored.
                if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_other) {
                    setRejectStatus();
                }
            }
        });
        mInputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The scroll is posted so it runs after the focus change has been handled, pulling
                // the bottom of the scroll view, where the input sits, into sight.
                mInputEt.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
    }

    private void setRejectStatus() {
        String text = mInputEt.getText().toString().trim();
        // Text is trimmed first, so whitespace alone counts as empty. Text longer than the
        // layout's counter maximum also disables the button. For example, with a maximum of 200,
        // 201 characters disable it and 200 enable it.
        if (TextUtils.isEmpty(text) || text.length() > mInputLayout.getCounterMaxLength()) {
            mRejectBtn.setStyleDisable();
        } else {
            mRejectBtn.setStyleFill();
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_reject)
    public void onRejectClick() {
        // Both paths read the reason through getReason at click time. Only the non-posting path
        // closes the screen immediately; the posting path leaves it to the response callbacks.
        if (isPostData) {
            postRejectBooking();
        }else {
            EventBus.getDefault().post(new RejectData(getReason()));
            finish();
        }
    }

    /**
     * Preset radio buttons map to string resources and "Other" returns the trimmed input. If
     * nothing is checked, it falls back to the first preset reason, so the result is never null.
     */
    private String getReason() {
        String reason = null;
        int checkId = mRadioGroup.getCheckedRadioButtonId();
        if (checkId == R.id.rb_insufficient_participant) {
            reason = getString(R.string.cancleorder_dialog_tvreason1);
        } else if (checkId == R.id.rb_unavailable_date) {
            reason = getString(R.string.cancleorder_dialog_tvreason2);
        } else if (checkId == R.id.rb_weather_concerns) {
            reason = getString(R.string.cancleorder_dialog_tvreason3);
        } else if (checkId == R.id.rb_other) {
            reason = mInputEt.getText().toString().trim();
        } else {
            reason = getString(R.string.cancleorder_dialog_tvreason1);
        }
        return reason;
    }

    private void postRejectBooking() {
        // The progress dialog shown here is dismissed first in each of the three response
        // callbacks below, so a new callback must dismiss it too.
        showMdProgressDialog(false);
        loadData(HttpRequest.HttpMethod.POST, HMApi.CANCLEORDER, HMApi.getConfirmOrCancelParams(mTicketId, getReason()), new DravoroResponse<ConfirmBean>(ConfirmBean.class, this) {
            @Override
            protected void onSuccess(ConfirmBean result) {
                dismissMdProgressDialog();
                processConfrimOrCancleData(result);
                GTMUtils.pushEvent("Operation Page", "Operation Submitted", "Reject");
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                dismissMdProgressDialog();
                DialogUtils.showMessageDialog(RejectOrderActivity.this, msg);
                GTMUtils.pushEvent("Operation Page", "Operation Submitted", "Error_Reject");
            }

            @Override
            protected boolean onOtherError(DravoroBaseBean.Error error) {
                dismissMdProgressDialog();
                // Error codes that ErrorCodeBiz treats as a booking refresh get a status-change
                // dialog whose button leaves the screen. Returning true keeps the superclass
                // handler from also acting on it; other codes go to that handler.
                if (ErrorCodeBiz.isBookingRefresh(error.code)) {
                    DialogUtils.showBookingStatusChangeDialog(activity, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            onBackPressed();
                        }
                    });
                    return true;
                }
                return super.onOtherError(error);
            }

        });
    }

    private void processConfrimOrCancleData(ConfirmBean confirmBean) {
        // A null body does nothing and leaves the screen open.
        if (confirmBean == null) {
            return;
        }
        // On success both refresh events are posted before leaving, so the home and booking lists
        // can reload. On failure the server's error message is shown and the screen stays open for
        // another try.
        if (confirmBean.success) {
            EventBus.getDefault().post(new HomePageRefresh());
            EventBus.getDefault().post(new BookingPageRefresh());
            onBackPressed();
        } else {
            DialogUtils.showMessageDialog(RejectOrderActivity.this, confirmBean.error.message);
        }
    }

}
