package app.modules.common.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link BaseRecyclerAdapter} whose view types are {@link ItemViewDelegate}s, first match wins.
 */
public class MultiTypeAdapter<T> extends BaseRecyclerAdapter<T> {

    public final Map<Integer, ItemViewDelegate<T>> delegates = new LinkedHashMap<>();

    public MultiTypeAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * Registers {@code delegate} for {@code viewType}, replacing an earlier one of that type.
     */
    public MultiTypeAdapter<T> addItemViewDelegate(int viewType, ItemViewDelegate<T> delegate) {
        delegates.put(viewType, delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        for (Map.Entry<Integer, ItemViewDelegate<T>> entry : delegates.entrySet()) {
            if (entry.getValue().isForViewType(item, position)) {
                return entry.getKey();
            }
        }
        throw new IllegalStateException("No ItemViewDelegate accepts the item at position " + position);
    }

    /**
     * Not used: each view type takes its layout from its delegate.
     */
    @Override
    public final int getLayoutId() {
        throw new UnsupportedOperationException("MultiTypeAdapter layouts come from its delegates");
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No ItemViewDelegate for view type " + viewType);
        }
        return new RecyclerViewHolder(LayoutInflater.from(context)
                .inflate(delegate.getItemViewLayoutId(), parent, false));
    }

    /**
     * Binds through the delegate of the item's view type.
     */
    @Override
    public void convert(RecyclerViewHolder holder, T item, int position) {
        ItemViewDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate != null) {
            delegate.convert(holder, item, position);
        }
    }
}
