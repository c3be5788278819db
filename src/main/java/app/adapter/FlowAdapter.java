/*
 * Base class for adapters that give a FlowLayout one View per list item. It keeps the context, the
 * item list, a set of selected integers and an optional click listener in public fields, and
 * subclasses build each view in getView.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.prinonia.base.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class FlowAdapter<T> {

    public Context context;
    public List<T> items;
    public HashSet<Integer> selected = new HashSet<>();

    public OnItemClickListener listener;

    public FlowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        // A null list counts as zero items, so callers looping up to getCount() do no work on it.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public HashSet<Integer> getSelected() {
        return selected;
    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * This receives the item already looked up for the position, so subclasses need not call
     * getItem themselves.
     */
    public abstract View getView(FlowLayout parent, int position, T item);

}
