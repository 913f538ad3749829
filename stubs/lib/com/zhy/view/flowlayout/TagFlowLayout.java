// Stand-in for hongyang's TagFlowLayout (com.zhy.view.flowlayout): only the members this project uses.
// One tag per adapter item, each wrapped in a checkable frame. A click toggles the tag's checked state
// (any number of tags may be checked), tells the adapter (onSelected/unSelected), the OnSelectListener
// (the checked positions), then the OnTagClickListener. Rebuilding the tags (setAdapter, notifyDataChanged,
// setSelectedList) checks exactly the adapter's selected list.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setLayout(this);
        rebuildTags();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedPositions);
    }

    @SuppressWarnings("unchecked")
    void rebuildTags() {
        removeAllViews();
        selectedPositions.clear();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            final View tagContent = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            tagContent.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams contentParams = tagContent.getLayoutParams();
            if (contentParams != null) {
                tagView.setLayoutParams(new MarginLayoutParams(contentParams));
                tagContent.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            tagView.addView(tagContent);
            addView(tagView);
            if (tagAdapter.getPreCheckedList().contains(i)) {
                setTagChecked(position, tagView, true);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any number of tags may be checked in this stub, because the max_select
                    // attribute is ignored. The library's TagFlowLayout limits the checked tags to
                    // that attribute, and with a limit of 1 a click moves the check to the newly
                    // clicked tag.
                    setTagChecked(position, tagView, !tagView.isChecked());
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(getSelectedList());
                    }
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void setTagChecked(int position, TagView tagView, boolean checked) {
        tagView.setChecked(checked);
        if (checked) {
            selectedPositions.add(position);
            tagAdapter.onSelected(position, tagView.getChildAt(0));
        } else {
            selectedPositions.remove(position);
            tagAdapter.unSelected(position, tagView.getChildAt(0));
        }
    }

    /** The frame around one tag; its checked state reaches the tag view (duplicateParentState). */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(states, CHECKED_STATE);
            }
            return states;
        }
    }
}
