/*
 * Spaces a vertical list: every item gets an 8dp top gap, and the last adapter item also gets 8dp
 * below it so the list ends with a margin.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.channel.DensityUtils;

public class LastItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;

    public LastItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // With 5 adapter items only layout position 4 gets the bottom inset; this needs an adapter
        // attached to the parent.
        if (pos == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, DensityUtils.dp2px(context, 8)
                    , 0, DensityUtils.dp2px(context, 8));
        } else {
            outRect.set(0, DensityUtils.dp2px(context, 8), 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }
}
