/*
 * Builds MaterialDialog prompts shared across screens. These cover a progress spinner, message
 * boxes, a login-expired redirect, SSL error prompts, a permission-settings prompt, booking
 * confirmation backed by a POST request, a filterable country-code picker and a permission list.
 * Most methods build and show the dialog at once; createProgressDialog,
 * showRequestPermissionDialog and showCheckPermissionDialog return a dialog or builder for the
 * caller to keep. showProgressDialog and dismissProgressDialog share one static field, so they
 * must be called as a pair. postConfirmBooking casts its activity to BaseActivity and routes each
 * request outcome to the progress dialog, a message dialog, analytics or the caller's listener.
 */
package com.dravoro.partner.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dravoro.library.view.treelist.Node;
import com.dravoro.partner.R;
import com.dravoro.partner.activity.LoginActivity;
import com.dravoro.partner.adapter.CountryListAdapter;
import com.dravoro.partner.base.ActivityManager;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.CountryInfosBean;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.PostResultBean;
import com.dravoro.partner.biz.CountryBiz;
import com.dravoro.partner.biz.ErrorCodeBiz;
import com.dravoro.partner.biz.RuntimePermissionBiz;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.listener.OnOldConfirmBookingClickListener;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.view.DravoroInputEditText;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * <pre>
 * 公共dialog提取
 *
 * </pre>
 */

public class DialogUtils {
    /**
     * Holds only the dialog from the latest showProgressDialog call. A second show overwrites the
     * reference, so dismissProgressDialog can only close the most recent spinner.
     */
    private static MaterialDialog mMaterialDialog;


    /**
     * <pre>
     * 加载框
     * </pre>
     */
    public static void showProgressDialog(Context context) {
        // Neither the back key nor an outside touch closes this spinner, so the caller must call
        // dismissProgressDialog.
        mMaterialDialog = new MaterialDialog.Builder(context).content(R.string.loading)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build();
        mMaterialDialog.show();
    }

