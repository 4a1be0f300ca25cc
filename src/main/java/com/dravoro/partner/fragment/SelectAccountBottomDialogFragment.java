/*
 * Bottom dialog listing the user's merchant accounts, with the current one checked. showFragment
 * packs the list, the current id and the cancelable flag into arguments, and bindContent reads
 * them back, builds the adapter, and scrolls the current account into view after the first layout.
 * Choosing a different account notifies the host activity, if it implements
 * OnSelectAccountListener, starts ChangeMerchantAccountService and dismisses; choosing the current
 * account only dismisses. The host is also told when the close button is tapped and each time the
 * view is destroyed.
 */
package com.dravoro.partner.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.partner.R;
import com.dravoro.partner.bean.UserMerchantResultBean;
import com.dravoro.partner.service.ChangeMerchantAccountService;
import com.dravoro.partner.view.bottomTopDialog.BottomTopDialogFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * 选择子账号特殊 Dialog
 */
public class SelectAccountBottomDialogFragment extends BottomTopDialogFragment {

    /**
     * Fallback id used when no merchant id argument is present; no row is checked unless an
     * account has this id.
     */
    public static final int DEFAULT_MERCHANTID = -1;

    @BindView(R.id.rv_account)
    RecyclerView mRecyclerView;

    private int mMerchantId = DEFAULT_MERCHANTID;
    private boolean mCancelable = true;
    private OnSelectAccountListener mOnItemListener;
    private List<UserMerchantResultBean.UserMerchantBean> mUserMerchants;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only from the host activity; if the activity does not implement
        // the interface it stays null and item taps do nothing.
        if (getActivity() instanceof OnSelectAccountListener) {
            mOnItemListener = (OnSelectAccountListener) getActivity();
        }
    }

    /**
     * 显示该 Dialog
     *
     * @param fragmentManager    manager
     * @param userMerchants      商商列表
     * @param merchantId         当前商商 id
     * @param isCloseble         是否允许直接关闭
     */
    public static void showFragment(FragmentManager fragmentManager,
                                    List<UserMerchantResultBean.UserMerchantBean> userMerchants,
                                    int merchantId, boolean isCloseble) {
        getInstance(userMerchants, merchantId, isCloseble).show(fragmentManager);
    }

    private static SelectAccountBottomDialogFragment getInstance(
            List<UserMerchantResultBean.UserMerchantBean> userMerchants, int merchantId,
            boolean isCloseble) {
        SelectAccountBottomDialogFragment f = new SelectAccountBottomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merchant_id", merchantId);
        bundle.putBoolean("cancelable", isCloseble);
        // The list is cast to Serializable, so it must be a serializable implementation such as
        // ArrayList, or this throws ClassCastException.
        bundle.putSerializable("user_merchants", (Serializable) userMerchants);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_select_account_dialog;
    }

    @Override
    public float getMaxHeight() {
        return 0.8f;
    }

    @Override
    public void bindContent(ViewGroup viewGroup) {
        ButterKnife.bind(this, viewGroup);
        // Defaults to false when the argument is missing, although the field itself starts as
        // true.
        mCancelable = getArguments().getBoolean("cancelable", false);
        mMerchantId = getArguments().getInt("merchant_id", DEFAULT_MERCHANTID);
        mUserMerchants = (List<UserMerchantResultBean.UserMerchantBean>)
                getArguments().getSerializable("user_merchants");

        setCancelable(mCancelable);
        CommonAdapter adapter = new CommonAdapter<UserMerchantResultBean.UserMerchantBean>(
                getContext(), R.layout.item_account, mUserMerchants) {
            @Override
            protected void convert(ViewHolder holder, UserMerchantResultBean.UserMerchantBean
                    info, int position) {
                holder.setText(R.id.tv_sub_account_name, info.merchant_name);
                // A row is checked when its merchant_id equals the id passed in.
                boolean checked = mMerchantId == info.merchant_id;
                holder.setChecked(R.id.tv_sub_account_name, checked);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps are ignored when there is no listener or the position lies outside the
                // adapter's data, and the dialog stays open in both cases.
                if (null != mOnItemListener && adapter.getDatas().size() > position) {
                    UserMerchantResultBean.UserMerchantBean bean = (UserMerchantResultBean.UserMerchantBean)
                            adapter.getDatas().get(position);
                    if (bean.merchant_id == mMerchantId) {
                        onDismissWithAnim();
                        return;
                    }
                    // The host is told of the new account before the switch service starts and
                    // before the dialog dismisses.
                    mOnItemListener.onAccountItemClick(bean, false);
                    ChangeMerchantAccountService.start(bean.merchant_id);
                    onDismissWithAnim();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRecyclerView.setAdapter(adapter);
        // Scrolling waits for the first layout so the layout manager has measured rows. The loop
        // does not stop at a match, so if several rows share the id the last one wins; the
        // listener removes itself so this runs once.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        for (int i = 0; i < mUserMerchants.size(); i++) {
                            if (mUserMerchants.get(i).merchant_id == mMerchantId) {
                                LinearLayoutManager layout = (LinearLayoutManager)
                                        mRecyclerView.getLayoutManager();
                                layout.scrollToPositionWithOffset(i, 0);
                            }
                        }
                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        // Closing calls the listener with isClose true here, and onDestroyView calls it again
        // later with isClose false, so the host receives both calls.
        onDismissWithAnim();
        if (null != mOnItemListener) {
            mOnItemListener.onAccountItemClick(null, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mOnItemListener) {
            mOnItemListener.onAccountItemClick(null, false);
        }
    }

    /**
     * bean is the chosen account, or null for a close or a destroyed view; isClose is true only
     * for the close button.
     */
    public interface OnSelectAccountListener {
        void onAccountItemClick(UserMerchantResultBean.UserMerchantBean bean, boolean isClose);
    }
}
