/*
 * Adds 2dp gaps around grid cells: right and bottom for every cell, plus top for the first row,
 * and no left gap. The first row is found by comparing the layout position with the span count of
 * the RecyclerView's layout manager.
 */
package photopicker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.channel.DensityUtils;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;

    public GridSpacingItemDecoration(Context context) {
        this.context = context;
    }


    /**
     * Returns -1 for any other layout manager, so no position falls below it and no cell gets the
     * top gap.
     */
    public final int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        // Positions below spanCount form the first row. Example: with 3 columns, positions 0, 1
        // and 2 also get a 2dp top gap.
        if (position < spanCount) {
            outRect.set(0, DensityUtils.dpToPx(context, 2.0F), DensityUtils.dpToPx(context, 2.0F), DensityUtils.dpToPx(context, 2.0F));
        } else {
            outRect.set(0, 0, DensityUtils.dpToPx(context, 2.0F), DensityUtils.dpToPx(context, 2.0F));
        }

    }

    /**
     * Only offsets are added; nothing is drawn into the gaps.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

}
