package com.dravoro.library.view.treelist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表Adapter
 * <p>
 * Nodes are linked by id/pId, kept in tree order (each parent directly followed by its subtree),
 * and only the rows whose ancestors are all expanded are shown. A row click expands or collapses
 * its node; subclasses bind the rows and call {@link #setChecked(Node, boolean)} themselves.
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * 当前显示的节点, i.e. the adapter's rows. Rebuilt in place on every expand/collapse or data change.
     */
    protected List<Node> mNodes = new ArrayList<>();
    /**
     * 所有节点, in tree order. Always a list of our own, never the caller's list.
     */
    protected List<Node> mAllNodes = new ArrayList<>();
    protected OnTreeNodeClickListener onTreeNodeClickListener;

    private int defaultExpandLevel;
    /**
     * Whether checking a node also checks its descendants and refreshes its ancestors' state.
     */
    private boolean isAutoCheckChild;
    /**
     * Default icons, used for nodes that have no icon of their own (-1, or 0 from the Builder).
     */
    private int iconExpand = -1, iconNoExpand = -1;

    /**
     * @param context            context
     * @param datas              nodes in any order; children point to their parent through pId
     * @param defaultExpandLevel nodes with a level below this are expanded, e.g. 1 expands the roots
     * @param isAutoCheckChild   chain check changes to children and parents
     * @param iconExpand         icon of an expanded parent
     * @param iconNoExpand       icon of a collapsed parent
     */
    public TreeRecyclerAdapter(Context context, List<Node> datas, int defaultExpandLevel,
                               boolean isAutoCheckChild, int iconExpand, int iconNoExpand) {
        this.mContext = context;
        this.isAutoCheckChild = isAutoCheckChild;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        setData(datas, defaultExpandLevel);
    }

    /**
     * 设置节点点击监听
     */
    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /**
     * Replaces all data with the given nodes and refreshes the list. The list itself is copied,
     * the nodes are not: their parent/children links and expand/check state are updated in place.
     *
     * @param datas              new nodes, an empty list clears the tree
     * @param defaultExpandLevel nodes with a level below this are expanded
     */
    public void addDataAll(List<Node> datas, int defaultExpandLevel) {
        setData(datas, defaultExpandLevel);
        notifyDataSetChanged();
    }

    /**
     * @return all nodes in tree order, including the collapsed ones
     */
    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    /**
     * @return the checked nodes in tree order. With auto check a parent is included only when
     * all of its children are checked.
     */
    public ArrayList<Node> getAllCheckNodes() {
        ArrayList<Node> checkedNodes = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (node.isChecked()) {
                checkedNodes.add(node);
            }
        }
        return checkedNodes;
    }

    /**
     * @return true if at least one node is checked
     */
    public boolean getIsExistCheck() {
        for (Node node : mAllNodes) {
            if (node.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清除所有选中状态
     */
    public void clearAllCheck() {
        for (Node node : mAllNodes) {
            node.setChecked(false);
            node.setCheckedStatus(Node.CHECK_ALL_NOT);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置节点选中状态. With auto check, the whole subtree follows the node and every ancestor's
     * checkedStatus becomes CHECK_ALL, CHECK_HALF or CHECK_ALL_NOT (an ancestor counts as checked
     * only with CHECK_ALL).
     *
     * @param node    node to change
     * @param checked new state
     */
    public void setChecked(Node node, boolean checked) {
        node.setChecked(checked);
        node.setCheckedStatus(checked ? Node.CHECK_ALL : Node.CHECK_ALL_NOT);
        if (isAutoCheckChild) {
            setChildrenChecked(node, checked);
            Node parent = node.getParent();
            while (parent != null) {
                updateCheckedFromChildren(parent);
                parent = parent.getParent();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Node node = mNodes.get(position);
        setNodeIcon(node);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time: rows above may have been expanded or collapsed since binding.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= mNodes.size()) {
                    return;
                }
                Node clicked = mNodes.get(pos);
                if (clicked.isDisable()) {
                    return;
                }
                expandOrCollapse(clicked);
                if (onTreeNodeClickListener != null) {
                    // Toggling only changes rows below, so pos still points at the clicked node.
                    onTreeNodeClickListener.onClick(clicked, pos);
                }
            }
        });

        onBindViewHolder(node, holder, position);
    }

    /**
     * Binds one visible node. The node's icon is already set for its expand state
     * (-1 for a leaf).
     */
    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    /**
     * 展开或收起节点; leaves are left alone.
     */
    private void expandOrCollapse(Node node) {
        if (node.isLeaf()) {
            return;
        }
        node.setExpand(!node.isExpand());
        refreshVisibleNodes();
        notifyDataSetChanged();
    }

    private void setData(List<Node> datas, int defaultExpandLevel) {
        this.defaultExpandLevel = defaultExpandLevel;
        mAllNodes.clear();
        if (datas != null) {
            mAllNodes.addAll(sortNodes(datas));
        }
        for (Node node : mAllNodes) {
            // Only opens nodes, so nodes built with isExpand(true) stay open.
            if (node.getLevel() < this.defaultExpandLevel) {
                node.setExpand(true);
            }
        }
        if (isAutoCheckChild) {
            // Children come after their parent in tree order, so walking backwards settles every
            // child before its parent. A parent's state is derived from its leaves.
            for (int i = mAllNodes.size() - 1; i >= 0; i--) {
                Node node = mAllNodes.get(i);
                if (node.isLeaf()) {
                    node.setCheckedStatus(node.isChecked() ? Node.CHECK_ALL : Node.CHECK_ALL_NOT);
                } else {
                    updateCheckedFromChildren(node);
                }
            }
        }
        refreshVisibleNodes();
    }

    /**
     * Links the nodes through id/pId (only within the given list; a node whose parent is not in
     * the list becomes a root) and returns them in tree order: every root in the original order,
     * each directly followed by its subtree.
     */
    private List<Node> sortNodes(List<Node> datas) {
        // Links from an earlier call are dropped, the same nodes may be passed again.
        for (Node node : datas) {
            node.setParent(null);
            if (node.getChildren() == null) {
                node.setChildren(new ArrayList<Node>());
            } else {
                node.getChildren().clear();
            }
        }
        for (Node child : datas) {
            for (Node parent : datas) {
                if (parent != child && parent.getId() == child.getpId()) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }

        List<Node> result = new ArrayList<>();
        for (Node node : datas) {
            if (node.isRoot()) {
                addNodeAndChildren(result, node);
            }
        }
        return result;
    }

    private void addNodeAndChildren(List<Node> result, Node node) {
        result.add(node);
        List<Node> children = node.getChildren();
        for (Node child : children) {
            addNodeAndChildren(result, child);
        }
    }

    /**
     * Rebuilds mNodes: a node is shown when it is a root or all of its ancestors are expanded.
     */
    private void refreshVisibleNodes() {
        mNodes.clear();
        for (Node node : mAllNodes) {
            if (isVisible(node)) {
                setNodeIcon(node);
                mNodes.add(node);
            }
        }
    }

    private boolean isVisible(Node node) {
        Node parent = node.getParent();
        while (parent != null) {
            if (!parent.isExpand()) {
                return false;
            }
            parent = parent.getParent();
        }
        return true;
    }

    /**
     * 设置节点图标: -1 for a leaf, otherwise the node's own icon for its expand state, falling back
     * to the adapter's default.
     */
    private void setNodeIcon(Node node) {
        if (node.isLeaf()) {
            node.setIcon(-1);
        } else if (node.isExpand()) {
            node.setIcon(node.iconExpand > 0 ? node.iconExpand : iconExpand);
        } else {
            node.setIcon(node.iconNoExpand > 0 ? node.iconNoExpand : iconNoExpand);
        }
    }

    private void setChildrenChecked(Node node, boolean checked) {
        List<Node> children = node.getChildren();
        if (children == null) {
            return;
        }
        for (Node child : children) {
            child.setChecked(checked);
            child.setCheckedStatus(checked ? Node.CHECK_ALL : Node.CHECK_ALL_NOT);
            setChildrenChecked(child, checked);
        }
    }

    /**
     * Sets a parent's checkedStatus from its children: CHECK_ALL when all are fully checked,
     * CHECK_ALL_NOT when none is checked at all, CHECK_HALF otherwise. The parent is checked only
     * with CHECK_ALL.
     */
    private void updateCheckedFromChildren(Node parent) {
        boolean all = true;
        boolean none = true;
        for (Node child : (List<Node>) parent.getChildren()) {
            int status = child.isLeaf()
                    ? (child.isChecked() ? Node.CHECK_ALL : Node.CHECK_ALL_NOT)
                    : child.getCheckedStatus();
            if (status != Node.CHECK_ALL) {
                all = false;
            }
            if (status != Node.CHECK_ALL_NOT) {
                none = false;
            }
        }
        int status = all ? Node.CHECK_ALL : (none ? Node.CHECK_ALL_NOT : Node.CHECK_HALF);
        parent.setCheckedStatus(status);
        parent.setChecked(status == Node.CHECK_ALL);
    }
}
