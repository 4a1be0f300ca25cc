/*
 * Lists the reservations that match a searched order number and lets staff act on each one.
 * start() passes the keyword in an intent extra. initView binds the views and attaches the
 * adapter, and initData reads the keyword, shows it in the title and requests the list.
 * processBookingData fills the adapter from the response or shows an error. Cancel, edit-people
 * and no-show actions go through ReservationBookingActivity helpers with mCheckBookingStatus,
 * whose callback fetches the list again so the screen shows the new state.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;
import com.dravoro.partner.adapter.ReservationBookingAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.ReservationBookingBean;
import com.dravoro.partner.bean.ReservationBookingEntity;
import com.dravoro.partner.listener.CheckBookingStatus;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.dialog.ReservationBookingEditBottomDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

public class SearchReservationResultActivity extends BaseActivity
    implements ReservationBookingAdapter.ReservationBookingCallbacks {

  /**
   * Filled by ButterKnife.bind in initView through the generated _ViewBinding class, so neither
   * field is usable before initView runs.
   */
  @BindView(R.id.title_view) DravoroTitleView mTitle;
  @BindView(R.id.rv_recycleview) RecyclerView mRecyclerView;

  /**
   * Read from the "search_keyword" extra in initData. It is used both in the title and as the
   * order_no query value, so each reload after an action repeats the same search.
   */
  private String mSearchKeyword;
  private ReservationBookingAdapter mAdapter;

  /**
   * @param context 上下文
   * @param searchKeyword 搜索关键字
   */
  public static void start(Context context, String searchKeyword) {
    Intent intent = new Intent(context, SearchReservationResultActivity.class);
    // The "search_keyword" key must match the one initData reads, or the keyword arrives as null.
    intent.putExtra("search_keyword", searchKeyword);
    context.startActivity(intent);
  }

  @Override public void initView() {
    setContentView(R.layout.activity_redemption_search_result);
    // bind must follow setContentView, because the lookup needs the inflated layout to contain
    // title_view and rv_recycleview.
    ButterKnife.bind(this);
    mAdapter = new ReservationBookingAdapter(this);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override public void initData() {
    mSearchKeyword = getIntent().getStringExtra("search_keyword");
    // initData relies on mTitle and mAdapter, both set up in initView.
    mTitle.setTitleName(getString(R.string.title_search) + ":" + mSearchKeyword);
    getBookingListData();
  }

  /**
  * reservation list for the searched order number
  */
  private void getBookingListData() {
    // Both response callbacks dismiss this progress dialog, on success and on failure.
    showMdProgressDialog(true);
    RequestParams paramsJson = new RequestParams();
    // The keyword is sent as order_no, so the server filters reservations by order number.
    paramsJson.addQueryStringParameter("order_no", mSearchKeyword);
    DravoroHttpUtils.get(HMApi.RESERVATION_LIST, paramsJson,
        new DravoroResponse<ReservationBookingBean>(ReservationBookingBean.class, this) {

          @Override protected void onSuccess(ReservationBookingBean result) {
            dismissMdProgressDialog();
            processBookingData(result);
          }

          @Override public void onFailed(HttpException error, String msg) {
            dismissMdProgressDialog();
            DialogUtils.showMessageDialog(SearchReservationResultActivity.this, msg);
          }
        });
  }

  private void processBookingData(ReservationBookingBean bookingList) {
    if (bookingList == null) {
      // A null bean opens a message dialog with a null message, and the adapter is left unchanged.
      DialogUtils.showMessageDialog(this, null);
      return;
    }
    if (bookingList.success) {
      // A null result body passes a null reservation list to the adapter rather than skipping the
      // bind. The second argument is always 1 here.
      mAdapter.bindDataView(bookingList.result != null ? bookingList.result.reservations : null, 1);
      mAdapter.showLoadMore(3);
    } else {
      //load data fail
      DialogUtils.showMessageDialog(this, bookingList.error.message);
      // On failure the load-more footer is removed, so the list shows no load-more row after the
      // error dialog.
      mAdapter.removeLoadMore();
    }
  }

  @Override public void onCallPhoneClick(String phoneNumber) {
    DialogUtils.showCallPhoneDialog(this, phoneNumber);
  }

  @Override public void onCancelClick(ReservationBookingBean.ReservationsBean bookingInfo) {
    // Cancel is confirmed through the shared dialog. On completion mCheckBookingStatus reloads
    // this search.
    ReservationBookingActivity.showDealWithOrderDialog(this, HMApi.RESERVATION_CANCEL,
        bookingInfo.ticket_guid, R.string.fnb_reservation_cancel_dialog_title,
        R.string.fnb_reservation_cancel_dialog_msg, mCheckBookingStatus);
  }

  @Override public void onEditClick(ReservationBookingBean.ReservationsBean bookingInfo) {
    ReservationBookingEditBottomDialog reservationBookingEditBottomDialog =
        new ReservationBookingEditBottomDialog(bookingInfo);
    reservationBookingEditBottomDialog.show(getSupportFragmentManager());
    // The listener is attached after show(), so it only matters for choices made once the dialog
    // is open.
    reservationBookingEditBottomDialog.setEditCheckedListener(
        new ReservationBookingEditBottomDialog.OnEditCheckedListener() {
          @Override public void onEditActualPeoples(ReservationBookingBean.ReservationsBean bookingInfo, int actualPeoples) {
            ReservationBookingEntity requestParams = new ReservationBookingEntity();
            requestParams.ticket_guid = bookingInfo.ticket_guid;
            // The entered head count is sent as a string together with the reservation's
            // ticket_guid.
            requestParams.actual_peoples = String.valueOf(actualPeoples);
            ReservationBookingActivity.dealWithOrder(SearchReservationResultActivity.this,
                HMApi.FNB_EDIT_ACTUAL_PEOPLE, HMApi.createParamsJson(requestParams),
                mCheckBookingStatus);
          }

          @Override
          public void onMarkNoShowClick(ReservationBookingBean.ReservationsBean bookingInfo) {
            // Marking a no-show sends only the ticket_guid.
            ReservationBookingEntity requestParams = new ReservationBookingEntity();
            requestParams.ticket_guid = bookingInfo.ticket_guid;
            ReservationBookingActivity.dealWithOrder(SearchReservationResultActivity.this,
                HMApi.RESERVATION_MARK_NO_SHOW, HMApi.createParamsJson(requestParams),
                mCheckBookingStatus);
          }
        });
  }

  @Override public void onReloadListener() {

  }

  /**
   * Shared by the cancel, edit and no-show actions. It ignores isChange and info, and always
   * fetches the list again with the current keyword.
   */
  CheckBookingStatus mCheckBookingStatus = new CheckBookingStatus<DravoroBaseBean>(DravoroBaseBean.class) {

    @Override public void onBookingStatus(boolean isChange, DravoroBaseBean info) {
      getBookingListData();
    }
  };
}
