/*
 * Lets the user type a keyword and checks whether it matches any bookings or redemptions,
 * depending on the search type passed in the intent. Typing hides the error text and restyles the
 * confirm button. confirm rejects keywords with special symbols, picks the endpoint and parameters
 * for the search type, and opens the matching result screen with the keyword only when the server
 * returns at least one item. In every other case the no-results message or the server's message
 * appears under the field.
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
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.SearchResultBean;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.view.DravoroButton;
import com.dravoro.partner.view.DravoroInputEditText;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 预约搜索
 */
public class BookingSearchActivty extends BaseActivity {
    @BindView(R.id.con_search_layout)
    DravoroInputEditText mSearchEt;
    @BindView(R.id.tv_error)
    TextView mErrorMsg;
    @BindView(R.id.btn_confirm)
    DravoroButton mConfirmBtn;


    /**
     * Values for the "search_type" extra; they choose the endpoint, the parameters and the result
     * screen.
     */
    public static final int SEARCH_TYPE_BOOKING = 1;
    public static final int SEARCH_TYPE_REDEMPTION = 2;

    private int mSearchType;

    public static void start(Context context, int searchType) {
        Intent intent = new Intent(context, BookingSearchActivty.class);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_redemption_search);
        ButterKnife.bind(this);
        mSearchEt.addTextChangedListener(new DravoroInputEditText.DravoroTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mErrorMsg.setVisibility(View.INVISIBLE);
                updateInputContent(s);
            }
        });
        // A missing extra falls back to booking search.
        mSearchType = getIntent().getIntExtra("search_type", SEARCH_TYPE_BOOKING);
        // Sets the button style for any text already present, since the watcher only reacts to
        // later changes.
        updateInputContent(mSearchEt.getText());
        CommonUtil.showSoftInput(this);
    }

    @Override
    public void initData() {
        // Nothing
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {

        final String searchKeyword = mSearchEt.getText().toString().trim();

        // The symbol check runs on the trimmed keyword; a rejected keyword sends no request.
        if (StringUtil.isSpecialSymbol(searchKeyword)) {
            mErrorMsg.setVisibility(View.VISIBLE);
            mErrorMsg.setText(R.string.booking_search_input_error);
            return;
        }

        // Captured as final so the response callbacks see the type fixed at the moment of
        // submission.
        final boolean isBookingList = mSearchType == SEARCH_TYPE_BOOKING;
        String path = isBookingList ? HMApi.BOOKING_LIST : HMApi.REDEEM_LIST;
        RequestParams params = isBookingList ? HMApi.getBookingListParams(0, searchKeyword) : HMApi.getRedemptionSearchParams(searchKeyword);
        loadData(HttpRequest.HttpMethod.GET, path, params, new DravoroResponse<SearchResultBean>(SearchResultBean.class, this) {
            @Override
            protected void onSuccess(SearchResultBean result) {
                // A false success flag and a null result both end in the same no-results message
                // as an empty list.
                if (result.success && result.result != null) {
                    if (isBookingList) {
                        if (result.result.bookings != null && result.result.bookings.size() > 0) {
                            SearchBookingResultActivity.start(BookingSearchActivty.this, searchKeyword);
                            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Search Submitted", "Success");
                        } else {
                            mErrorMsg.setText(R.string.search_error_no_results);
                            mErrorMsg.setVisibility(View.VISIBLE);
                            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Search Submitted", "Failed");
                        }
                    } else if (mSearchType == SEARCH_TYPE_REDEMPTION) {
                        if (result.result.redemption != null && result.result.redemption.size() > 0) {
                            SearchRedemptionResultActivity.start(BookingSearchActivty.this, searchKeyword);
                        } else {
                            mErrorMsg.setText(R.string.search_error_no_results);
                            mErrorMsg.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    mErrorMsg.setText(R.string.search_error_no_results);
                    mErrorMsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                mErrorMsg.setText(msg);
                mErrorMsg.setVisibility(View.VISIBLE);
                if (isBookingList) {
                    GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Search Submitted", "Failed");
                }
            }
        });
        // Pushed as soon as the request is sent, before any response, so every valid booking
        // search records it whatever the outcome.
        if (isBookingList) {
            GTMUtils.pushEvent(ScreenConstant.BOOKING_LIST_PAGE, "Search Selected");

        }
    }

    /**
     * Trimming means whitespace-only input gets the disabled style.
     */
    private void updateInputContent(CharSequence content) {
        if (TextUtils.isEmpty(content.toString().trim())) {
            mConfirmBtn.setStyleDisable();
        } else {
            mConfirmBtn.setStyleFill();
        }
    }
}
