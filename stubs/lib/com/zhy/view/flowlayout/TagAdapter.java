// Stand-in for hongyang's FlowLayout TagAdapter (com.zhy.view.flowlayout): only the members this project uses.
// Holds the tag data given to the constructor; getView makes the view of one tag; onSelected/unSelected are
// told when a tag is checked or unchecked; setSelectedList chooses the tags that are checked when the
// layout (re)builds its tags; notifyDataChanged makes the TagFlowLayout rebuild them.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> tagDatas;
    private final Set<Integer> preCheckedList = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public void setSelectedList(int... positions) {
        preCheckedList.clear();
        for (int position : positions) {
            preCheckedList.add(position);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuildTags();
        }
    }

    Set<Integer> getPreCheckedList() {
        return preCheckedList;
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }
}
