// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: only the members this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
