package com.prinonia.base.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.adapter.FlowAdapter;

/**
 * FlowLayout whose children are the item views of a {@link FlowAdapter}.
 */
public class TagFlowLayout extends FlowLayout {

    public FlowAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces all children with the adapter's item views; call again after its items change.
     */
    public void setAdapter(FlowAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            addItemViews(adapter);
        }
    }

    private <T> void addItemViews(FlowAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            view.setSelected(adapter.getSelected().contains(i));
            addView(view);
        }
    }
}
