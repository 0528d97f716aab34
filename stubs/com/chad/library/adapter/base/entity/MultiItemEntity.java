// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x's MultiItemEntity (not served on Maven
// Central): an item that tells BaseMultiItemQuickAdapter which of its layouts to use.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The view type registered with BaseMultiItemQuickAdapter.addItemType(type, layout). */
    int getItemType();
}
