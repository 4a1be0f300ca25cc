/*
 * Lets a user recover a password through tabbed pages for email, phone or user name, and sends the
 * recovery request for an account. The pager adapter is created on the first onStart, and tabs and
 * pages are wired to follow each other, with the page count taken from the tabs in the layout. The
 * adapter remembers which page is shown. After a successful request, that page's login mode picks
 * the dialog text, and the dialog's OK button leaves this screen.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.DravoroBaseBean;
import com.dravoro.partner.bean.PostResultBean;
import com.dravoro.partner.fragment.ForgotEmailPhoneFragment;
import com.dravoro.partner.fragment.ForgotUserNameFragment;
import com.dravoro.partner.fragment.LoginModeFragment;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.DialogUtils;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.view.AdaptiveHightViewPager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.email_phone_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vp_content)
    AdaptiveHightViewPager mViewPager;

    private ForgotModePageAdapter mPageAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible; the null check keeps the adapter and
        // both sync listeners from being created and added again.
        if (mPageAdapter == null) {
            mPageAdapter = new ForgotModePageAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mPageAdapter);
            mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Public so code outside this activity can start the request. The account is built into the
     * GET URL, and each of the three outcome callbacks closes the progress dialog before showing
     * anything.
     */
    public void postFindPassword(final String account) {
        showMdProgressDialog(false);

        final String url = HMApi.getFindPasswordUrl(account);
        loadData(HttpRequest.HttpMethod.GET, url, null, new DravoroResponse<PostResultBean>(PostResultBean.class, this) {
            @Override
            protected void onSuccess(PostResultBean result) {
                dismissMdProgressDialog();
                // A response whose success flag is false shows the server's error message instead
                // of the success dialog.
                if (result.success) {
                    forgotPasswordSuccess();
                } else {
                    DialogUtils.showMessageDialog(ForgotPasswordActivity.this, result.error.message);
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                dismissMdProgressDialog();
                DialogUtils.showMessageDialog(ForgotPasswordActivity.this, msg);
            }

            @Override
            protected boolean onOtherError(DravoroBaseBean.Error error) {
                dismissMdProgressDialog();
                DialogUtils.showMessageDialog(ForgotPasswordActivity.this, error.message);
                return true;
            }
        });
    }

    private void forgotPasswordSuccess() {
        String msg = getString(R.string.forgot_dialog_phone_email_msg);
        // Only PHONE mode swaps the text; email mode and the -1 returned for the user name page
        // keep the default message.
        if (mPageAdapter.getLoginMode() == LoginModeFragment.PHONE) {
            msg = getString(R.string.forgot_dialog_phone_psw_msg);
        }
        new MaterialDialog.Builder(this)
                .content(msg)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.global_color_nornal)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Pressing OK leaves this screen.
                        onBackPressed();
                    }
                })
                .show();
    }

    private class ForgotModePageAdapter extends FragmentPagerAdapter {

        /**
         * The fragment last made primary, which is the page on screen; null until the pager first
         * sets one.
         */
        private Fragment mFragment;

        public ForgotModePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is email, 1 is phone and any other position is the user name page, so the
            // tab order in the layout must match.
            if (0 == position) {
                return ForgotEmailPhoneFragment.bundleFragment(LoginModeFragment.EMAIL);
            } else if (1 == position) {
                return ForgotEmailPhoneFragment.bundleFragment(LoginModeFragment.PHONE);
            } else {
                return new ForgotUserNameFragment();
            }
        }

        @Override
        public int getCount() {
            // The page count follows the tabs declared in the layout, so pages and tabs stay the
            // same length.
            return mTabLayout.getTabCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles reuse the tab texts, so a tab must exist at every page position.
            return mTabLayout.getTabAt(position).getText();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Recorded so getLoginMode reflects the page currently shown.
            mFragment = (Fragment) object;
        }

        public Fragment getFragment() {
            return mFragment;
        }

        public int getLoginMode() {
            // Gives the shown fragment's mode for the email and phone pages, and -1 for the user
            // name page or before any page is primary.
            if (getFragment() instanceof ForgotEmailPhoneFragment) {
                return ((ForgotEmailPhoneFragment) getFragment()).getLoginMode();
            }
            return -1;
        }
    }
}
