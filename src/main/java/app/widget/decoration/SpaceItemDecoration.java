/*
 * Adds the same pixel gap on all four sides of every item. Because neighbouring items each add it,
 * a space of 10 gives 20 between items and 10 at the edges.
 */
package app.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.divider.EmptyItemDecoration;

public class SpaceItemDecoration extends EmptyItemDecoration {

    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }

}