    public static void dismissProgressDialog() {
        // The field is not cleared after dismissal, so later calls dismiss the same dialog again.
        // Any exception from dismiss is printed instead of thrown.
        if (mMaterialDialog != null) {
            try {
                mMaterialDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

  /**
   * <pre>
   * 验证弹窗
   * </pre>
   */
  public static Dialog verificationDialog(Context context, String times) {
    // The builder inflates the custom layout, and getCustomView hands it back so the
    // redemption-time text can be set before showing.
    MaterialDialog dialog = new MaterialDialog.Builder(context)
        .customView(R.layout.dialog_confirm_order, true)
        .negativeText(context.getString(R.string.dialog_close))
        .negativeColorRes(R.color.global_color_nornal)
        .build();
    View dialogView = dialog.getCustomView();
    TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_redemption_time);
    // A null or empty times value keeps the layout's own text.
    if (!TextUtils.isEmpty(times)) {
      tv_msg.setText(times);
    }
    dialog.show();
    return dialog;
  }


  public static Dialog showLoadFailDialog(Context context) {
    // Passes through the int and String overloads to the three-argument version with cancelable
    // set to true.
    return showMessageDialog(context, R.string.load_fail);
  }

  public static Dialog showMessageDialog(Context context, int contentStr) {
    // A null context returns null before the string resource is resolved, so callers must handle a
    // null dialog.
    if(context == null) {
      return null;
    }
    return showMessageDialog(context, context.getString(contentStr));
  }

  public static Dialog showMessageDialog(Context context, String content) {
    return showMessageDialog(context, content, true);
  }

  public static Dialog showMessageDialog(Context context, String content, boolean cancelable) {
    if(context == null) {
      return null;
    }
    // Null or empty content falls back to the load-fail string, so the box never appears blank.
    if (TextUtils.isEmpty(content)) {
      content = context.getString(R.string.load_fail);
    }
    MaterialDialog materialDialog = new MaterialDialog.Builder(context).content(
            content)
        .positiveText(context.getString(R.string.make_sure))
        .positiveColorRes(R.color.global_color_nornal)
        .build();

    // When cancelable is true the builder defaults apply. False blocks both back-press and outside
    // touch, leaving the confirm button as the only way out.
    if(!cancelable) {
      materialDialog.setCanceledOnTouchOutside(false);
      materialDialog.setCancelable(false);
    }
    // A failure in show is only printed, and the dialog object is still returned.
    try {
      materialDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return materialDialog;
  }

    /**
     * <pre>
     * 登录失效确定登录Dialog
     * </pre>
     */
    public static void loginWithLoginFailed(final Activity activity, String message) {
        // Outside LoginActivity the second check replaces any given message with the expired-login
        // text. A caller's message therefore appears only on the login screen. For example,
        // passing "Session ended" from another activity still shows the expired-login string.
        if (TextUtils.isEmpty(message)) {
            message = activity.getString(R.string.logininfo_dated);
        }
        if (!(activity instanceof LoginActivity)) {
            message = activity.getString(R.string.logininfo_dated);
        }

        new MaterialDialog.Builder(activity).content(message)
                .positiveText(activity.getString(R.string.login_bt))
                .positiveColorRes(R.color.global_color_nornal)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // On the login screen itself, closing the dialog is all that is needed.
                        if(activity instanceof LoginActivity) {
                            return;
                        }
                        // Every tracked activity is popped first, then LoginActivity starts with
                        // CLEAR_TOP and this activity finishes. This way the back key cannot
                        // return to a screen whose login has expired.
                        ActivityManager.getActivityManager().popAllActivity();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                })
                .build()
                .show();
    }

    /**
     * <pre>
     * SSL 握手超时时弹出提示
     * </pre>
     */
    public static boolean processSslError(Context context, HttpException e) {
        // False means nothing was shown, which is the case for a null context, a null exception or
        // an empty message; the caller keeps its own error handling.
        if (e == null || TextUtils.isEmpty(e.getMessage()) || context == null) {
            return false;
        }
        // Detection is a substring match on the exception text. Any other SSL failure wording
        // returns false without a dialog.
        if (e.getMessage().contains("SSL handshake timed out")) {
            new MaterialDialog.Builder(context).content(R.string.tls_error_msg)
                    .positiveText(R.string.make_sure)
                    .positiveColorRes(R.color.global_color_nornal)
                    .typeface(FontFacade.get65STypeface(), FontFacade.get45STypeface())
                    .theme(Theme.LIGHT)
                    .cancelable(false)
                    .show();
            return true;
        }
        return false;
    }

  /**
   * Lets the user decide on a WebView SSL error. Continue calls proceed on the handler, while back
   * cancels the load and finishes the activity.
   */
  public static void showSslErrorDialog(final Activity context,final SslErrorHandler handler) {
    new MaterialDialog.Builder(context)
        .theme(Theme.LIGHT)
        .title(R.string.common_ssl_error_title)
        .content(R.string.common_ssl_error_content)
        .positiveText(R.string.common_continue)
        .negativeText(R.string.common_back)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            handler.proceed();
          }
        })
        .onNegative(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            handler.cancel();
            context.finish();
          }
        })
        .typeface(FontFacade.get65STypeface(), FontFacade.get45STypeface())
        .positiveColorRes(R.color.global_color_nornal)
        .negativeColorRes(R.color.black_87)
        .build()
        .show();
  }

  /**
   * Built but not shown; the caller owns show and dismiss. Outside touches never close it, and
   * cancleable controls only whether the back key does.
   */
  public static MaterialDialog createProgressDialog(Context context, boolean cancleable) {
        return new MaterialDialog.Builder(context).progress(true, 0)
                .progressIndeterminateStyle(true)
                .cancelable(cancleable)
                .canceledOnTouchOutside(false)
                .theme(Theme.LIGHT)
                .build();
    }


    /**
     * The dialog is returned unshown. The two explanation strings are joined by a blank line, and
     * the positive button opens the app's settings page through RuntimePermissionBiz.
     */
    public static MaterialDialog showRequestPermissionDialog(final Context context) {
        String content = context.getString(R.string.runtime_permission_setting_content) + "\n\n" + context.getString(R.string.runtime_permission_setting_content_guide);
        return new MaterialDialog.Builder(context).theme(Theme.LIGHT)
                .iconRes(R.drawable.vector_camera_blue)
                .title(R.string.runtime_permission_title)
                .content(content)
                .positiveText(R.string.runtime_permission_setting_jump)
                .negativeText(R.string.runtime_permission_later)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        RuntimePermissionBiz.goSetting(dialog.getContext(), null);
                    }
                })
                .positiveColorRes(R.color.global_color_nornal)
                .negativeColorRes(R.color.black_87)
                .theme(Theme.LIGHT)
                .build();
    }
    /**
     * <pre>
     * 验证订单
     * </pre>
     */
    public static void showOldConfirmDialog(final Activity activity, final String ticketId, final OnOldConfirmBookingClickListener listener) {
        // The confirm handler dismisses first and then reads the input. It submits only when the
        // custom view's root is itself an EditText, and the text is trimmed before posting.
        new MaterialDialog.Builder(activity)
                .title(R.string.confirmorder_dialog_tv_title)
                .customView(R.layout.confirmorder_dialog, true)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.global_color_nornal)
                .negativeText(R.string.dialog_close)
                .negativeColorRes(R.color.black_87)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (dialog.getCustomView() instanceof EditText) {
                            EditText et = (EditText) dialog.getCustomView();
                            String input = et.getText().toString().trim();
                            postConfirmBooking(activity, ticketId, input, listener);
                        }
                    }
                }).show();
    }

    /**
     * The activity must be a BaseActivity, or the cast throws. Every response path closes the
     * progress dialog opened here before doing anything else.
     */
    public static void postConfirmBooking(Activity activity, String ticketId, String input, final OnOldConfirmBookingClickListener listener) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showMdProgressDialog(false);
        ((BaseActivity) activity).loadData(HttpRequest.HttpMethod.POST, HMApi.CONFIRMORDER, HMApi.getConfirmOrCancelParams(ticketId, input), new DravoroResponse<PostResultBean>(PostResultBean.class, activity) {
            @Override
            protected void onSuccess(PostResultBean respBean) {
                ((BaseActivity) activity).dismissMdProgressDialog();
                // A null body closes the spinner but shows no message, calls no listener and sends
                // no analytics event.
                if (respBean == null) {
                    return;
                }
                // On success only the listener is told. Otherwise the server's error message is
                // shown, and showMessageDialog substitutes the load-fail text if it is empty.
                if (respBean.success) {
                    if (listener != null) {
                        listener.onConfirmSuccess();
                    }
                } else {
                    DialogUtils.showMessageDialog(activity, respBean.error.message);
                }
                // The same analytics event is sent for a success and for a server-reported
                // failure. Network failures send the separate Error_F_Confirm label instead.
                GTMUtils.pushEvent("Operation Page",
                    "Operation Submitted",
                    "F_Confirm"
                );
            }

            @Override
            public void onFailed(HttpException e, String s) {
                ((BaseActivity) activity).dismissMdProgressDialog();
                DialogUtils.showLoadFailDialog(activity);
              GTMUtils.pushEvent("Operation Page",
                  "Operation Submitted",
                  "Error_F_Confirm"
              );
            }

            @Override
            protected boolean onOtherError(DravoroBaseBean.Error error) {
                ((BaseActivity) activity).dismissMdProgressDialog();
                // Booking-refresh codes are shown as a status-changed dialog, and true marks the
                // error as handled. The listener's onBookingRefresh runs only after the user taps
                // OK, and any other code goes to the superclass handling.
                if (ErrorCodeBiz.isBookingRefresh(error.code)) {
                    showBookingStatusChangeDialog(activity, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (listener != null) {
                                listener.onBookingRefresh();
                            }
                        }
                    });
                    return true;
                }
                return super.onOtherError(error);
            }
        });
    }

    //show 订单状态有变化对话框
    public static void showBookingStatusChangeDialog(Activity activity, MaterialDialog.SingleButtonCallback callback) {
        // The callback is attached only to the OK button, so closing the dialog any other way does
        // not run it.
        new MaterialDialog.Builder(activity).title(R.string.booking_info_updated_title)
                .content(R.string.booking_info_updated_msg)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.global_color_nornal)
                .onPositive(callback).show();
    }
    /**
     * <pre>
     * 国家码选择弹框
     * </pre>
     */
    public static void showCountryCodeDialog(final Context context, final String filterStr, final AfterSelectCountryCode afterSelectCountryCode) {
        // Inflated without a parent because the dialog hosts the view.
        final View v = LayoutInflater.from(context)
                .inflate(R.layout.dialog_country_choose, null);
        ListView lv_country = (ListView) v.findViewById(R.id.dialog_lv_country);
        final MaterialEditText etv_filter_country = (MaterialEditText) v.findViewById(R.id.dialog_etv_country_filter);
        final TextView empty_tv = (TextView) v.findViewById(R.id.dialog_tv_country_empty);
        etv_filter_country.setTypeface(FontFacade.get45STypeface());
        // The view is not wrapped in a scroll view because the ListView scrolls by itself.
        final MaterialDialog dialog = new MaterialDialog.Builder(context).title(R.string
                .dialog_select_countrycode_title)
                .customView(v, false)
                .typeface(FontFacade.get65STypeface(), FontFacade.get45STypeface())
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etv_filter_country.getWindowToken(), InputMethodManager
                                .HIDE_NOT_ALWAYS);
                    }
                })
                .theme(Theme.LIGHT)
                .build();
        // Flag 2 makes getCountryNameIndex match filterStr against countryRegion rather than
        // countryName. The adapter receives -1 when there is no match.
        CountryInfosBean countryInfosBean = CountryBiz.getCountryCodeBean(context);
        final CountryListAdapter adapter = new CountryListAdapter(context, countryInfosBean, getCountryNameIndex
                (countryInfosBean, filterStr, 2), 2, new OnItemChoiced() {
            // A choice closes the dialog first, then passes the string to the optional callback.
            @Override
            public void onChoiced(String info) {
                dialog.dismiss();
                if (afterSelectCountryCode != null) {
                    afterSelectCountryCode.afterSelectCountryCode(info);
                }
            }
        }, new CountryListAdapter.OnFilter() {
            @Override
            public void onfilter(int count) {
                // A filter result of zero rows shows the empty-state text; any other count hides
                // it.
                if(count == 0) {
                    empty_tv.setVisibility(View.VISIBLE);
                } else {
                    empty_tv.setVisibility(View.GONE);
                }
            }
        });
        etv_filter_country.setHint(R.string.dialog_search_countrycode_hint);
        lv_country.setAdapter(adapter);
        // Every edit re-runs the adapter's Filter with the current text, which in turn reports its
        // count to onfilter.
        etv_filter_country.addTextChangedListener(new DravoroInputEditText.DravoroTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s);
            }
        });

        dialog.show();
    }

    /**
     * <pre>
     * 根据名称或区号，返回在集合中的位置
     * STDFlag 为 1 时按国家名称匹配，否则按区号匹配
     * </pre>
     */
    private static int getCountryNameIndex(CountryInfosBean countryInfosBean, String searStr, int STDFlag) {
        // Returns the first matching position, or -1 for a null bean, a null list or no match.
        // STDFlag 1 compares names, and any other value compares region codes. For example,
        // searching "X" with flag 2 returns the index of the first entry whose countryRegion
        // equals "X". With TextUtils.equals, a null searStr matches the first entry whose field is
        // null.
        if (countryInfosBean == null) {
            return -1;
        }
        if(countryInfosBean.country == null){
            return -1;
        }
        for (int i = 0; i < countryInfosBean.country.size(); i++) {
            if (STDFlag == 1) {
                if (TextUtils.equals(searStr, countryInfosBean.country
                        .get(i).countryName)) {
                    return i;
                }
            } else {
                if (TextUtils.equals(searStr, countryInfosBean.country
                        .get(i).countryRegion)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * <pre>
     * 权限列表弹窗
     * </pre>
     */
    public static MaterialDialog.Builder showCheckPermissionDialog(Context context, boolean show, String accountType,
                                                                   String accountName, List<Node> permissionData) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check_permission, null);
        TextView tv_account_type = (TextView) view.findViewById(R.id.tv_account_type);
        TextView tv_account_name = (TextView) view.findViewById(R.id.tv_account_name);
        RecyclerView rv_permission = (RecyclerView) view.findViewById(R.id.rv_permission);
        rv_permission.setNestedScrollingEnabled(false);
        // An empty type is set as-is. "email" and "phone" map to their own labels, and any other
        // value shows the username label.
        if (TextUtils.isEmpty(accountType)) {
            tv_account_type.setText(accountType);
        } else {
            if (TextUtils.equals(accountType, "email")) {
                tv_account_type.setText(R.string.account_type_email);
            } else if (TextUtils.equals(accountType, "phone")) {
                tv_account_type.setText(R.string.account_type_phone);
            } else {
                tv_account_type.setText(R.string.account_type_username);
            }
        }
        // A null or empty name keeps the layout's own text.
        if (!TextUtils.isEmpty(accountName)) {
            tv_account_name.setText(accountName);
        }

        // Each row uses the platform two-line layout with the node name in text1. text2 is set
        // from node.bean only when the bean is a String.
        CommonAdapter<Node> listAdapter = new CommonAdapter<Node>(context, android.R.layout.simple_list_item_2, permissionData) {
            @Override
            protected void convert(ViewHolder viewHolder, Node node, int position) {
                viewHolder.setTextColorRes(android.R.id.text1, R.color.disable_color);
                viewHolder.setTextColorRes(android.R.id.text2, R.color.black_87);
                viewHolder.setText(android.R.id.text1, node.getName());
                if (node.bean instanceof String) {
                    String desc = (String) node.bean;
                    viewHolder.setText(android.R.id.text2, desc);
                }
            }
        };
        rv_permission.setAdapter(listAdapter);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // When show is true the dialog is a read-only view with just a close button. When false it
        // becomes a double-confirm with apply and cancel buttons.
        builder.title(show ? R.string.dialog_account_info_title_check_permissions : R.string
                .dialog_account_info_title_double_confirm);
        builder.customView(view, false);
        if (show) {
            builder.negativeText(R.string.dialog_close);
        } else {
            builder.positiveText(R.string.filter_btn_text_apply);
            builder.negativeText(R.string.cancel);
        }

        builder.positiveColorRes(R.color.global_color_nornal);
        builder.negativeColorRes(R.color.black_87);

        // The dialog is shown here, before the builder is returned.
        builder.show();
        return builder;
    }

    /**
     * <pre>
     * 拨打电话弹窗
     * </pre>
     */
    public static void showCallPhoneDialog(final Activity activity, final String content) {
        // Confirming dials only when StringUtil.isMobile accepts the content; otherwise the dialog
        // simply closes.
        new MaterialDialog.Builder(activity).content(content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .positiveColorRes(R.color.global_color_nornal)
                .negativeColorRes(R.color.black_87)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (StringUtil.isMobile(content)) {
                            Intent intent = CommonUtil.newPhoneIntent(content);
                            CommonUtil.startActivityCheckIntent(activity,intent);
                        }
                    }
                }).show();
    }
    /**
     * Receives, unchanged, the string that the adapter passed to OnItemChoiced.
     */
    public interface AfterSelectCountryCode {
        /**
         * 选择国家完成后的回调
         *
         * @param str 国家区码
         */
        void afterSelectCountryCode(String str);
    }

    /**
     * Implemented inside showCountryCodeDialog and handed to CountryListAdapter to report the
     * tapped row.
     */
    public interface OnItemChoiced {
        void onChoiced(String countryCode);
    }
}
