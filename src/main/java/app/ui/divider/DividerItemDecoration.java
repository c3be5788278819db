package app.ui.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves, and optionally paints, a gap of fixed width between neighbouring RecyclerView items.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Horizontal divider lines between rows.
     */
    public static final int HORIZONTAL = 0;
    /**
     * Vertical divider lines between columns.
     */
    public static final int VERTICAL = 1;

    public final Context context;
    public final int color;
    /**
     * Inset of a painted line from both ends of its item edge.
     */
    public final int padding;
    public final int dividerSize;
    public final int orientation;
    public boolean startEdge = true;
    public boolean endEdge = true;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Gaps are also left at the outer edges until {@link #setEdgeDividers} turns them off. In a
     * grid the space is shared out so that all columns (or rows) keep the same size.
     *
     * @param color       colour of the gaps, 0 for none
     * @param padding     inset of a painted line from the ends of the item edge, in px
     * @param dividerSize width of a gap in px
     * @param orientation {@link #VERTICAL} or {@link #HORIZONTAL}
     */
    public DividerItemDecoration(Context context, int color, int padding, int dividerSize, int orientation) {
        this.context = context;
        this.color = color;
        this.padding = padding;
        this.dividerSize = dividerSize;
        this.orientation = orientation;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Whether a gap is also left before the first and after the last column (or row).
     */
    public void setEdgeDividers(boolean start, boolean end) {
        this.startEdge = start;
        this.endEdge = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int lead;
        int trail;
        if (lm instanceof GridLayoutManager && spacesAcrossSpans((GridLayoutManager) lm)) {
            // Columns of a vertical grid (or rows of a horizontal one): the gaps are spread so
            // each cell loses the same total, e.g. 3 columns, 60px gap, no edges: 0|40, 20|20, 40|0.
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = grid.getSpanCount();
            int column = lp.getSpanIndex();
            int span = lp.getSpanSize();
            int gaps = spanCount - 1 + (startEdge ? 1 : 0) + (endEdge ? 1 : 0);
            float perCell = dividerSize * gaps / (float) spanCount;
            float step = dividerSize - perCell;
            float startSpace = startEdge ? dividerSize : 0;
            // Left of the first column the cell covers, right of the last one.
            lead = Math.round(startSpace + column * step);
            trail = Math.round(perCell - (startSpace + (column + span - 1) * step));
        } else if (lm instanceof GridLayoutManager) {
            // Rows of a vertical grid: a gap after every row but the last.
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            int group = lookup.getSpanGroupIndex(position, spanCount);
            int lastGroup = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
            lead = group == 0 && startEdge ? dividerSize : 0;
            trail = group < lastGroup || endEdge ? dividerSize : 0;
        } else {
            lead = position == 0 && startEdge ? dividerSize : 0;
            trail = position < itemCount - 1 || endEdge ? dividerSize : 0;
        }
        if (orientation == VERTICAL) {
            outRect.set(lead, 0, trail, 0);
        } else {
            outRect.set(0, lead, 0, trail);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (color == 0 || dividerSize <= 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (orientation == VERTICAL) {
                c.drawRect(left - offsets.left, top + padding, left, bottom - padding, paint);
                c.drawRect(right, top + padding, right + offsets.right, bottom - padding, paint);
            } else {
                c.drawRect(left + padding, top - offsets.top, right - padding, top, paint);
                c.drawRect(left + padding, bottom, right - padding, bottom + offsets.bottom, paint);
            }
        }
    }

    /**
     * True when the dividers separate the cells of one span group (columns of a vertical grid,
     * rows of a horizontal one).
     */
    private boolean spacesAcrossSpans(GridLayoutManager grid) {
        return (orientation == VERTICAL) == (grid.getOrientation() == LinearLayoutManager.VERTICAL);
    }
}
