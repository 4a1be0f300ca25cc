/*
 * Shows the account tab: the user's name, the app, email and booking-report languages, a print
 * on/off switch, and entries for about, cooperation, child accounts and sign-out. User info comes
 * from the activity-scoped MainPageViewModel: initData observes its success and error LiveData,
 * and getNewsData asks it to load. Pull to refresh stays disabled until one of those answers
 * arrives. One action sheet handles every language pick. An app language change restarts
 * MainActivity, while email and booking-report languages are posted together and recorded in
 * CommonUtil only when the reply reports success. Sign-out posts the push token to be disabled,
 * blanks the stored tokens and then kills the process.
 */
package com.dravoro.partner.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.partner.MainActivity;
import com.dravoro.partner.R;
import com.dravoro.partner.activity.AboutActivity;
import com.dravoro.partner.activity.AccountManagerActivity;
import com.dravoro.partner.base.BaseFragment;
import com.dravoro.partner.bean.PostResultBean;
import com.dravoro.partner.bean.UserInfoResultBean;
import com.dravoro.partner.biz.AccountBiz;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.data.AccountInfoEntity;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LanguageUtil;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.SPUtils;
import com.dravoro.partner.view.LoadIndicatorView;
import com.dravoro.partner.view.dialog.ActionSheetDialog;
import com.dravoro.partner.view.viewpage.CircularImage;
import com.dravoro.partner.viewmodel.BookingPageViewModel;
import com.dravoro.partner.viewmodel.MainPageViewModel;
import com.dravoro.partner.viewmodel.RedemPageViewModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserPageFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;
    @BindView(R.id.sw_print)
    Switch mPrintSwitch;
    @BindView(R.id.iv_user_avatar)
    CircularImage mUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mUsernameTv;
    @BindView(R.id.rl_child_account_layout)
    RelativeLayout mChildAccountLayout;
    @BindView(R.id.tv_change_app_language)
    TextView mAppLanguageTv;
    @BindView(R.id.rl_change_app_language_layout)
    RelativeLayout mAppLanguageLayout;
    @BindView(R.id.userpage_rl_cooperation_tv)
    TextView mCooperationTv;
    @BindView(R.id.userpage_rl_about_tv)
    TextView mAboutTv;
    @BindView(R.id.userpage_rl_quit_tv)
    TextView mQuitTv;
    @BindView(R.id.tv_email_text)
    TextView mEmailLanguageTv;
    @BindView(R.id.tv_booking_text)
    TextView mBookingLanguageTv;
    @BindView(R.id.rl_email_language_layout)
    RelativeLayout mEmailLanguageLayout;
    @BindView(R.id.rl_booking_language_layout)
    RelativeLayout mBookingLanguageLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private DisplayImageOptions options;
    /**
     * Display texts of the email and booking-report languages. A pick is written here before the
     * server answers, so until a success these can differ from the confirmed symbols kept in
     * CommonUtil.
     */
    private String mEmailLanuage, mBookingReportLanuage;
    private List<String> mAppLanguageList = new ArrayList<>();
    private List<String> mEmailBookingLanguageList = new ArrayList<>();
    /**
     * Last known state of the print switch, compared with each new checked state so that only a
     * real change flags the account cache for reload.
     */
    private boolean mDefaultPrintOpen = false;
    /**
     * Shared with the host activity through ViewModelProviders.of(activity), so the user info
     * loaded there and here is the same instance.
     */
    private MainPageViewModel mViewModel;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_user_page, null);
        // Binding must happen before any bound field below is touched, or they are still null.
        ButterKnife.bind(this, view);
        options = CommonUtil.initImageLoadernoC(ct);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        CommonUtil.setByImageView(null, mUserIcon, options, imageLoader, animateFirstListener);
        CommonUtil.setByTextView(mAppLanguageTv, LanguageUtil.getSymbolToLanuageText(CommonUtil.lanuageSymbol));
        // The switch is made visible here only when the stored flag is true. Otherwise it keeps
        // its layout visibility until onConfigSuccess decides.
        if (SPUtils.getKeyBooleanValue("show_print_on_off", false)) {
            mPrintSwitch.setVisibility(View.VISIBLE);
        }
        // With no stored value, printing counts as on. The same value is pushed into the account
        // cache so both agree from the start.
        mDefaultPrintOpen = SPUtils.getKeyBooleanValue("print_on_off", true);
        AccountCacheCenter.getInstance().setIsPrintOpen(mDefaultPrintOpen);
        mPrintSwitch.setChecked(mDefaultPrintOpen);
        initChangelanguageTexts();
        GTMUtils.pushScreenName(getActivity(), "Account Screen", UserPageFragment.class.getSimpleName());
        // Pairs with the unregister in onDestroy; onConfigSuccess only receives events while
        // registered.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Both lists get the same supported languages, so the app sheet and the email/booking sheets
     * offer identical rows in identical order.
     */
    private void initChangelanguageTexts() {
        String[] languages = LanguageUtil.SUPPORT_LANGUAGE;
        for (String language : languages) {
            mAppLanguageList.add(language);
            mEmailBookingLanguageList.add(language);
        }
    }

    @Override
    public void initData() {
        // The user info that MainActivity loads reaches this tab through the shared view model.
        FragmentActivity activity = (FragmentActivity) getActivity();
        mViewModel = ViewModelProviders.of(activity).get(MainPageViewModel.class);
        // Both observers are tied to the activity's lifecycle, not the fragment's view, so they
        // keep receiving while the activity is active.
        mViewModel.mUserInfoResult.observe(activity, new Observer<UserInfoResultBean.UserInfoBean>() {
            @Override
            public void onChanged(UserInfoResultBean.UserInfoBean info) {
                showUserInfo(info);
            }
        });
        mViewModel.mUserInfoResultError.observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // Without user info the tab is left to a pull to refresh.
                swipeRefreshLayout.setEnabled(true);
                mLoadIndicator.setVisibility(View.GONE);
            }
        });
        // Starts the load only after both observers are attached, so either outcome re-enables
        // pull to refresh.
        getNewsData();
    }

    /**
     * Called on a successful load. It re-enables refresh, hides the loading state and seeds the
     * confirmed language symbols that switchBookingLanguage compares against.
     */
    private void showUserInfo(UserInfoResultBean.UserInfoBean info) {
        swipeRefreshLayout.setEnabled(true);
        mLoadIndicator.setLoadSuccessMode();
        mUsernameTv.setText(info.username);
        // The language sheets start from the account's own email and booking-report languages.
        CommonUtil.mEmailLanuageSymbol = info.email_lang;
        CommonUtil.mBookingReportLanuageSymbol = info.booking_report_lang;
        mEmailLanuage = LanguageUtil.getSymbolToLanuageText(info.email_lang);
        mBookingReportLanuage = LanguageUtil.getSymbolToLanuageText(info.booking_report_lang);
        mEmailLanguageTv.setText(mEmailLanuage);
        mBookingLanguageTv.setText(mBookingReportLanuage);
    }

    @Override
    public void initEvent() {
        mAppLanguageLayout.setOnClickListener(this);
        mEmailLanguageLayout.setOnClickListener(this);
        mBookingLanguageLayout.setOnClickListener(this);
        mAboutTv.setOnClickListener(this);
        mCooperationTv.setOnClickListener(this);
        mQuitTv.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms before showing the loading state and reloading, then stops the
                // refresh spinner right away. The indicator, not the spinner, then shows progress
                // until the result arrives.
                mLoadIndicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadIndicator.setLoadingMode(true);
                        getNewsData();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        mPrintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a real state change flags the cache for reload. Re-setting the same value
                // leaves the flag alone.
                if (mDefaultPrintOpen != isChecked) {
                    mDefaultPrintOpen = isChecked;
                    AccountCacheCenter.getInstance().setReload(true);
                }
                // Turning printing off needs confirmation and is saved only on the positive
                // button. Turning it on is saved at once.
                if (!isChecked) {
                    new MaterialDialog.Builder(getActivity()).title(R.string.print_off_dialog_title).content(R.string.print_off_dialog_content).positiveText(R.string.filter_btn_text_apply).negativeText(R.string.cancel).negativeColorRes(R.color.black_87).positiveColorRes(R.color.global_color_nornal).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            SPUtils.saveKeyBooleanValue("print_on_off", false);
                            AccountCacheCenter.getInstance().setIsPrintOpen(false);
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Re-checking the switch fires this listener again with isChecked
                            // true. That run saves print_on_off as true and flags a reload again,
                            // because mDefaultPrintOpen was already set to false.
                            mPrintSwitch.setChecked(true);
                        }
                    }).cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mPrintSwitch.setChecked(true);
                        }
                    }).show();
                } else {
                    SPUtils.saveKeyBooleanValue("print_on_off", true);
                    AccountCacheCenter.getInstance().setIsPrintOpen(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Rows are told apart by view id here. The sheet callback later tells them apart by view
        // identity instead.
        if (id == R.id.rl_change_app_language_layout) {
            switchLanguageDialog(v, mAppLanguageList, R.string.userpage_rl_changelanguage_tv);
        } else if (id == R.id.rl_email_language_layout) {
            switchLanguageDialog(v, mEmailBookingLanguageList, R.string.userpage_email_language_text);
        } else if (id == R.id.rl_booking_language_layout) {
            switchLanguageDialog(v, mEmailBookingLanguageList, R.string.userpage_booking_report_language_text);
        } else if (id == R.id.userpage_rl_about_tv) {
            startActivity(new Intent(ct, AboutActivity.class));
        } else if (id == R.id.userpage_rl_cooperation_tv) {
            CommonUtil.startActionView(ct, getResources().getString(R.string.userpage_rl_cooperation));
        } else if (id == R.id.userpage_rl_quit_tv) {
            signOut();
        }
    }

    /**
     * To child account manager page
     */
    @OnClick(R.id.rl_child_account_layout)
    public void onChildAccountClick() {
        AccountManagerActivity.start(ct);
    }

    /**
     * The dialog has only a positive button, so nothing happens unless the user confirms.
     */
    private void signOut() {
        new MaterialDialog.Builder(getActivity()).title(R.string.setting_outside).positiveText(R.string.make_sure).positiveColorRes(R.color.global_color_pressed).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                postDisable();
            }
        }).show();
    }


    /**
     * Refresh is disabled while the request runs and re-enabled by one of the observers registered
     * in initData.
     */
    private void getNewsData() {
        swipeRefreshLayout.setEnabled(false);
        mViewModel.getUserInfo(getActivity());
    }

    // ------------------------------------------------- quit ---------------------------------------------------

    private RequestParams getDisableParameter() {
        // Only the stored push token is sent, as push_token, so the server can stop pushes to this
        // device.
        AccountInfoEntity account = AccountBiz.getAccountInfoEntity();
        String pushToken = account.pushToken;
        RequestParams params = new RequestParams();
        params.addBodyParameter("push_token", pushToken);
        return params;
    }

    /**
     * Local sign-out runs on success and on network failure alike. It is skipped only when the
     * result is null or reports success false.
     */
    private void postDisable() {
        swipeRefreshLayout.setEnabled(false);
        CommonUtil.showProgressDialog(getActivity());
        loadData(HttpRequest.HttpMethod.POST, HMApi.PUSH_TOKEN_DISABLE, getDisableParameter(), new DravoroResponse<PostResultBean>(PostResultBean.class, getActivity()) {
            @Override
            protected void onSuccess(PostResultBean result) {
                swipeRefreshLayout.setEnabled(true);
                CommonUtil.dismissDialog();

                // A null result returns with the account data left in place and no message shown.
                if (result == null) {
                    return;
                }

                if (!result.success) {
                    DialogUtils.showMessageDialog(ct, result.error.message);
                } else {
                    LogUtil.e(result.result.toString());
                    deleteUserDataBase();
                }
            }

            @Override
            public void onFailed(HttpException e, String msg) {
                swipeRefreshLayout.setEnabled(true);
                CommonUtil.dismissDialog();

                DialogUtils.processSslError(ct, e);
                // The SSL handler runs first, but the stored tokens are cleared even though the
                // server was not reached.
                deleteUserDataBase();
            }
        });

    }

    /**
     * Builds one sheet item per language. The clicked row v decides whether the pick changes the
     * app, email or booking-report language.
     */
    private void switchLanguageDialog(final View v, final List<String> languages, int titleKey) {
        try {
            ActionSheetDialog dialog = new ActionSheetDialog(ct);
            dialog.builder();
            dialog.setTitle(getResources().getString(titleKey));
            // The sheet cannot be dismissed by back or by an outside touch, so the user has to tap
            // one of the items.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            for (int i = 0; i < languages.size(); i++) {
                dialog.addSheetItem(languages.get(i), ActionSheetDialog.SheetItemColor.Orange, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The sheet reports item positions starting at 1. For example, tapping the
                        // first row gives which = 1, which maps to languages.get(0).
                        String language = languages.get(which - 1);
                        if (v == mAppLanguageLayout) {//切换系统语言
                            switchLocationLanguage(language);
                        } else if (v == mBookingLanguageLayout) {
                            mBookingReportLanuage = language;
                            switchBookingLanguage(false);
                        } else if (v == mEmailLanguageLayout) {
                            mEmailLanuage = language;
                            switchBookingLanguage(true);
                        }
                        // Every pick clears the selection of the booking and redemption view
                        // models, even when the language did not change.
                        ViewModelProvider provider = ViewModelProviders.of((FragmentActivity) getActivity());
                        provider.get(BookingPageViewModel.class).select(null);
                        provider.get(RedemPageViewModel.class).select(null);
                    }
                });
            }
            dialog.show();
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }

    }

    /**
     * Picking the current app language does nothing. Otherwise the new symbol is stored globally
     * and in the account cache, and the activity is finished and started again as MainActivity so
     * the UI is rebuilt in that language.
     */
    private void switchLocationLanguage(String language) {
        String curSymbol = LanguageUtil.getLanuageToSymbol(language);
        if (TextUtils.equals(CommonUtil.lanuageSymbol, curSymbol)) {
            return;
        }
        CommonUtil.lanuageSymbol = curSymbol;
        AccountCacheCenter.getInstance().updateLanguage(CommonUtil.lanuageSymbol);
        getActivity().finish();
        ct.startActivity(new Intent(ct, MainActivity.class));
        //GTM: 账户界面切换语言的行为
        GTMUtils.pushEvent(ScreenConstant.ACCOUNT_SCREEN, "Language Switched", language);
    }

    /**
     * true:邮件语言，false:预订报表语言
     */
    private void switchBookingLanguage(final boolean isEmailLanguage) {
        // Both sides are compared as symbols against the confirmed values. Picking the language
        // already confirmed for the chosen side returns without a request.
        boolean sameEmailLanguage = TextUtils.equals(LanguageUtil.getLanuageToSymbol(mEmailLanuage), CommonUtil.mEmailLanuageSymbol);
        boolean sameBookingLanguage = TextUtils.equals(LanguageUtil.getLanuageToSymbol(mBookingReportLanuage), CommonUtil.mBookingReportLanuageSymbol);
        if (isEmailLanguage) {
            if (sameEmailLanguage) {
                return;
            }
        } else {//预订报表语言
            if (sameBookingLanguage) {
                return;
            }
        }
        CommonUtil.showProgressDialog(getActivity());
        // Both languages are posted together. The side not picked this time carries its last
        // confirmed value.
        RequestParams params = HMApi.getEmailAndbBookingReportParams(isEmailLanguage ? mEmailLanuage : LanguageUtil.getSymbolToLanuageText(CommonUtil.mEmailLanuageSymbol), isEmailLanguage ? LanguageUtil.getSymbolToLanuageText(CommonUtil.mBookingReportLanuageSymbol) : mBookingReportLanuage);
        loadData(HttpRequest.HttpMethod.POST, HMApi.EMAIL_BOOKING_LANGUAGE, params, new DravoroResponse<PostResultBean>(PostResultBean.class, getActivity()) {
            @Override
            protected void onSuccess(PostResultBean result) {
                CommonUtil.dismissDialog();
                // A success reply is still checked for its own success flag before anything is
                // recorded.
                processLanguageData(result, isEmailLanguage);
            }

            @Override
            public void onFailed(HttpException e, String msg) {
                CommonUtil.dismissDialog();
                // A network failure leaves the confirmed symbols and labels as they were. Only the
                // pending text field keeps the rejected pick.
                if (!DialogUtils.processSslError(ct, e)) {
                    DialogUtils.showMessageDialog(ct, msg);
                }
            }
        });
    }

    private void processLanguageData(PostResultBean postResultBean, boolean isEmailLanguage) {
        // A null body shows a message dialog with no text and changes nothing.
        if (postResultBean == null) {
            DialogUtils.showMessageDialog(ct, null);
            return;
        }
        // Only here does a pick become the confirmed symbol that later comparisons and the other
        // side's request use.
        if (postResultBean.success) {
            if (isEmailLanguage) {
                CommonUtil.mEmailLanuageSymbol = LanguageUtil.getLanuageToSymbol(mEmailLanuage);
                mEmailLanguageTv.setText(mEmailLanuage);
            } else {//预订报表语言
                CommonUtil.mBookingReportLanuageSymbol = LanguageUtil.getLanuageToSymbol(mBookingReportLanuage);
                mBookingLanguageTv.setText(mBookingReportLanuage);
            }
        } else {
            DialogUtils.showMessageDialog(ct, postResultBean.error.message);
        }
    }

    /**
     * clear the user data
     */
    private void deleteUserDataBase() {
        // Removes the stored permissions and blanks both tokens, then saves the account entity
        // back.
        SPUtils.remove("permissions");
        AccountInfoEntity account = AccountBiz.getAccountInfoEntity();
        if (account != null) {
            account.token = "";
            account.pushToken = "";
        }
        AccountBiz.saveAccountInfoEntity(account);
        // The process is killed 200 ms later, from the quit view's queue. The cast requires ct to
        // be an Activity.
        mQuitTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.killProcess((Activity) ct);
            }
        }, 200);
    }

    /**
     * An empty event type. Posting an instance on the default EventBus triggers onConfigSuccess.
     */
    public static class ConfigSuccess{

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * config success
     */
    @Subscribe
    public void onConfigSuccess(ConfigSuccess config) {
        // The print switch is shown only when the account cache reports a print device, and hidden
        // otherwise.
        if (AccountCacheCenter.getInstance().isPrintDevice()) {
            mPrintSwitch.setVisibility(View.VISIBLE);
        } else {
            mPrintSwitch.setVisibility(View.GONE);
        }
    }
}
