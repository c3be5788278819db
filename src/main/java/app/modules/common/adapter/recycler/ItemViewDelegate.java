package app.modules.common.adapter.recycler;

/**
 * One view type of a {@link MultiTypeAdapter}: which items it shows, its layout and its binding.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    void convert(RecyclerViewHolder holder, T item, int position);

    boolean isForViewType(T item, int position);
}
