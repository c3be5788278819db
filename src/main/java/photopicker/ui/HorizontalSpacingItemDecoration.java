/*
 * Adds 5dp on the left and right of every item in a horizontal list, so neighbouring items sit
 * 10dp apart and the ends get 5dp each.
 */
package photopicker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.channel.DensityUtils;

public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;

    public HorizontalSpacingItemDecoration(Context context) {
        this.context = context;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(DensityUtils.dpToPx(context, 5.0F), 0, DensityUtils.dpToPx(context, 5.0F), 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }
}
