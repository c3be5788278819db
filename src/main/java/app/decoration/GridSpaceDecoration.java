/*
 * Adds dp-based spacing around grid RecyclerView items: every item gets 10dp on the left, right
 * and bottom, and items in the first row also get a 20dp top gap. The first-row check compares
 * each item's layout position with the span count read from a grid or staggered grid layout
 * manager.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.channel.DensityUtils;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    public Context context;

    public GridSpaceDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // With 3 spans, positions 0 to 2 get the 20dp top inset and position 3 onward gets 0 at
        // the top; with any other layout manager the span count is -1, so no position counts as
        // first row.
        if (pos < getSpanCount(parent)) {
            outRect.set(DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 20)
                    , DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 10));
        } else {
            outRect.set(DensityUtils.dp2px(context, 10), 0, DensityUtils.dp2px(context, 10)
                    , DensityUtils.dp2px(context, 10));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    public final int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }
}
