package com.dravoro.library.view.treelist;

/**
 * 树节点点击监听
 */
public interface OnTreeNodeClickListener {

    /**
     * Called after a row of the tree was clicked and the adapter has handled it
     * (expand/collapse or check change).
     *
     * @param node     the clicked node
     * @param position its adapter position among the visible nodes
     */
    void onClick(Node node, int position);
}
