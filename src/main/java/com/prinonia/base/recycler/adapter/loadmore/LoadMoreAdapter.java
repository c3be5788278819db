/*
 * Wraps another RecyclerView adapter and appends one footer row after its items; binding that
 * footer asks an OnLoadMoreListener for more data. Positions before the footer and all holder
 * callbacks go to the inner adapter, while the last position, with view type TYPE_FOOTER, is
 * handled here. An observer registered while attached relays the inner adapter's change events and
 * clears the loading flag when items are inserted or the whole data set changes. On a
 * GridLayoutManager the footer spans a full row through a replacement SpanSizeLookup that is put
 * back on detach; on a StaggeredGridLayoutManager it is marked full-span when attached.
 */
package com.prinonia.base.recycler.adapter.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * Wraps an adapter with a footer row that asks its listener for the next page when shown.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the footer; inner adapters must not use it.
     */
    public static final int TYPE_FOOTER = Integer.MAX_VALUE - 7;

    /**
     * Receives every call that is not about the footer; its positions match this adapter's because
     * the footer comes after all of them.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    public int footerLayoutId;
    public OnLoadMoreListener onLoadMoreListener;
    /**
     * Set when onLoadMore is called and cleared when the inner data changes, so scrolling the
     * footer in and out while a page loads asks only once.
     */
    public boolean loading;

    /**
     * The grid's lookup before wrapping, kept so onDetachedFromRecyclerView can put it back.
     */
    private GridLayoutManager.SpanSizeLookup originalSpanSizeLookup;
    /**
     * Kept to check on detach that the grid still uses this adapter's lookup before restoring.
     */
    private GridLayoutManager.SpanSizeLookup footerSpanSizeLookup;

    /**
     * Relays the inner adapter's events to this adapter's observers at the same positions, which
     * holds because the footer always follows the inner items.
     */
    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A full reset clears loading so the next footer bind may ask for another page.
            loading = false;
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // New items are taken as the requested page arriving; only this and onChanged clear
            // loading, while changes, removals and moves leave it set.
            loading = false;
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A moved range is relayed with single-item notifyItemMoved calls, pairing each source
            // position with its target.
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public LoadMoreAdapter(RecyclerView.Adapter inner) {
        // The raw-typed argument is cast so holders created by the inner adapter can be passed
        // back to it.
        this.inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) inner;
    }

    /**
     * Layout of the footer row (e.g. a spinner with "loading…").
     */
    public void setFooterLayout(int layoutId) {
        this.footerLayoutId = layoutId;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public int getItemCount() {
        // The footer is always counted, even with no inner items: with 0 items it sits at position
        // 0 and binding it asks for data.
        return inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // footerLayoutId 0 means no layout was set, and an empty View is used as the footer.
            View footer = footerLayoutId != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(footerLayoutId, parent, false)
                    : new View(parent.getContext());
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the footer
            // view.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            // loading stops repeated requests while the footer is rebound; with no listener
            // loading stays false, so a listener set later can still be asked.
            if (!loading && onLoadMoreListener != null) {
                loading = true;
                // Posted, because the listener may change the data and this runs inside a layout
                // pass.
                holder.itemView.post(() -> {
                    // Checked again because the listener may be cleared between posting and
                    // running.
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                });
            }
            // The footer has no data to bind.
            return;
        }
        inner.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isFooter(position)) {
            // The footer ignores payloads and goes through the same load check.
            onBindViewHolder(holder, position);
            return;
        }
        inner.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Registered here and removed in onDetachedFromRecyclerView, so events are relayed only
        // while attached.
        inner.registerAdapterDataObserver(innerObserver);
        inner.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only the layout manager present at attach time is seen; one set on the RecyclerView
        // later gets no full-width footer.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
            originalSpanSizeLookup = original;
            footerSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes all columns; other positions keep the grid's earlier span,
                    // or 1 if it had none.
                    if (isFooter(position)) {
                        return grid.getSpanCount();
                    }
                    return original != null ? original.getSpanSize(position) : 1;
                }
            };
            grid.setSpanSizeLookup(footerSpanSizeLookup);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        inner.unregisterAdapterDataObserver(innerObserver);
        inner.onDetachedFromRecyclerView(recyclerView);
        // Hands the grid its own lookup back, so a following wrapper does not stack on this one.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Restores only while the grid still uses this adapter's lookup, so a lookup set later by
        // other code is left in place.
        if (layoutManager instanceof GridLayoutManager
                && ((GridLayoutManager) layoutManager).getSpanSizeLookup() == footerSpanSizeLookup) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(originalSpanSizeLookup);
        }
        // Cleared so a later attach starts from the grid's current lookup.
        footerSpanSizeLookup = null;
        originalSpanSizeLookup = null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Staggered layout params exist once the holder is in the layout, so full span is set
        // here; footer holders are not passed to the inner adapter, which never created them.
        if (holder.getItemViewType() == TYPE_FOOTER) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        inner.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The inner adapter never created the footer holder, so it is not told about it.
        if (holder.getItemViewType() != TYPE_FOOTER) {
            inner.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Footer holders are not passed to the inner adapter when recycled.
        if (holder.getItemViewType() != TYPE_FOOTER) {
            inner.onViewRecycled(holder);
        }
    }

    private boolean isFooter(int position) {
        // The footer is the position just past the inner items: with 20 items it is at position
        // 20.
        return position == inner.getItemCount();
    }

    /**
     * Asked for the next page when the footer comes into view.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
