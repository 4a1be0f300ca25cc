/*
 * Shows every activity and its packages as a two-level checkable tree, lets the user narrow it
 * with a search text and hands the checked nodes back through EventBus. The packages already
 * selected arrive as an intent extra. After the GET request succeeds, processData builds one node
 * per activity followed by its package nodes, marks packages whose id appears in that selection,
 * then scrolls to the first selected one. The search watcher rebuilds a separate filtered node
 * list from mActivities on each edit, and falls back to the full mAllNodes when the text is empty.
 * The title's right-hand text clears all checks and is enabled only while the adapter reports a
 * checked node.
 */
package com.dravoro.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravoro.library.view.treelist.Node;
import com.dravoro.library.view.treelist.OnTreeNodeClickListener;
import com.dravoro.partner.R;
import com.dravoro.partner.adapter.MultiTreeRecyclerAdapter;
import com.dravoro.partner.base.BaseActivity;
import com.dravoro.partner.bean.ActMerchantBean;
import com.dravoro.partner.net.DravoroResponse;
import com.dravoro.partner.utils.CommonUtil;
import com.dravoro.partner.utils.HMApi;
import com.dravoro.partner.utils.StringUtil;
import com.dravoro.partner.view.DravoroInputEditText;
import com.dravoro.partner.view.DravoroTitleView;
import com.dravoro.partner.view.LoadIndicatorView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterPackageActivity extends BaseActivity {
    @BindView(R.id.title)
    DravoroTitleView mTitle;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    DravoroInputEditText mSearchEt;
    @BindView(R.id.indicator)
    LoadIndicatorView mLoadIndicator;

    MultiTreeRecyclerAdapter mAdapter;
    /**
     * Activities from the successful load, published first and then unpublished; the search
     * watcher builds its result nodes from this list.
     */
    private List<ActMerchantBean.PublishedActivities> mActivities = new ArrayList<>();
    /**
     * The full tree in display order, built when the load succeeds and restored whenever the
     * search text is cleared.
     */
    private List<Node> mAllNodes = new ArrayList<>();
    /**
     * Packages selected before this screen opened, read from the intent in initView. Used to
     * pre-check package nodes in both the full tree and the search results; null means nothing
     * starts checked.
     */
    ArrayList<Node> mSelectedPackages;


    /**
     * The selection travels as a Serializable extra, and initView casts it back to
     * ArrayList<Node>, so the list given here must be an ArrayList whose nodes serialize.
     */
    public static void start(Context context, List<Node> filterPackages) {
        Intent intent = new Intent(context, FilterPackageActivity.class);
        intent.putExtra("selected_packages", (Serializable) filterPackages);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_redemption_filter_package);
        ButterKnife.bind(this);

        // The adapter starts empty; nodes are added only after the load started in initData
        // succeeds.
        mAdapter = new MultiTreeRecyclerAdapter(this, new ArrayList<Node>(), 0, true, R.drawable.vector_24_down);
        mRecyclerView.setAdapter(mAdapter);

        // Read before any data arrives so that processData and the search watcher can mark
        // previously selected packages as checked.
        mSelectedPackages = (ArrayList<Node>) getIntent().getSerializableExtra("selected_packages");

        initEvent();
    }

    private void initEvent() {
        mLoadIndicator.setLoadingMode(false);

        mSearchEt.addTextChangedListener(mTextWatcher); // add text changed listener

        /* click action of reset button */
        mTitle.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every node, then recomputes the reset text's enabled state from the
                // adapter.
                mAdapter.clearAllCheck();

                mTitle.setRightTvEnable(mAdapter.getIsExistCheck());
            }
        });

        /* treeView  RecyclerView tree node click listener */
        mAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // A node click may change the checked set, so the reset text is enabled or
                // disabled to match whether any node is still checked.
                mTitle.setRightTvEnable(mAdapter.getIsExistCheck());
            }
        });

        /* hide soft keyboard while recyclerView is touched */
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtil.hideSoftInput(v.getContext());
                // Returning false leaves the touch unconsumed, so the list still scrolls and its
                // items still get clicks after the keyboard is hidden.
                return false;
            }
        });
    }


    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        onBackPressed();
    }


    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        // Posts the adapter's checked nodes to subscribers of FilterDatePackages, then closes this
        // screen.
        EventBus.getDefault().post(new RedemptionsFilterActivity.FilterDatePackages(mAdapter.getAllCheckNodes()));

        onCancelClick(); // back
    }

    @Override
    public void initData() {
        loadData(HttpRequest.HttpMethod.GET, HMApi.ALL_ACTIVITY, null, new DravoroResponse<ActMerchantBean>(ActMerchantBean.class, this) { // get data
            @Override
            protected void onSuccess(ActMerchantBean result) {
                // The indicator is switched to success before the body is checked; processData
                // switches it back to failed if the response has no usable result.
                mLoadIndicator.setLoadSuccessMode();
                processData(result);
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                mLoadIndicator.setLoadFailedMode();
            }
        });
    }

    private void processData(ActMerchantBean result) {
        // A missing body, a false success flag or a null result all count as a failed load.
        if (result == null || !result.success || result.result == null) {
            mLoadIndicator.setLoadFailedMode();
            return;
        }

        // Nothing is shown unless the published list is present; unpublished activities are added
        // only alongside it. Published entries come first in both mActivities and mAllNodes, so
        // search results keep the same order.
        if(result.result.publishedActivities != null) {
            mActivities.addAll(result.result.publishedActivities);
            if (result.result.unPublishedActivities != null) mActivities.addAll(result.result.unPublishedActivities);
            mAllNodes.addAll(addActivitysPackages(result.result.publishedActivities)); // add published activity and packages
            if (result.result.unPublishedActivities != null) mAllNodes.addAll(addActivitysPackages(result.result.unPublishedActivities)); // add unpublished activity and packages
            mAdapter.addDataAll(mAllNodes, 2); // refresh data
            // Scrolling runs only after the adapter holds the nodes, because getPositionById
            // searches the adapter's own node list.
            scrollToPosition(); // scroll to designated position
            // Packages from the incoming selection may already be checked, in which case the reset
            // text starts enabled.
            mTitle.setRightTvEnable(mAdapter.getIsExistCheck()); // options check might exist
        }
    }

    /**
     * scroll to the package of the first selected node
     */
    private void scrollToPosition() {
        // Only the first selected node decides the target. An activity with packages targets its
        // first package's subClassId, a package targets its own, and anything else leaves the id
        // empty. For example, a first selected activity whose packages have ids 7 and 9 scrolls to
        // the node for package 7.
        if (mSelectedPackages != null && mSelectedPackages.size() != 0) {
            String subClassId = "";
            if(mSelectedPackages.get(0).bean instanceof ActMerchantBean.PublishedActivities
                    && ((ActMerchantBean.PublishedActivities)mSelectedPackages.get(0).bean).packages != null
                    && ((ActMerchantBean.PublishedActivities)mSelectedPackages.get(0).bean).packages.size() > 0) {
                subClassId = ((ActMerchantBean.PublishedActivities)mSelectedPackages.get(0).bean).packages.get(0).subClassId;
            }
            subClassId = mSelectedPackages.get(0).bean instanceof ActMerchantBean.Packages
                    ? ((ActMerchantBean.Packages) mSelectedPackages.get(0).bean).subClassId : subClassId;
            int position = getPositionById(subClassId);
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // Offset 0 puts the matched node at the top of the visible list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /** according to subClassId match node position */
    public int getPositionById(String subClassId) {
        // Searches the adapter's current nodes rather than mAllNodes, so the index matches what is
        // displayed. Nodes whose bean is not a package compare with an empty id. The first match
        // wins, and 0 is returned when nothing matches, which leaves the list at its top.
        List<Node> mDatas = mAdapter.getAllNodes();
        for(int i = 0; i < mDatas.size(); i ++) {
            String id = mDatas.get(i).bean instanceof ActMerchantBean.Packages
                    ? ((ActMerchantBean.Packages) mDatas.get(i).bean).subClassId : "";
            if(TextUtils.equals(id, subClassId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * There are two forms in the filter page. One is group list, and the other is search list.
     * the form of group list :[activity][packages]
     * the form of search list :[[activity][packages]]
     */
    private Collection<? extends Node> addActivitysPackages(List<ActMerchantBean.PublishedActivities> activities) {
        // Builds a flat list in the order activity, its packages, next activity, its packages.
        // Each package node points to its activity node through pId, and each activity starts
        // expanded. For example, activities A(p1, p2) and B(p3) give [A, p1, p2, B, p3].
        List<Node> mAllPackages = new ArrayList<>();

        for (ActMerchantBean.PublishedActivities activity : activities) {
            Node activityNode = new Node.Builder(activity.activityName).bean(activity).isExpand(true).build();
            mAllPackages.add(activityNode);

            if(activity.packages != null) {
                for (ActMerchantBean.Packages pkg : activity.packages) { // get activity packages
                    // A package starts checked when its id appears in the selection passed to this
                    // screen.
                    boolean isChcek = findNodeIsCheck(StringUtil.convertToInt(pkg.subClassId, 0), mSelectedPackages); //whether package is selected
                    Node subNode = new Node.Builder(pkg.subClassName).pId(activityNode).bean(pkg).isChecked(isChcek).build();
                    mAllPackages.add(subNode);
                }
            }
        }

        return mAllPackages;
    }

    /** whether package is selected */
    private boolean findNodeIsCheck(int childId, ArrayList<Node> selectedPackages) {
        // The package id arrives already converted to int, so it is compared as its decimal
        // string. Selected nodes whose bean is not a package are ignored, and a null selection
        // means no package is checked.
        if (selectedPackages != null) {
            for (Node selectedNode : selectedPackages) {
                if (selectedNode.bean instanceof ActMerchantBean.Packages) {
                    ActMerchantBean.Packages p = (ActMerchantBean.Packages) selectedNode.bean;
                    if (TextUtils.equals(p.subClassId, String.valueOf(childId))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Listener of search text */
    private DravoroInputEditText.DravoroTextWatcher mTextWatcher = new DravoroInputEditText.DravoroTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit and replaces the adapter's contents each time, so results never
            // pile up across keystrokes.
            String text = s.toString();
            // Empty text restores the full tree built at load time.
            if (TextUtils.isEmpty(text) || mActivities == null) {
                mAdapter.addDataAll(mAllNodes, 2);
                return;
            }

            List<Node> filterNodes = new ArrayList<>(); // the listing node of search
            for (ActMerchantBean.PublishedActivities activity : mActivities) {
                /* search activity name */
                boolean isContains = contains(activity.activityName, text);
                // An activity node is built for every activity but kept only when one of its
                // packages matches. Its bean is the search text when the activity name itself
                // matches and null otherwise; a non-matching activity node is disabled.
                Node activityNode = new Node.Builder(activity.activityName)
                        .bean(isContains ? text : null)
                        .isChecked(false)
                        .disable(!isContains)
                        .build();

                boolean isShowActivity = false; // is show request activity
                if(activity.packages != null) {
                    for (ActMerchantBean.Packages pkg : activity.packages) { // search package name
                        String name = pkg.subClassName;

                        // Only package names decide whether an activity appears, so an activity
                        // whose name matches but has no matching package is left out. Matching is
                        // a case-insensitive substring test: searching "gold" finds "Gold Pass".
                        if (!TextUtils.isEmpty(name) && contains(name, text)) { // content meet the package name
                            int childId = StringUtil.convertToInt(pkg.subClassId, 0);
                            // Check state here comes from the selection passed in at start, as it
                            // does in the full tree.
                            boolean check = findNodeIsCheck(childId, mSelectedPackages);
                            filterNodes.add(new Node.Builder(name).pId(activityNode).bean(pkg).isChecked(check).build()); // add to search results
                            isShowActivity = true;
                        }
                    }
                }
                if (isShowActivity) {
                    // The activity node is appended after its matching packages, which already
                    // refer to it through pId.
                    filterNodes.add(activityNode); // add active node
                }
            }

            if (filterNodes.isEmpty()) { // search none
                // With no match the adapter gets an empty list, which clears the view.
                mAdapter.addDataAll(new ArrayList<Node>(), 0);
            } else {
                mAdapter.addDataAll(filterNodes, 2); //list search value
            }
        }

        private boolean contains(String target, String text) {
            // Lower-cases both sides so that the match ignores case.
            return target.toLowerCase().contains(text.toLowerCase());
        }
    };
}
