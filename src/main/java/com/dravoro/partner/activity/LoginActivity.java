/*
 * Drives the login screen. initView first pushes a Flutter route ("/" when a saved token exists,
 * "/login" otherwise) and finishes, then still inflates the layout, registers with EventBus and
 * picks a logo by language. A ViewPager of LoginModeFragment pages, kept in step with the tabs,
 * supplies the account name, password, country code and mode through LoginModePageAdapter.
 * Pressing login posts the credentials; on success the token is saved and
 * MerchantAssociateAccountService is started. The two @Subscribe handlers then end the flow by
 * opening the main route or, on error, blanking the token. The progress dialog shown on click
 * stays up across that chain until a handler or failure callback dismisses it.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.LoginResultBean;
import com.dravoro.partner.bean.UserMerchantResultBean;
import com.dravoro.partner.bean.net.LoginEnyity;
import com.dravoro.partner.biz.AccountBiz;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.data.AccountInfoEntity;
import com.dravoro.partner.event.ChangeMerchantResultData;
import com.dravoro.partner.event.UserMerchantResultData;
import com.dravoro.partner.flutter.KlFlutterRouterManage;
import com.dravoro.partner.fragment.LoginModeFragment;
import com.dravoro.partner.fragment.SelectAccountBottomDialogFragment;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.net.DravoroHttpUtils;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.service.MerchantAssociateAccountService;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.LanguageUtil;
import com.dravoro.partner.utils.SPUtils;
import com.dravoro.partner.utils.ToastUtil;
import com.dravoro.partner.view.AdaptiveHightViewPager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements SelectAccountBottomDialogFragment.OnSelectAccountListener {
	@BindView(R.id.et_user_name)
	EditText mUserNameEt;
	@BindView(R.id.et_input_pwd)
	EditText mPasswordEt;
	@BindView(R.id.rl_root_layout)
	RelativeLayout mRootLayout;
	@BindView(R.id.iv_logo)
	ImageView mLogoIv;
	@BindView(R.id.tab_layout)
	TabLayout mTabLayout;
	@BindView(R.id.view_pager)
	AdaptiveHightViewPager mViewPager;

	private Context mContext;
	private LoginModePageAdapter mPageAdapter;
	/**
	 * Timestamps of the last three taps on the test label, oldest first; onTestingClick shifts
	 * this array and refills its last slot.
	 */
	long[] mHints = new long[3];

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
		// Both branches push a route and call finish(), but the rest of this method still runs, so
		// the views and the EventBus registration exist until onDestroy.
		if (!TextUtils.isEmpty(getUserToken())) {
			startMainActivity("/");
		}else {
			startMainActivity("/login");
		}

		setContentView(R.layout.login_activity);
		ButterKnife.bind(this);

		EventBus.getDefault().register(this);

		mContext = this;

		// The logocn drawable is chosen when the current language symbol matches SUPPORT_LOCAL[1]
		// or SUPPORT_LOCAL[2]; any other symbol gets logoen.
		boolean isZj = TextUtils.equals(CommonUtil.lanuageSymbol,
				LanguageUtil.getLanguageSymbol(LanguageUtil.SUPPORT_LOCAL[1])),
				isTw = TextUtils.equals(
						CommonUtil.lanuageSymbol,
						LanguageUtil.getLanguageSymbol(LanguageUtil.SUPPORT_LOCAL[2]));
		if (isZj || isTw) {
			mLogoIv.setBackgroundResource(R.drawable.logocn);
		} else {
			mLogoIv.setBackgroundResource(R.drawable.logoen);
		}

		GTMUtils.pushScreenName(this, "Login Screen",
				LoginActivity.class.getSimpleName());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The null check makes this setup run once even though onStart repeats. The two listeners
		// keep tab selection and page swipes in sync in both directions.
		if (mPageAdapter == null) {
			mPageAdapter = new LoginModePageAdapter(getSupportFragmentManager());
			mViewPager.setAdapter(mPageAdapter);
			mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
			mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
			// The saved login mode is used directly as the page index, with EMAIL when no account
			// is stored.
			mViewPager.setCurrentItem(getLoginMode());
		}
	}

	private void startMainActivity(String uri) {
		KlFlutterRouterManage.getInstance().push(uri);
		finish();
	}

	@OnClick(R.id.tv_find_pwd)
	public void onForgetPasswordClick() {
		ForgotPasswordActivity.start(this);
	}

	@OnClick(R.id.btn_login)
	public void onLoginBtnClick() {
		// Validation is delegated to the fragment the pager currently shows; a failed check
		// returns before any dialog or request.
		if (!mPageAdapter.checkFormat()) return;

		showMdProgressDialog(true);
		postUserInfo();
	}

	private RequestParams getParameter() {
		LoginEnyity enyity = new LoginEnyity();
		enyity.username = mPageAdapter.getAccountName();
		// Only the output of CommonUtil.encryption is put in the request, not the raw password
		// text.
		enyity.password = CommonUtil.encryption(mPageAdapter.getPassswordText());

		// The mode of the visible page maps to email, phone or account; any other value leaves
		// loginType unset.
		switch (mPageAdapter.getFragment().getLoginMode()) {
			case LoginModeFragment.EMAIL:
				enyity.loginType = "email";
				break;
			case LoginModeFragment.PHONE:
				enyity.loginType = "phone";
				break;
			case LoginModeFragment.USERNAME:
				enyity.loginType = "account";
				break;
		}
		return HMApi.createParamsJson(enyity);
	}

	private void postUserInfo() {
		DravoroHttpUtils.post(HMApi.LOGIN, getParameter(),
				new DravoroResponse<LoginResultBean>(LoginResultBean.class, this) {
					@Override
					protected void onSuccess(LoginResultBean data) {
						// A success flag without a result is handled as an error. On success the
						// progress dialog is left showing, and the @Subscribe handlers below
						// dismiss it.
						if (data.success && data.result != null) {
							saveUserData(data.result.token);
							MerchantAssociateAccountService.start();
						} else {
							dismissMdProgressDialog();
							// A missing error object gives a null message, which is passed to the
							// dialog as it is.
							String error = data.error != null? data.error.message:null;
							DialogUtils.showMessageDialog(mContext, error);
							GTMUtils.pushEvent(ScreenConstant.LOGIN, "Login Button Clicked", "Failed");
						}
					}

					@Override
					public void onFailed(HttpException e, String error) {
						dismissMdProgressDialog();
						GTMUtils.pushEvent(ScreenConstant.LOGIN, "Login Button Clicked", "Failed");
						// processSslError reports whether it already handled the exception; only
						// when it did not is the exception message shown.
						if (!DialogUtils.processSslError(mContext, e)) {
							DialogUtils.showMessageDialog(mContext, e.getMessage());
						}
					}

					@Override
					protected boolean onNologinError(DravoroBaseBean.Error error) {
						DialogUtils.loginWithLoginFailed(LoginActivity.this, error.message);
						GTMUtils.pushEvent(ScreenConstant.LOGIN, "Login Button Clicked", "Failed");
						// Returns true after showing its own login-failed dialog and logging the
						// failure.
						return true;
					}
				});
	}

	@Subscribe
	public void onGetMerchantFinish(UserMerchantResultData event) {
		dismissMdProgressDialog();
		// With no merchants the login cannot finish, so the saved token is blanked and errorMsg is
		// shown.
		if (event.merchants == null || event.merchants.isEmpty()) {
			deleteUserDataBase();
			DialogUtils.showMessageDialog(this, event.errorMsg);
			return;
		}

		// With exactly one merchant the picker is skipped and onChangeMerchantFinish runs directly
		// with an event built from null; that handler treats an empty errorMsg as success.
		if (event.merchants.size() == 1) {
			onChangeMerchantFinish(new ChangeMerchantResultData(null));
			return;
		}

		// Two or more merchants open the selection sheet; this activity implements its
		// OnSelectAccountListener.
		SelectAccountBottomDialogFragment.showFragment(getSupportFragmentManager(),
				event.merchants, -1, false);
	}

	@Override
	public void onAccountItemClick(UserMerchantResultBean.UserMerchantBean account, boolean cancelEnable) {
		// A chosen account only shows the progress dialog here, and onChangeMerchantFinish
		// dismisses it later. A null account with cancelEnable blanks the saved token; a null
		// account without cancelEnable does nothing.
		if (account != null) {
			showMdProgressDialog(true);
		}else if (cancelEnable) {
			deleteUserDataBase();
		}
	}

	@Subscribe
	public void onChangeMerchantFinish(ChangeMerchantResultData event) {
		dismissMdProgressDialog();
		// An empty or null errorMsg counts as success: the main route opens and success is logged.
		// Any other message blanks the token and is shown.
		if (TextUtils.isEmpty(event.errorMsg)) {
			startMainActivity("/");
			GTMUtils.pushEvent(ScreenConstant.LOGIN, "Login Button Clicked", "Successful");
		} else {
			deleteUserDataBase();
			DialogUtils.showMessageDialog(this, event.errorMsg);
		}
	}

	/**
	 * Fills the stored account from the visible login page, then mirrors the token and language
	 * into AccountCacheCenter so both stores hold the same values.
	 */
	private void saveUserData(String token) {
		AccountInfoEntity entity = AccountBiz.getAccountInfoEntity();

		entity.token = token;
		entity.username = mPageAdapter.getAccountName();
		entity.languge = CommonUtil.lanuageSymbol;
		entity.loginMode = mPageAdapter.getFragment().getLoginMode();
		entity.countryCode = mPageAdapter.getCountryCodeText();

		AccountBiz.saveAccountInfoEntity(entity);
		AccountCacheCenter.getInstance().updateToken(token);
		AccountCacheCenter.getInstance().updateLanguage(CommonUtil.lanuageSymbol);
	}

	private String getUserToken() {
		AccountInfoEntity entity = AccountBiz.getAccountInfoEntity();
		// With no stored account this returns an empty string, which initView treats like a
		// missing token.
		return entity == null ? "" : entity.token;
	}

	private void deleteUserDataBase() {
		// Clears the cached permissions and blanks token and pushToken instead of deleting the
		// account, so username and login mode are kept. It also logs a failed login.
		SPUtils.remove("permissions");
		AccountInfoEntity entity = AccountBiz.getAccountInfoEntity();
		if (entity != null) {
			entity.token = "";
			entity.pushToken = "";
		}
		AccountBiz.saveAccountInfoEntity(entity);
		GTMUtils.pushEvent(ScreenConstant.LOGIN, "Login Button Clicked", "Failed");
	}

	private int getLoginMode() {
		AccountInfoEntity entity = AccountBiz.getAccountInfoEntity();
		return entity == null ? LoginModeFragment.EMAIL : entity.loginMode;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the whole process. The method returns false for every key, including back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CommonUtil.killProcess(this);
		}
		return false;
	}

	private class LoginModePageAdapter extends FragmentPagerAdapter {
		private LoginModeFragment mFragment;
		private int mPosition;

		public LoginModePageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Positions 0 and 1 build EMAIL and PHONE pages; any higher position builds USERNAME.
			mPosition = position;
			if (position == 0) {
				return LoginModeFragment.bundleFragment(LoginModeFragment.EMAIL);
			} else if (position == 1) {
				return LoginModeFragment.bundleFragment(LoginModeFragment.PHONE);
			} else {
				return LoginModeFragment.bundleFragment(LoginModeFragment.USERNAME);
			}
		}

		@Override
		public int getCount() {
			// The page count and titles both come from the TabLayout's tabs, so pages and tabs
			// stay one-to-one.
			return mTabLayout.getTabCount();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTabLayout.getTabAt(position).getText();
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			mPosition = position;
			// The current page's fragment is captured here. Every delegating getter below reads
			// it, so they work only after the pager has set a primary item.
			mFragment = (LoginModeFragment) object;
		}

		public LoginModeFragment getFragment() {
			return mFragment;
		}

		public int getPosition() {
			return mPosition;
		}

		public String getCountryCodeText() {
			return mFragment.getCountryCodeText();
		}

		public String getAccountName() {
			return mFragment.getAccountName();
		}

		public String getPassswordText() {
			return mFragment.getPassswordText();
		}

		public boolean checkFormat() {
			return mFragment.checkFormat();
		}
	}

	@OnClick(R.id.tv_test)
	public void onTestingClick() {
		//连续点击屏幕三次跳转至内部测试页面
		System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
		mHints[mHints.length - 1] = SystemClock.uptimeMillis();
		// Fires when the newest and oldest of three tap times are within 500 ms. For example, taps
		// at 1000, 1200 and 1400 give 1400 − 1000 = 400, which opens InternalTestingActivity.
		if (SystemClock.uptimeMillis() - mHints[0] <= 500) {
			ToastUtil.showToast("点击了3次");
			startActivity(new Intent(this, InternalTestingActivity.class));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Background drawables are released and the EventBus registration from initView is undone
		// before the GC hint.
		mRootLayout.setBackgroundResource(0);
		mLogoIv.setBackgroundResource(0);
		EventBus.getDefault().unregister(this);
		System.gc();
	}

}
