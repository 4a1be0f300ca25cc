/*
 * Tree node holding display state (text, icons, expand and check flags), links to its parent and
 * children, and a generic bean payload. A node is made either directly from an id and text or
 * through Builder, whose build() passes itself to the protected constructor; that constructor
 * copies each builder field through the setters and derives the id from the node's own hash code.
 * Depth is worked out from the parent chain at call time. Collapsing a node collapses its whole
 * subtree, while expanding touches only that node.
 */
package com.dravoro.library.view.treelist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 节点
 */
public class Node<B> implements Serializable {

    /**
     * Builder-built nodes overwrite these -1 defaults with the builder's values, which are 0 when
     * never set.
     */
    public int iconExpand = -1, iconNoExpand = -1;
    private int icon = -1;
    private int id;
    private String text;
    private int level;
    private boolean isExpand = false;
    private int pId;
    /**
     * isLeaf treats null and empty alike, but setExpand(false) iterates this list, so it has to be
     * non-null whenever a node is collapsed.
     */
    private List<Node> children = new ArrayList<>();
    private Node parent;
    public boolean isNewAdd = true; //是否是新的数据，默认true
    public boolean disable; //禁止点击
    private boolean isChecked;
    /**
     * Takes one of the three constants below: 1 all children checked, 2 partly checked, 3 none;
     * new nodes start at none.
     */
    private int checkedStatus = CHECK_ALL_NOT;
    public static final int CHECK_ALL = 1;
    public static final int CHECK_HALF = 2;
    public static final int CHECK_ALL_NOT = 3;
    /**
     *节点Bean
     */
    public B bean;

    /**
     * Only id and text are set; the node has no parent, so it counts as a root, and it starts with
     * an empty child list.
     */
    public Node(int id, String text) {
        super();
        this.id = id;
        setText(text);
    }

    /**
     * 构造函数
     *
     * @param builder Builder
     */
    protected Node(Builder<B> builder) {
        // The id comes from this node's hashCode mixed with its own upper 16 bits, e.g. h =
        // 0x12345678 gives 0x12345678 ^ 0x1234 = 0x1234444C; hash codes are not unique, so ids can
        // coincide.
        this.id = hash(this); //节点id
        this.bean = builder.bean;
        this.iconExpand = builder.iconExpand;
        this.iconNoExpand = builder.iconNoExpand;
        // The builder's isNewAdd defaults to false, so unlike the field default a built node is
        // not new unless isNewAdd(true) was called.
        this.isNewAdd = builder.isNewAdd;
        // Only getpId reads this id; parent, set separately below, is what drives isRoot, getLevel
        // and isParentExpand.
        this.setPId(builder.pId == null ? 0 : builder.pId.id); //父节点id
        this.setText(builder.text);
        this.setChecked(builder.isChecked);
        this.setDisable(builder.disable);
        this.setLevel(builder.level);
        // This runs before setChildren, so a collapse here walks only the field's initial empty
        // list, not the builder's children.
        this.setExpand(builder.isExpand);
        this.setIcon(builder.icon);
        this.setChildren(builder.children);
        this.setParent(builder.parent);
        this.setCheckedStatus(builder.checkedStatus);
    }

    /**
     * hash函数
     *
     * @param key object
     * @return key的hash值, integer
     */
    private int hash(Object key) {
        //Key为null返回0
        if (key == null) {
            // The only caller passes this, which is never null, so this branch is not reached from
            // the shown code.
            return 0;
        }

        int h = key.hashCode(); //取hashCode值
        //任何数跟0异或都是原数，这样我们通过key的hashcode的高半区和低半区异或，来混合高低位，增加低位的随机性
        return h ^ (h >>> 16);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public void setPId(int pId) {
        this.pId = pId;
    }

    public String getName() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public List<Node> getChildren() {
        return children;
    }

    /**
     * 设置子节点Children
     *
     * @param children Children列表
     */
    public void setChildren(List<Node> children) {
        this.children = children;
    }

    public Node getParent() {
        return parent;
    }

    /**
     * 设置父节点
     *
     * @param parent parent node
     */
    public void setParent(Node parent) {
        this.parent = parent;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    /**
     * 判断是否是根节点
     */
    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 判断父节点是否展开
     */
    public boolean isParentExpand() {
        // A root has no parent and always reports false.
        if (parent == null) return false;
        return parent.isExpand();
    }

    /**
     * 是否是叶子界点
     */
    public boolean isLeaf() {
        return (children == null || children.size() == 0);
    }

    /**
     * 获取level
     */
    public int getLevel() {
        // Counts ancestors recursively: a root is 0, its child 1, a grandchild 2; nothing stored
        // is read.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * 获取节点选中状态
     * @return true:选中;false:未选中
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 设置节点选中状态
     * @param isChecked 节点选中状态
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Collapsing cascades: collapsing A also collapses B under A and C under B, while
        // expanding A again leaves B and C collapsed.
        if (!isExpand) {
            for (Node node : children) {
                node.setExpand(isExpand);
            }
        }
    }


    /**
     * 获取child的Checked选中状态
     */
    public int getCheckedStatus() {
        return checkedStatus;
    }

    /**
     * 设置Child的Checked选中状态
     * @param checkedStatus
     */
    public void setCheckedStatus(int checkedStatus) {
        this.checkedStatus = checkedStatus;
    }


    /**
     * Chainable setters collect values, then build() hands this builder to the Node constructor;
     * unset fields stay at 0, false or null, apart from checkedStatus (none) and children (a new
     * empty list).
     */
    public static final class Builder<B> {
        private  B bean;
        private boolean isChecked;
        private int checkedStatus = CHECK_ALL_NOT;
        private int iconExpand, iconNoExpand;
        private boolean isNewAdd;
        private int icon;
        private String text;
        private int level;
        private boolean isExpand;
        /**
         * Holds a node, not a number: the constructor stores this node's id as the parent id, or 0
         * when it is null.
         */
        private Node pId;
        private List<Node> children = new ArrayList<>();
        private Node parent;
        private boolean disable;

        public Builder(String text) {
            this.text = text;
        }

        public Builder bean(B bean){
            this.bean = bean;
            return this;
        }

        public Builder iconExpand(int iconExpand) {
            this.iconExpand = iconExpand;
            return this;
        }

        public Builder iconNoExpand(int iconNoExpand) {
            this.iconNoExpand = iconNoExpand;
            return this;
        }

        public Builder pId(Node pId) {
            this.pId = pId;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder isExpand(boolean isExpand) {
            this.isExpand = isExpand;
            return this;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder children(List<Node> children) {
            this.children = children;
            return this;
        }

        public Builder parent(Node parent) {
            this.parent = parent;
            return this;
        }

        public Builder isChecked(boolean isChecked) {
            this.isChecked = isChecked;
            return this;
        }

        public Builder isNewAdd(boolean isNewAdd) {
            this.isNewAdd = isNewAdd;
            return this;
        }

        public Builder disable(boolean disable) {
            this.disable = disable;
            return this;
        }

        public Builder checkedStatus(int checkedStatus) {
            this.checkedStatus = checkedStatus;
            return this;
        }

        /**
         * Each call makes a separate node with its own hash-derived id, sharing the same children
         * list instance.
         */
        public Node build() {
            return new Node<>(this);
        }
    }
}
