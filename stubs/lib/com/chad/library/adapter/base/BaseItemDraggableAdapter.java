// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseItemDraggableAdapter: only the members this project
// calls (the constructor; no drag or swipe is used).
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
