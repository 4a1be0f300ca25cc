/*
 * Shows the bookings that match a search keyword as a paged list and handles the confirm, modify,
 * alteration and reject actions from its rows. getBookingListData requests a page at mOffset, and
 * processBookingData binds it and advances the offset. mRequestSeq makes sure only the newest
 * request's response is used. Row actions first run BookingDetailActivity.checkBookingStatus and
 * show a refresh dialog if the booking changed. A BookingPageRefresh event, an old-style confirm
 * or the status-change dialog reloads from the first page.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.partner.R;
import com.dravoro.partner.R2;
import com.dravoro.partner.adapter.BookingPageAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.BookingDetailBean;
import com.dravoro.partner.bean.BookingInfoBean;
import com.dravoro.partner.bean.BookingListBean;
import com.dravoro.partner.biz.AlterModifyBiz;
import com.dravoro.partner.biz.OrderConfirmStatusBiz;
import com.dravoro.partner.event.BookingPageRefresh;
import com.dravoro.partner.listener.CheckBookingStatus;
import com.dravoro.partner.listener.OnOldConfirmBookingClickListener;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.view.DravoroTitleView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchBookingResultActivity extends BaseActivity implements BookingPageAdapter.BookingListPageCallbacks {
    @BindView(R2.id.title)
    DravoroTitleView mTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private BookingPageAdapter mAdapter;
    private String mSearchKeyword;
    /**
     * Offset of the next page to request. It grows by HMApi.LIMIT_SIZE after each used successful
     * page and goes back to 0 on a full refresh.
     */
    int mOffset = 0;
    /**
     * Sequence number of the latest list request; responses to earlier requests are ignored.
     */
    private int mRequestSeq = 0;

    public static void start(Context context, String searchKeyword) {
        Intent intent = new Intent(context, SearchBookingResultActivity.class);
        intent.putExtra("search_keyword", searchKeyword);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_redemption_search_result);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; onBookingRefresh receives events only while the
        // screen is registered.
        EventBus.getDefault().register(this);

        mAdapter = new BookingPageAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mSearchKeyword = intent.getStringExtra("search_keyword");
        mTitle.setTitleName(getString(R.string.title_search) + ":" + mSearchKeyword);

        getBookingListData(true);
    }

    private void getBookingListData(boolean isAllRefresh) {
        // A full refresh restarts at offset 0, while false keeps the current offset. For example,
        // after two successful pages mOffset is 2 × LIMIT_SIZE, and onReloadListener asks for that
        // same third page again.
        if (isAllRefresh) {
            mOffset = 0;
        }
        // The adapter's loading state is shown only for the first page; later pages show only the
        // progress dialog.
        if (mOffset == 0) {
            mAdapter.showLoadingData();
        }
        showMdProgressDialog(true);
        // Each call takes a new sequence number, and the callbacks compare it with mRequestSeq. A
        // slow earlier response, such as an old page still in flight when a full refresh starts,
        // then neither binds data nor advances mOffset. The progress dialog is still dismissed for
        // every response.
        final int requestSeq = ++mRequestSeq;
        loadData(HttpRequest.HttpMethod.GET, HMApi.BOOKING_LIST,
                HMApi.getBookingListParams(mOffset, mSearchKeyword),
                new DravoroResponse<BookingListBean>(BookingListBean.class, this) {
                    @Override
                    protected void onSuccess(BookingListBean result) {
                        dismissMdProgressDialog();
                        if (requestSeq == mRequestSeq) {
                            processBookingData(result);
                        }
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        dismissMdProgressDialog();
                        if (requestSeq == mRequestSeq) {
                            DialogUtils.showMessageDialog(SearchBookingResultActivity.this, msg);
                        }
                    }
                });
    }

    /**
     * 解析资料
     *
     * @param bookingList
     */
    private void processBookingData(BookingListBean bookingList) {
        if (bookingList == null) {
            DialogUtils.showMessageDialog(this, null);
        } else {
            if (bookingList.success) {
                // The page is bound with the offset it was requested at, and mOffset is advanced
                // only afterwards, so the next request asks for the following page. A null result
                // passes null bookings.
                mAdapter.bindDataView(bookingList.result != null ? bookingList.result.bookings : null, mOffset);
                mOffset += HMApi.LIMIT_SIZE;
            } else {
                DialogUtils.showMessageDialog(this, bookingList.error.message);
                mAdapter.removeLoadMore();
            }
        }
    }

    @Override
    public void onConfirmClickListener(final BookingInfoBean info) {
        // Only an unchanged booking goes on to confirmBooking, and it receives the callback's
        // booking_info rather than the row's data.
        BookingDetailActivity.checkBookingStatus(this, info.ticket_id, info, new CheckBookingStatus<BookingDetailBean.ResultBean>(BookingDetailBean.ResultBean.class) {

            @Override
            public void onBookingStatus(boolean isChange, BookingDetailBean.ResultBean info) {
                if (isChange) {
                    showBookingStatusChangeDialog();
                } else {
                    confirmBooking(info.booking_info);
                }
            }
        });
    }

    /**
     * 处理确认订单的行为
     */
    private void confirmBooking(BookingInfoBean info) {
        // Old-style confirmable bookings are confirmed in a dialog that reloads the list on
        // success or refresh, and new-style ones open ConfirmOrderActivity. Any other confirmable
        // value does nothing.
        if (OrderConfirmStatusBiz.isBookingConfirmableOld(info.confirmable)) {
            DialogUtils.showOldConfirmDialog(this, info.ticket_id, new OnOldConfirmBookingClickListener() {
                @Override
                public void onConfirmSuccess() {
                    getBookingListData(true);
                }

                @Override
                public void onBookingRefresh() {
                    getBookingListData(true);
                }
            });
        } else if (OrderConfirmStatusBiz.isBookingConfirmableNew(info.confirmable)) {
            ConfirmOrderActivity.start(this, info);
        }
    }

    @Override
    public void onModifyClickListener(BookingInfoBean info) {
        // Modify opens ConfirmOrderActivity directly, with no status check.
        ConfirmOrderActivity.start(this, info);
    }

    @Override
    public void onApplicationClickListener(final BookingInfoBean info, boolean isPending) {
        // A non-pending request opens the alteration screen from the row data. A pending one is
        // status-checked first and then uses the callback's ticket id and confirmable.
        if (!isPending) {
            AlterBookingDetailActivity.start(this, info.ticket_id, AlterModifyBiz.getOperateType(info.confirmable));
        } else {
            BookingDetailActivity.checkBookingStatus(this, info.ticket_id, info, new CheckBookingStatus<BookingDetailBean.ResultBean>(BookingDetailBean.ResultBean.class) {

                @Override
                public void onBookingStatus(boolean isChange, BookingDetailBean.ResultBean info) {
                    if (isChange) {
                        showBookingStatusChangeDialog();
                    } else {
                        String ticket_id = info.booking_info.ticket_id;
                        int operateType = AlterModifyBiz.getOperateType(info.booking_info.confirmable);
                        AlterBookingDetailActivity.start(SearchBookingResultActivity.this, ticket_id, operateType);
                    }
                }
            });
        }
    }

    @Override
    public void onRejectClickListener(final BookingInfoBean info) {
        BookingDetailActivity.checkBookingStatus(this, info.ticket_id, info, new CheckBookingStatus<BookingDetailBean.ResultBean>(BookingDetailBean.ResultBean.class) {

            @Override
            public void onBookingStatus(boolean isChange, BookingDetailBean.ResultBean info) {
                if (isChange) {
                    showBookingStatusChangeDialog();
                } else {
                    RejectOrderActivity.start(SearchBookingResultActivity.this, info.booking_info.ticket_id);
                }
            }
        });
    }

    /**
     * Language, contact-link and item clicks from the adapter do nothing on this screen.
     */
    @Override
    public void onLanguageClickListener() {

    }

    @Override
    public void onJumpEmailPhoneClickListener(String text) {

    }

    @Override
    public void onReloadListener() {
        getBookingListData(false);
    }

    @Override
    public void OnItemClickListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showBookingStatusChangeDialog() {
        DialogUtils.showBookingStatusChangeDialog(this, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The dialog's button reloads the whole list from offset 0.
                getBookingListData(true);
            }
        });
    }

    @Subscribe
    public void onBookingRefresh(BookingPageRefresh msg) {
        getBookingListData(true);
    }
}
