package app.modules.common.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list with one item layout, bound in {@link #convert}.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public Context context;
    /**
     * The caller's list, kept by reference; never null.
     */
    public List<T> items;
    public OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
    }

    /**
     * Layout resource of every item.
     */
    public abstract int getLayoutId();

    /**
     * Binds {@code item} at {@code position} to the holder's views.
     */
    public abstract void convert(RecyclerViewHolder holder, T item, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // A click during a layout pass or on a removed item has no position to report.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder, adapterPosition);
                }
            });
        }
        convert(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the items with {@code items} (kept by reference, null = empty) and redraws.
     */
    public void setData(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /**
     * Same as {@link #setData(List)}.
     */
    public void setItems(List<T> items) {
        setData(items);
    }

    /**
     * Same as {@link #setData(List)}.
     */
    public void refreshData(List<T> items) {
        setData(items);
    }

    /**
     * Set before the items are bound; rows bound without a listener stay unclickable until they
     * are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Click on a whole item.
     */
    public interface OnItemClickListener {
        /**
         * @param view     the item view
         * @param holder   its holder
         * @param position its adapter position
         */
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
