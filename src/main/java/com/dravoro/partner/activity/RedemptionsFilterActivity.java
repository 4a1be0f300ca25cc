/*
 * Lets the user pick a redemption date range and a set of packages, then broadcasts the choice.
 * The start intent seeds the two date strings and the package nodes. The date row opens a dialog
 * fragment whose apply callback updates the range, and the package row opens
 * FilterPackageActivity. Any FilterDatePackages event that carries packages replaces the current
 * selection. Confirm posts a FilterDatePackages with isRefresh true and closes the screen.
 * Registering with EventBus in initView and unregistering in onDestroy limits events to this
 * screen's lifetime.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.library.view.treelist.Node;
import com.dravoro.partner.R;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.biz.RedemptionFilterBiz;
import com.dravoro.partner.fragment.DravoroFilterDateDialogFragment;
import com.dravoro.partner.view.FilterDateLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

/**
 * Redemption Filter
 */
public class RedemptionsFilterActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    AppCompatTextView mTime;
    @BindView(R.id.tv_package)
    AppCompatTextView mPackage;
    private DravoroFilterDateDialogFragment mDialog;
    private String mStartDate;
    private String mEndDate;
    private List<Node> mFilterPackages;

    /**
     * The list travels as a Serializable and is read back as an ArrayList, so callers must pass an
     * ArrayList or null.
     */
    public static void start(Context context, String start, String end, List<Node> packages) {
        Intent intent = new Intent(context, RedemptionsFilterActivity.class);
        intent.putExtra("start_date", start);
        intent.putExtra("end_date", end);
        intent.putExtra("select_packages", (Serializable) packages);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_redemptions_filter);
        ButterKnife.bind(this);//bind Butterknife
        EventBus.getDefault().register(this);
        mStartDate = getIntent().getStringExtra("start_date");
        mEndDate = getIntent().getStringExtra("end_date");
        mFilterPackages = (ArrayList<Node>) getIntent().getSerializableExtra("select_packages");
        initSelectedPackages(mFilterPackages);
        setDateTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isNeedChangeStatusBar() {
        return true;
    }

    @OnClick(R.id.ll_date_layout)
    public void onTimeClick() {
        // The dialog is built once from the dates at the first click, and later clicks reuse that
        // instance instead of rebuilding it from the current mStartDate and mEndDate.
        if (null == mDialog) {
            mDialog = new DravoroFilterDateDialogFragment(mStartDate, mEndDate);
        }
        mDialog.show(getSupportFragmentManager());
        mDialog.setOnClickApplyListener(new FilterDateLayout.OnClickApplyListener() {
            @Override
            public void callBackData(String startDate, String endDate, int requestCode) {
                mStartDate = startDate;
                mEndDate = endDate;
                setDateTime();
            }

            @Override
            public void onCancelClick() {

            }

        });
    }

    @OnClick(R.id.ll_package_layout)
    public void onPackageClick() {
        FilterPackageActivity.start(this, mFilterPackages);
    }

    /**
     * Reset and fill in default time
     */
    @OnClick(R.id.btn_reset)
    public void onResetClick() {
        // Both ends become today in yyyy-MM-dd form, for example "2024-05-17" for each, and the
        // package list is emptied in place so confirm sends an empty list rather than null.
        mStartDate = mEndDate = new DateTime().toString("yyyy-MM-dd");
        if (null != mFilterPackages) {
            mFilterPackages.clear();
        }
        setDateTime();
        resetPackageText();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        // This screen is still registered here, so onMessageEvent also receives this event and
        // re-applies its package list before the screen closes.
        EventBus.getDefault().post(new FilterDatePackages(true, mStartDate, mEndDate, mFilterPackages));
        onBackPressed();
    }

    private void setDateTime() {
        mTime.setText(RedemptionFilterBiz.getShowDateRange(this, mStartDate, mEndDate));
    }

    @Subscribe
    public void onMessageEvent(FilterDatePackages entity) {
        // Events with no package list are ignored, so the current selection stays.
        if (null != entity && entity.mPackages != null) {
            mFilterPackages = entity.mPackages;
            initSelectedPackages(mFilterPackages);
        }
    }

    /**
     * Show the joined names of the selected packages
     *
     * @param packages selected package nodes
     */
    private void initSelectedPackages(List<Node> packages) {
        // A null or empty joined name falls back to the all-packages placeholder in the disabled
        // colour.
        String packageName = RedemptionFilterBiz.splicingPackageName(packages);
        if (TextUtils.isEmpty(packageName)) {
            resetPackageText();
        } else {
            mPackage.setTextColor(ContextCompat.getColor(mPackage.getContext(), R.color.black));
            mPackage.setText(packageName);
        }
    }

    private void resetPackageText() {
        mPackage.setTextColor(ContextCompat.getColor(this, R.color.disable_color));
        mPackage.setText(R.string.activity_filter_all_package);
    }

    /**
     * The event passed between the filter screens; the one-argument constructor leaves both dates
     * null and isRefresh false.
     */
    public static class FilterDatePackages {
        public String mStartDate;
        public String mEndDate;
        public List<Node> mPackages;
        public boolean isRefresh;

        public FilterDatePackages(List<Node> packages) {
            mPackages = packages;
        }

        public FilterDatePackages(boolean isRefresh, String startDate, String endDate, List<Node> packages) {
            this.isRefresh = isRefresh;
            mStartDate = startDate;
            mEndDate = endDate;
            mPackages = packages;
        }
    }

}
