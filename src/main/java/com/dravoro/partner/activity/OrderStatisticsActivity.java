/*
 * Shows a merchant's order statistics for one month. A year-and-month picker chooses a month
 * string in MM/yyyy form, and a GET request fetches one page of statistics for that month and
 * page. The response fills the year, month, order count, total price and currency headers and
 * hands the result to the list adapter. The picker callback, the retry path and the response
 * handler all share the month string mCurrentMonth and the page counter mPage, and choosing a new
 * month resets mPage to 1 before the request goes out. The picker, adapter and load indicator set
 * up in initView are used by every request, so initView has to run before initData.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.OrderStatisticsAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.OrderStatisticsBean;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.utils.TimeUtils;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.LoadingMoreView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Implements ReloadListener so the load indicator's retry action lands in reload().
 */
public class OrderStatisticsActivity extends BaseActivity implements LoadingMoreView.ReloadListener {

    @BindView(R.id.tv_current_year)
    TextView mCurrentYearTv;
    @BindView(R.id.tv_current_month)
    TextView mCurrentMonthTv;
    @BindView(R.id.tv_orders_number)
    TextView mOrdersNumberTv;
    @BindView(R.id.tv_total_price_currency)
    TextView mMerchantCurrencyTv;
    @BindView(R.id.tv_total_price)
    TextView mTotalPriceTv;
    @BindView(R.id.rv_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;

    /**
     * Set in initView and used by the response callbacks to show dialogs.
     */
    public Context mContext;
    /**
     * The month the next request asks for, as MM/yyyy; it stays null when the starter passed no
     * extra, and then the month row opens the picker on today.
     */
    private String mCurrentMonth;
    /**
     * The month the server named in its last result; reload prefers it over mCurrentMonth.
     */
    private String mCurrentMonthOnResult;
    /**
     * The 1-based page the next request asks for; processData moves it forward only while the
     * server reports more pages.
     */
    private int mPage = 1;
    private OrderStatisticsAdapter mAdapter;
    private TimePickerView mPickerView;
    /**
     * Same pattern as the intent extra and the server's month, so picker output can be compared
     * with mCurrentMonth as plain strings; for example, March 2024 becomes "03/2024".
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("MM/yyyy");

    /**
     * Pass the month as MM/yyyy, because onCurrentMonthClick parses it with that pattern.
     */
    public static void start(Context context, String currentMonth) {
        Intent intent = new Intent(context, OrderStatisticsActivity.class);
        intent.putExtra("current_month", currentMonth);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_orderstatistics);

        ButterKnife.bind(this);//bind Butterknife
        mContext = this;
        mCurrentMonth = getIntent().getStringExtra("current_month");
        mLoadIndicator.setLoadingMode(false);
        mLoadIndicator.setReloadListener(this);
        mAdapter = new OrderStatisticsAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        initDateSelect();
        GTMUtils.pushScreenName(this, "Statistics Screen", OrderStatisticsActivity.class.getSimpleName());

    }

