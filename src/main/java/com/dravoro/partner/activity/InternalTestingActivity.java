/*
 * Runs an internal testing screen that lists API addresses from DebugUtil, lets the user pick one,
 * add custom entries or delete entries beyond the first two, and toggles two stored flags. Custom
 * entries are kept in SPUtils under "custom_test_api_list" and mirrored in TestingAdapter, so both
 * have to be changed together. The selected entry is held by DebugUtil as an adapter position, and
 * removals shift it. The screen also shows the cached push token, and pressing back always passes
 * through a confirmation dialog before the screen closes.
 */
package com.dravoro.partner.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;
import com.dravoro.partner.R2;
import com.dravoro.partner.adapter.TestingAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.data.AccountCacheCenter;
import com.dravoro.partner.listener.OnRecyclerItemClickListener;
import com.dravoro.partner.utils.DebugUtil;
import com.dravoro.partner.utils.SPUtils;
import com.dravoro.partner.utils.ToastUtil;

import java.util.ArrayList;

public class InternalTestingActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in initView, so they stay null until the layout
     * has been set and bound.
     */
    @BindView(R2.id.tv_push_token)
    TextView mShowPushTokenTv;
    @BindView(R2.id.tsw_crash_switch)
    Switch mCrashSwitch;
    @BindView(R2.id.tsw_show_push_msg)
    Switch mShowPushDialog;
    @BindView(R2.id.et_input_api)
    EditText mInputEt;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Row positions in this adapter are the same indices that DebugUtil.setApiIndex and
     * getSelectApiIndex use.
     */
    private TestingAdapter mAdapter;

    @Override
    public void initView() {
        // The layout must be set before binding, because the binder looks the views up in the
        // window's decor view.
        setContentView(R.layout.activity_internal_testing);
        ButterKnife.bind(this);
        // The adapter starts from DebugUtil's full list, which holds more than the custom entries
        // stored under "custom_test_api_list".
        mAdapter = new TestingAdapter(DebugUtil.getApiList().apiList);
        mRecyclerView.setAdapter(mAdapter);
        bindEvent();
        setEditSelection();
    }

    private void bindEvent() {
        // Tapping a row opens showEditDialog for that position.
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                showEditDialog(position);
            }
        });

        mCrashSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes its flag straight away; initData reads the same keys back
                // when the screen opens.
                SPUtils.saveKeyBooleanValue("custom_test_crash_switch", isChecked);
            }
        });

        mShowPushDialog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.saveKeyBooleanValue("show_push_notice_dialog", isChecked);
            }
        });
    }

    @OnClick(R2.id.btn_add_api)
    public void onAddApi() {
        // The stored list is read again on every add rather than taken from the adapter, and a
        // missing object or list is replaced with an empty one.
        DebugUtil.ApiList apiList = (DebugUtil.ApiList) SPUtils.getKeyObjectValue("custom_test_api_list", DebugUtil.ApiList.class);
        if (apiList == null) {
            apiList = new DebugUtil.ApiList();
        }

        if (apiList.apiList == null) {
            apiList.apiList = new ArrayList<>();
        }

        final String content = mInputEt.getText().toString();
        // Blank input shows a toast and changes neither the stored list nor the adapter.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("内容不能为空！");
            return;
        }

        // No duplicate check is made, so adding the same text twice stores it twice.
        apiList.apiList.add(content);
        mAdapter.insertedItem(content);
        SPUtils.saveKeyObjectValue("custom_test_api_list", apiList, DebugUtil.ApiList.class);

        mInputEt.setText("http://.testing.example");
        setEditSelection();
    }

    // Places the cursor before the first dot of the URL template
    private void setEditSelection() {
        // The text must contain a dot, because indexOf returns -1 otherwise, and -1 is not a valid
        // selection index.
        mInputEt.setSelection(mInputEt.getText().toString().indexOf("."));
    }


    @Override
    public void initData() {
        // If reading the flag throws, the switch shows off. If the key has never been saved, the
        // read returns true.
        boolean mCrashSwitchIsChecked = false;
        try {
            mCrashSwitchIsChecked = SPUtils.getKeyBooleanValue("custom_test_crash_switch", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCrashSwitch.setChecked(mCrashSwitchIsChecked);

        // The push-dialog flag defaults to off when the key has never been saved.
        boolean mShowPushDialogIsChecked = SPUtils.getKeyBooleanValue("show_push_notice_dialog", false);
        mShowPushDialog.setChecked(mShowPushDialogIsChecked);
        mShowPushTokenTv.setText(AccountCacheCenter.getInstance().getPushToken());
    }

    private void showEditDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(" 如何处理该 API");
        builder.setPositiveButton("使用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // After the selected index changes, every row is redrawn so it can pick up the new
                // index.
                DebugUtil.setApiIndex(position);
                mAdapter.notifyDataSetChanged();
            }
        });

        // Positions 0 and 1 get no delete button, so the first two entries can only be selected.
        if (position != 0 && position != 1) {
            builder.setNegativeButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    removeApi(position);
                }
            });
        }

        builder.setNeutralButton("取消", null);
        builder.create().show();

    }

    /**
     * The entry is removed from storage by value, which drops its first match, and from the
     * adapter by position. The selected index is then fixed so it still points at the same entry:
     * with selection 4, deleting row 2 moves it to 3. Deleting the selected row resets it to
     * DebugUtil's default.
     */
    private void removeApi(int position) {
        String item = mAdapter.getItem(position);
        DebugUtil.ApiList apiList = (DebugUtil.ApiList) SPUtils.getKeyObjectValue("custom_test_api_list", DebugUtil.ApiList.class);
        apiList.apiList.remove(item);
        SPUtils.saveKeyObjectValue("custom_test_api_list", apiList, DebugUtil.ApiList.class);
        mAdapter.removeItem(position);
        if (position == DebugUtil.getSelectApiIndex()) {
            DebugUtil.setDefaultIndex();
            mAdapter.notifyDataSetChanged();
        } else if (position < DebugUtil.getSelectApiIndex()) {
            DebugUtil.setApiIndex(DebugUtil.getSelectApiIndex() - 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the only way out of the screen is its button, which
        // calls finish.
        builder.setMessage("想要修改生效，请先清除历史进程再重新进入App，谢谢配合！");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setCancelable(false);
        builder.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to onBackPressed and super is skipped, so the key only opens the
        // exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
