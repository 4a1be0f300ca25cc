/*
 * Takes a reservation order number, checks that the server has a matching reservation, and only
 * then opens SearchReservationResultActivity with it. On each edit the text watcher hides the
 * error line and sets the confirm button's style. The same style update runs once at setup, so an
 * empty field starts with the disabled style. search rejects special-symbol input locally and
 * otherwise sends a GET with the keyword as order_no. Empty or unsuccessful results and network
 * failures show a message in the error line instead.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;
import com.dravoro.partner.R2;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.ReservationBookingBean;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.view.DravoroButton;
import com.dravoro.partner.view.DravoroInputEditText;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

public class SearchReservationBookingActivty extends BaseActivity {
    @BindView(R2.id.con_search_layout)
    DravoroInputEditText mSearchEt;
    @BindView(R2.id.tv_error)
    TextView mErrorMsg;
    @BindView(R2.id.btn_confirm)
    DravoroButton mConfirmBtn;


    public static void start(Context context) {
        Intent intent = new Intent(context, SearchReservationBookingActivty.class);
        context.startActivity(intent);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_redemption_search);
        ButterKnife.bind(this);
        mSearchEt.addTextChangedListener(new DravoroInputEditText.DravoroTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Editing hides an earlier error at once; INVISIBLE keeps the view's space, so the
                // layout does not shift.
                mErrorMsg.setVisibility(View.INVISIBLE);
                updateInputContent(s);
            }
        });
        updateInputContent(mSearchEt.getText());
        //唤醒键盘
        CommonUtil.showSoftInput(this);
    }



    @Override
    public void initData() {

    }

    @OnClick(R2.id.btn_confirm)
    public void search() {
        // The keyword is trimmed before the symbol check, and the trimmed value is what the
        // request and the result screen get.
        final String searchKeyword = mSearchEt.getText().trim();
        if (StringUtil.isSpecialSymbol(searchKeyword)) {
            mErrorMsg.setVisibility(View.VISIBLE);
            mErrorMsg.setText(R.string.booking_search_input_error);
        } else {
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("order_no",searchKeyword);
            // This request only checks that results exist; the result screen receives just the
            // keyword, not the fetched reservations.
            DravoroHttpUtils.get(HMApi.RESERVATION_LIST,params,new DravoroResponse<ReservationBookingBean>(ReservationBookingBean.class,this) {
                @Override
                protected void onSuccess(ReservationBookingBean result) {
                    if (result.success && result.result != null && result.result.reservations != null && !result.result.reservations.isEmpty()) {
                        SearchReservationResultActivity.start(SearchReservationBookingActivty.this,searchKeyword);
                    } else {
                        mErrorMsg.setText(R.string.search_error_no_results);
                        mErrorMsg.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailed(HttpException error, String msg) {
                    mErrorMsg.setVisibility(View.VISIBLE);
                    mErrorMsg.setText(msg);
                }
            });
        }

    }

    private void updateInputContent(CharSequence str) {
        // Whitespace-only input counts as empty, matching the trimming that search applies.
        if (TextUtils.isEmpty(str.toString().trim())) {
            mConfirmBtn.setStyleDisable();
        } else {
            mConfirmBtn.setStyleFill();
        }
    }


}
