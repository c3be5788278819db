/*
 * Measures a grid RecyclerView so it can size itself to its whole content. onMeasure measures
 * every adapter item through measureChild. For each item, measureChild fetches the view from the
 * Recycler, measures it against this layout manager's padding and the item's layout params, writes
 * the size plus margins into the shared measuredSizes array, and recycles the view. onMeasure then
 * adds up one item per row (vertical) or per column (horizontal) along the scroll axis and takes
 * the other axis from item 0 alone.
 */
package com.prinonia.base.recyclerview.layoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullGridLayoutManager extends GridLayoutManager {

    /**
     * 测量尺寸
     */
    public int[] measuredSizes = new int[2];

    public FullGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int count = getItemCount();
        int spanCount = getSpanCount();
        int width = 0;
        int height = 0;
        // Only positions 0, spanCount, 2*spanCount… start a new line, so each row or column adds
        // one item's size. Example: vertical, 5 items, spanCount 2, each item 100px tall;
        // positions 0, 2 and 4 add up to 300px.
        for (int i = 0; i < count; i++) {
            final int iWidth = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            final int iHeight = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            // 测量
            measureChild(recycler, i, iWidth, iHeight, measuredSizes);

            // Horizontal grids grow in width per column and vertical grids grow in height per row;
            // the cross-axis size is read from item 0 and never changes after that.
            if (getOrientation() == HORIZONTAL) {
                if (i % spanCount == 0) {
                    width += measuredSizes[0];
                }
                if (i == 0) {
                    height = measuredSizes[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height += measuredSizes[1];
                }
                if (i == 0) {
                    width = measuredSizes[0];
                }
            }
        }
        // Only an EXACTLY spec replaces the computed size. Under AT_MOST or UNSPECIFIED the summed
        // content size is reported unchanged, and with no items both dimensions stay 0.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 测量参数
     *
     * @param recycler     recycler
     * @param i            position
     * @param widthSpec    widthSpec
     * @param heightSpec   heightSpec
     * @param measuredDimension    长度[0] = width，长度[1] = height
     */
    public final void measureChild(@NonNull RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] measuredDimension) {
        // Positions at or past getItemCount() are ignored and leave measuredDimension untouched.
        if (i < getItemCount()) {
            try {
                // 通过 recycler 拿到 view。
                View view = recycler.getViewForPosition(i);
                if (view != null) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int widthPadding = getPaddingLeft() + getPaddingRight();
                    int heightPadding = getPaddingTop() + getPaddingBottom();
                    // getChildMeasureSpec combines the given spec, minus this layout manager's
                    // padding, with the item's own MATCH_PARENT, WRAP_CONTENT or fixed size from
                    // its layout params.
                    int widthSpecification = ViewGroup.getChildMeasureSpec(widthSpec, widthPadding, lp.width);
                    int heightSpecification = ViewGroup.getChildMeasureSpec(heightSpec, heightPadding, lp.height);

                    // 执行测量参数
                    view.measure(widthSpecification, heightSpecification);
                    // Margins are added so each stored size is the full space the item takes in
                    // the grid.
                    measuredDimension[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                    // 回收 view。
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