    private void initDateSelect() {
        // The first two type flags leave only the year and month wheels, the empty labels drop the
        // unit captions, and the choice is limited to the range given by TimeUtils.
        mPickerView = new TimePickerBuilder(this, mTimeSelectListener)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.make_sure))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDate(Calendar.getInstance())
                .setRangDate(TimeUtils.getStartDate(), TimeUtils.getEndDate())
                .isDialog(true)
                .build();
    }

    private OnTimeSelectListener mTimeSelectListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            String format = mFormat.format(date);
            // Picking the month that is already shown returns early, so no duplicate request and
            // no analytics event are sent.
            if (TextUtils.equals(format, mCurrentMonth)) {
                return;
            }
            mCurrentMonth = format;
            // Starting again at page 1 means a failure now shows the error dialog instead of the
            // load-more error row.
            mPage = 1;
            mLoadIndicator.setLoadingMode(true);
            //Request statistics data
            initData();
            GTMUtils.pushEvent(ScreenConstant.STATISTICS_SCREEN, "Date Filter Chossen", mCurrentMonth);
        }
    };

    @OnClick(R.id.rl_current_month_layout)
    public void onCurrentMonthClick(View view) {
        // Defaults to today, otherwise reopens the picker on the current month parsed with the
        // same MM/yyyy pattern.
        Calendar c = Calendar.getInstance();
        if (!TextUtils.isEmpty(mCurrentMonth)) {
            Date date = TimeUtils.stringToDate(mCurrentMonth, "MM/yyyy");
            c.setTime(date);
        }
        mPickerView.setDate(c);
        mPickerView.show();
    }

    @Override
    public void reload() {
        // Before any result arrives, the retry keeps the month that was asked for.
        if (mCurrentMonthOnResult != null) {
            mCurrentMonth = mCurrentMonthOnResult;
        }
        initData();
    }

    @Override
    public void initData() {
       getNewsData();
    }

    private void getNewsData() {
        // Later pages show the adapter's load-more state 1 while loading; the first page relies on
        // the load indicator instead.
        if (mPage != 1) {
            mAdapter.showLoadMore(1);
        }
        loadData(HttpRequest.HttpMethod.GET, HMApi.STATISTICS, HMApi.getStatisticsQueryParameter(mCurrentMonth, mPage), new DravoroResponse<OrderStatisticsBean>(OrderStatisticsBean.class, this) {
            @Override
            protected void onSuccess(OrderStatisticsBean orderStatisticsBean) {
                mLoadIndicator.setLoadSuccessMode();
                processData(orderStatisticsBean);
            }

            @Override
            public void onFailed(HttpException e, String s) {
                mLoadIndicator.setLoadFailedMode();
                // A failure on a later page keeps the rows already shown and switches the footer
                // to state 2; a first-page failure shows the server message and the empty view.
                if (mPage > 1) {
                    mAdapter.showLoadMore(2);
                } else {
                    DialogUtils.showMessageDialog(mContext, s);
                    mAdapter.showEmptyDateModel();
                }
            }
        });
    }

    /**
     * Handles both outcomes of a parsed response: a null bean or a bean with success false leaves
     * the failed state and shows a dialog, while a successful result fills the list and headers
     * and sets up the next page.
     */
    protected void processData(OrderStatisticsBean statisticsBean) {
        if (statisticsBean == null) {
            DialogUtils.showLoadFailDialog(mContext);
            mLoadIndicator.setLoadFailedMode();
            return;
        }

        // The month is stored even when success is false, so a later retry asks for the month the
        // server last named.
        if (statisticsBean.result != null) {
            mCurrentMonthOnResult = statisticsBean.result.currentMonth;
        }

        if (statisticsBean.success && statisticsBean.result != null) {
            mAdapter.bindDataView(statisticsBean.result, mPage);
            int total_pages = statisticsBean.result.total_pages;
            int current_page = statisticsBean.result.current_page;
            // For example, total_pages 3 and current_page 1 set mPage to 2; on the last page mPage
            // is left as it is.
            if (total_pages > current_page) {
                mPage = ++current_page;
            }

            if (statisticsBean.result.currentMonth != null) {
                if (!TextUtils.isEmpty(statisticsBean.result.currentMonth)) {
                    // The server month is parsed to drop the leading zero, so "03/2024" shows as
                    // year "2024" and month "3".
                    DateTime dateTime = DateTime.parse(statisticsBean.result.currentMonth,
                            DateTimeFormat.forPattern("MM/yyyy"));
                    CommonUtil.setByTextView(mCurrentYearTv, String.valueOf(dateTime.getYear()));
                    CommonUtil.setByTextView(mCurrentMonthTv, String.valueOf(dateTime.getMonthOfYear()));
                }
            }
            CommonUtil.setByTextView(mOrdersNumberTv, statisticsBean.result.ordersNumber);
            CommonUtil.setByTextView(mTotalPriceTv, StringUtil.formatePrice(statisticsBean.result.totalPrice));
            // The currency label is the resource prefix followed by the merchant's currency code.
            CommonUtil.setByTextView(mMerchantCurrencyTv, getResources().getString(R.string.order_statistics_tv_merchantCurrency) + statisticsBean.result.merchantCurrency);
        } else {
            // The load-more footer is removed before the empty view is shown, so no loading row is
            // left under it.
            mAdapter.removeLoadMore();
            mAdapter.showEmptyDateModel();
            mLoadIndicator.setLoadFailedMode();
            DialogUtils.showMessageDialog(mContext, statisticsBean.error.message);
        }
    }
}
