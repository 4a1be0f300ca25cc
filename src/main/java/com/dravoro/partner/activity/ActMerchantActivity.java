/*
 * Hosts a screen that swaps between two MyActivityPublicFragment instances, one for published
 * items and one for unpublished items, under a pair of radio tabs. The published fragment is
 * created and shown in initView, and the unpublished one is created the first time its tab is
 * checked. switchFragment hides the previous fragment and shows the chosen one, so both stay
 * attached once created. The published-type argument is attached only on a fragment's first add,
 * so mPublishedType must be set before switchFragment is called. updateTotal and
 * updateLoadIndicatorState are public hooks that rewrite the tab labels and the shared load
 * indicator.
 */
package com.dravoro.partner.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.fragment.MyActivityPublicFragment;
import com.dravoro.partner.gtm.GTMUtils;
import com.dravoro.partner.gtm.ScreenConstant;
import com.dravoro.partner.view.LoadIndicatorView;

public class ActMerchantActivity extends BaseActivity {
    public static final int PAGE_SIZE = 10;
    public static final int QUERY_PARAMETER_PUBLISHED = 1;
    public static final int QUERY_PARAMETER_UN_PUBLISHED = 0;
    public static final String PUBLISHED_TYPE = "Published_Type";//发布状态
    @BindView(R.id.load_indicator)
    LoadIndicatorView mLoadIndicator;
    @BindView(R.id.rg_select_activity_type)
    RadioGroup mTopTabRg;
    @BindView(R.id.rb_published)
    RadioButton mPublished;
    @BindView(R.id.rb_unpublished)
    RadioButton mUnPublished;
    /**
     * Starts at the published value so the fragment added in initView receives 1 as its argument.
     */
    private int mPublishedType = QUERY_PARAMETER_PUBLISHED;
    /**
     * The fragment currently shown; switchFragment hides it before showing the next one.
     */
    private Fragment mLastFragment;
    private MyActivityPublicFragment mPublicFragment;
    private MyActivityPublicFragment mUnPublicFragment;
    private FragmentManager fragmentManager;

    @Override
    public void initView() {
        setContentView(R.layout.activity_actmerchant);
        ButterKnife.bind(this);
        GTMUtils.pushScreenName(this, "My Activities Screen", ActMerchantActivity.class.getSimpleName());
        mPublicFragment = new MyActivityPublicFragment();
        switchFragment(mPublicFragment);
        mTopTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_published) {
                    mPublishedType = QUERY_PARAMETER_PUBLISHED;
                    if (mPublicFragment == null) {
                        mPublicFragment = new MyActivityPublicFragment();
                    }
                    switchFragment(mPublicFragment);
                    GTMUtils.pushEvent(ScreenConstant.MY_ACTIVITIES_SCREEN, "Section Clicked",
                            "Published");

                } else if (checkedId == R.id.rb_unpublished) {
                    mPublishedType = QUERY_PARAMETER_UN_PUBLISHED;
                    // Lazy creation means the indicator is put into loading mode only on the first
                    // visit to this tab, not on later switches back.
                    if (mUnPublicFragment == null) {
                        mUnPublicFragment = new MyActivityPublicFragment();
                        mLoadIndicator.setLoadingMode(true);
                    }
                    switchFragment(mUnPublicFragment);
                    GTMUtils.pushEvent(ScreenConstant.MY_ACTIVITIES_SCREEN, "Section Clicked",
                            "Not Published");
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Only the count matching type is written, so the other count is ignored; with type 1 and
     * total 5, the published button reads its label followed by "(5)". Type values other than 0 or
     * 1 change nothing.
     */
    public void updateTotal(int total, int totalUnPublish, int type) {
        if (type == QUERY_PARAMETER_PUBLISHED)
            mPublished.setText(getString(R.string.actmerchant_bt_published) + "(" + total + ")");
        else if (type == QUERY_PARAMETER_UN_PUBLISHED)
            mUnPublished.setText(getString(R.string.actmerchant_bt_unpublished) + "(" + totalUnPublish + ")");
    }

    public void updateLoadIndicatorState(boolean isSuccess) {
        if (isSuccess) {
            mLoadIndicator.setLoadSuccessMode();
        } else {
            mLoadIndicator.setLoadFailedMode();
        }
    }


    /**
     * Worked trace: published, then unpublished, then published again adds and shows the
     * unpublished fragment with argument 0 while hiding the published one, then only hides and
     * shows on the third switch, because the published fragment is already added.
     */
    private void switchFragment(Fragment fragment) {
        // Re-checking the current tab returns early, which avoids an empty commit.
        if (mLastFragment == fragment) {
            return;
        }
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mLastFragment != null) {
            transaction.hide(mLastFragment);
        }
        // A null target returns before commit, so the queued hide is not applied.
        if (fragment == null) {
            return;
        }
        // Arguments are set only on the first add, so a fragment keeps the type that was current
        // when it was first shown.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_fragment_layout, fragment);
            Bundle bundle = new Bundle();
            bundle.putInt(PUBLISHED_TYPE, mPublishedType);
            fragment.setArguments(bundle);
        }
        transaction.show(fragment);
        transaction.commit();

        // Recorded only after a commit, so the next call hides the right fragment.
        mLastFragment = fragment;
    }
}
