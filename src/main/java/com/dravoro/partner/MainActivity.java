/*
 * Hosts the main screen, where a bottom RadioGroup of four tabs switches between four fragments in
 * one content container, with one shown at a time. Each fragment is looked up by its simple class
 * name on creation and added under that same tag, so instances the platform restores are reused
 * rather than duplicated. mLastFragment records the shown fragment and mSaveCheckIcon the checked
 * tab, and the booking and redemptions tabs switch only when a permission check passes. The
 * activity also takes merchant list and merchant change results from EventBus, and installs an APK
 * when a matching download finishes.
 */
package com.dravoro.partner;

import android.app.DownloadManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravoro.partner.base.ActivityManager;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.UserMerchantResultBean;
import com.dravoro.partner.biz.PermissionsBiz;
import com.dravoro.partner.event.ChangeMerchantResultData;
import com.dravoro.partner.event.UserMerchantResultData;
import com.dravoro.partner.fragment.BookingPageFragment;
import com.dravoro.partner.fragment.HomePageFragment;
import com.dravoro.partner.fragment.RedemptionsFragment;
import com.dravoro.partner.fragment.SelectAccountBottomDialogFragment;
import com.dravoro.partner.fragment.UserPageFragment;
import com.dravoro.partner.service.CheckGoogleConnectService;
import com.dravoro.partner.service.ConfigService;
import com.dravoro.partner.utils.AppUtil;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.LanguageUtil;
import com.dravoro.partner.utils.LogUtil;
import com.dravoro.partner.utils.SPUtils;
import com.dravoro.partner.viewmodel.MainPageViewModel;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements SelectAccountBottomDialogFragment.OnSelectAccountListener {
    /**
     * Tag string that an intent's EXTRA_SELECTED_TAB extra is compared with in onCreate; it equals
     * the tag fragmentSelected gives the home fragment.
     */
    public static final String FRAGMENT_KEY_HOMEPAGE_FRAGMENT = HomePageFragment.class.getSimpleName();
    public static final String EXTRA_SELECTED_TAB = "selected_tab";

    private static final String TAG = MainActivity.class.getSimpleName();

    /* 底部RadioGroup */
    @BindView(R.id.main_radio)
    RadioGroup mRadioGroup;
    /* 主页 */
    @BindView(R.id.icon_main)
    RadioButton mMainRb;
    /* 订单 */
    @BindView(R.id.icon_booking)
    RadioButton mBookingRb;
    /* 兑换 */
    @BindView(R.id.icon_redemptions)
    RadioButton mRedemptionsRb;
    /* 用户 */
    @BindView(R.id.icon_user)
    RadioButton mUserRb;
    /* 主页首页 */
    private Fragment mHomePageFragment;
    /* 所有订单 */
    private Fragment mBookingFragment;
    /* 兑换券码页 */
    private Fragment mRedemptionsFragment;
    /* 用户首页 */
    private Fragment mUserPageFragment;
    /* 上一个 */
    private Fragment mLastFragment;
    /* 底部按钮Id */
    private int mSaveCheckIcon = R.id.icon_main;

    /**
     * Platform fragment manager used for the four tabs; the merchant picker in onGetMerchantFinish
     * uses the support manager instead.
     */
    private FragmentManager fragmentManager;
    private MainPageViewModel mViewModel;

    static {
        // Enables AppCompat's support for vector drawables referenced from resources, set once
        // when the class is first loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The annotated fields are null until binding runs, so it must precede the setText calls
        // below.
        ButterKnife.bind(this);

        //EventBus注册
        EventBus.getDefault().register(this);

        if (mDownloadCompletedReceiver != null) {
            // Receives every DownloadManager completion; the receiver itself filters for the
            // stored id, and this registration is paired with unregisterReceiver in onDestroy.
            registerReceiver(mDownloadCompletedReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        //设置语言
        LanguageUtil.changedLanguage(this);
        // The view model is scoped to this activity; its mUserInfoResult later supplies the
        // current merchant id.
        mViewModel = ViewModelProviders.of(this).get(MainPageViewModel.class);
        fragmentManager = getFragmentManager();
        mMainRb.setText(R.string.tab_main);
        mBookingRb.setText(R.string.tab_confirmed_order);
        mRedemptionsRb.setText(R.string.redemptions_title);
        mUserRb.setText(R.string.tab_account);

        // Lookup by simple class name matches the tag fragmentSelected uses when adding, so after
        // recreation the existing instance is found; otherwise a new one is made and added on
        // first selection.
        mHomePageFragment = fragmentManager.findFragmentByTag(HomePageFragment.class.getSimpleName());
        if (mHomePageFragment == null) {
            mHomePageFragment = new HomePageFragment();
        }
        mBookingFragment = fragmentManager.findFragmentByTag(BookingPageFragment.class.getSimpleName());
        if (mBookingFragment == null) {
            mBookingFragment = new BookingPageFragment();
        }
        mUserPageFragment = fragmentManager.findFragmentByTag(UserPageFragment.class.getSimpleName());
        if (mUserPageFragment == null) {
            mUserPageFragment = new UserPageFragment();
        }
        mRedemptionsFragment = fragmentManager.findFragmentByTag(RedemptionsFragment.class.getSimpleName());
        if (mRedemptionsFragment == null) {
            mRedemptionsFragment = new RedemptionsFragment();
        }
        // Restored tabs keep their shown state, so the other tabs are hidden before home is shown.
        if (savedInstanceState != null) {
            FragmentTransaction restoredTransaction = fragmentManager.beginTransaction();
            for (Fragment restoredFragment : new Fragment[]{mBookingFragment, mRedemptionsFragment, mUserPageFragment}) {
                if (restoredFragment.isAdded()) {
                    restoredTransaction.hide(restoredFragment);
                }
            }
            restoredTransaction.commitAllowingStateLoss();
        }

        // Home is the default tab on every creation; fragmentSelected shows it, adding it to
        // layout_content if it is not added yet.
        mRadioGroup.check(R.id.icon_main);
        fragmentSelected(mHomePageFragment);

        //启动更新配置文件的服务
        ConfigService.start();
        CheckGoogleConnectService.start();

        // Its result fills mViewModel.mUserInfoResult, which onGetMerchantFinish reads for the
        // current merchant id.
        mViewModel.getUserInfo(this);

        //判断Intent里面传入的要跳到哪个Tab
        if (getIntent() != null && TextUtils.equals(getIntent().getStringExtra(EXTRA_SELECTED_TAB), FRAGMENT_KEY_HOMEPAGE_FRAGMENT)) {
            // Home is already selected above, so fragmentSelected returns at once here and only
            // mSaveCheckIcon and the radio check are set again.
            onHomePageClick();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pushed on every resume and popped in onDestroy.
        ActivityManager.getActivityManager().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        ActivityManager.getActivityManager().popActivity(this);

        if (mDownloadCompletedReceiver != null) {
            unregisterReceiver(mDownloadCompletedReceiver);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }


    @Override
    protected boolean isNeedChangeStatusBar() {
        return true;
    }

    /**
     * Compares by reference with the fragment fragmentSelected last showed.
     */
    public boolean isHomePageFragment() {
        return mLastFragment == mHomePageFragment;
    }

    @OnClick(R.id.icon_main)
    public void onHomePageClick() {
        // Home needs no permission, so the tab state is always updated before switching.
        mSaveCheckIcon = R.id.icon_main;
        fragmentSelected(mHomePageFragment);
        mRadioGroup.check(mSaveCheckIcon);
    }

    @OnClick(R.id.icon_booking)
    public void onBookingClick() {
        // When the check fails, mSaveCheckIcon keeps the previous tab, so the check call below
        // reverts the radio group; e.g. on home without the permission it re-checks icon_main and
        // no fragment changes.
        if (PermissionsBiz.isBookingList(this)) {
            mSaveCheckIcon = R.id.icon_booking;
            fragmentSelected(mBookingFragment);
        }
        mRadioGroup.check(mSaveCheckIcon);
    }

    @OnClick(R.id.icon_redemptions)
    public void onRedemptionsClick() {
        // Same rule as the booking tab, with the redemptions permission.
        if (PermissionsBiz.isRedeemList(this)) {
            mSaveCheckIcon = R.id.icon_redemptions;
            fragmentSelected(mRedemptionsFragment);
        }
        mRadioGroup.check(mSaveCheckIcon);
    }

    @OnClick(R.id.icon_user)
    public void onUserPageClick() {
        // No permission check and no explicit radio check here; the tapped button's own checked
        // state marks the tab.
        mSaveCheckIcon = R.id.icon_user;
        fragmentSelected(mUserPageFragment);
    }

    private void fragmentSelected(Fragment targetFragment) {
        // Reselecting the shown tab does nothing, so no empty transaction is committed.
        if (mLastFragment == targetFragment) {
            return;
        }

        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mLastFragment != null) {
            // Hiding rather than removing keeps each tab's fragment and its view state alive
            // between switches.
            fragmentTransaction.hide(mLastFragment);
        }
        // A null target returns before commit, so the hide above is not applied and mLastFragment
        // is unchanged.
        if (null == targetFragment) {
            return;
        }
        if (!targetFragment.isAdded()) {
            // The tag is the simple class name, the key onCreate searches for; e.g. the first
            // booking tap adds it as "BookingPageFragment".
            fragmentTransaction.add(R.id.layout_content, targetFragment, targetFragment.getClass().getSimpleName());
        }
        fragmentTransaction.show(targetFragment);
        // Committing after state was saved does not throw here, but such a change can be lost if
        // the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
        mLastFragment = targetFragment;
        targetFragment.setUserVisibleHint(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a confirm dialog; only its positive button ends the app, by killing the
        // process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new MaterialDialog.Builder(this)
                    .title(R.string.outside_app)
                    .positiveText(R.string.makesure_outside)
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.black_87)
                    .positiveColorRes(R.color.global_color_nornal)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            CommonUtil.killProcess(MainActivity.this);
                        }
                    })
                    .show();
        }

        // Returns false for every key, back included.
        return false;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Subscribe
    public void onGetMerchantFinish(UserMerchantResultData data) {
        // A null or empty merchant list shows the error message instead of the picker.
        if (data.merchants == null || data.merchants.isEmpty()) {
            DialogUtils.showMessageDialog(this, data.errorMsg);
        } else {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            // -1 when user info has not arrived yet, passed to the picker as the current merchant
            // id.
            int curMerchantID = mViewModel.mUserInfoResult.getValue() != null ? mViewModel.mUserInfoResult.getValue().merchant_id : -1;
            SelectAccountBottomDialogFragment.showFragment(fragmentManager, data.merchants, curMerchantID, true);
        }
    }

    //在底部弹出的 选择商户的dialog 中 用户点击了某个Account
    @Override
    public void onAccountItemClick(UserMerchantResultBean.UserMerchantBean account, boolean isUserClose) {
        // A non-null account shows a progress dialog that stays up until onChangeMerchantFinish
        // dismisses it; a null account does nothing here.
        if (account != null) {
            showMdProgressDialog(true);
        }
    }

    //切换商家的请求结束
    @Subscribe
    public void onChangeMerchantFinish(ChangeMerchantResultData data) {
        // Dismissed first on both outcomes so the dialog does not outlive the request.
        dismissMdProgressDialog();
        if (TextUtils.isEmpty(data.errorMsg)) {
            // An empty errorMsg means success; the activity is replaced by a fresh instance so
            // every tab reloads for the chosen merchant.
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            DialogUtils.showMessageDialog(this, data.errorMsg);
        }
    }

    /**
     * 监听下载广播
     */
    private final BroadcastReceiver mDownloadCompletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the default when the extra is absent, and the check below rejects any id below
            // 1.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            LogUtil.d(TAG, "下载完成广播");
            if (downloadId < 1) {
                return;
            }

            // 检查是否是自己的下载
            if (SPUtils.getKeyLongValue("update_download_id", -1L) != downloadId) {
                // Downloads other than the one whose id was saved under update_download_id are
                // ignored.
                return;
            }

            //检查下载状态
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId); //筛选下载任务，传入任务ID，可变参数
            Cursor c = downloadManager.query(query);
            try {
                // moveToFirst is false when DownloadManager no longer knows the id, and then
                // nothing happens.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        //下载完成
                        String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        // COLUMN_LOCAL_URI holds a file URI; only its path part is passed on to
                        // the installer.
                        String filePath = Uri.parse(uriString).getPath();
                        if (TextUtils.isEmpty(filePath)) {
                            return;
                        }
                        File apkFile = new File(filePath);
                        if (!apkFile.exists()) {
                            return;
                        }
                        AppUtil.installApk(context, filePath);
                    }
                }
            } catch (Exception e) {
                // A failure while reading the cursor or installing is only printed, so the
                // receiver does not crash.
                e.printStackTrace();
            } finally {
                // Closed whether the install ran, returned early or threw.
                if (c != null) {
                    c.close();
                }
            }
        }
    };

}
