// A small working stand-in for the zhy flowlayout TagFlowLayout, written from its callers: shows
// a TagAdapter's views as tags; a click selects or deselects a tag (at most maxSelectCount at
// once, -1 for no limit; with 1 a new choice replaces the old) and reports the selected positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shows a TagAdapter's views as tags that a click selects or deselects.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) this.adapter.setOnDataChangedListener(null);
        this.adapter = adapter;
        selected.clear();
        adapter.setOnDataChangedListener(() -> {
            changeAdapter();
            return kotlin.Unit.INSTANCE;
        });
        changeAdapter();
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int count) {
        // Unlike the library, which clears the whole selection when more than count are already
        // selected, this stub drops the oldest selections instead, so {2,5,7} with count 2 keeps
        // {5,7}.
        maxSelectCount = count;
        while (count >= 0 && selected.size() > count) selected.remove(selected.iterator().next());
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        selected.removeIf(p -> p >= adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
        }
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
        } else {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(selected.contains(i));
        if (onSelectListener != null) onSelectListener.onSelected(new LinkedHashSet<>(selected));
    }
}
