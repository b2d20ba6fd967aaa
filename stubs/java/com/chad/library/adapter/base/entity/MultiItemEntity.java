// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity): an item with a type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
