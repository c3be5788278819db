package app.modules.common.adapter.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item holder of {@link BaseRecyclerAdapter} that caches child views and has chainable setters.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The item view.
     */
    public View getItemView() {
        return itemView;
    }

    /**
     * The item view.
     */
    public View getConvertView() {
        return itemView;
    }

    /**
     * Child view {@code id} of the item, looked up once and then cached; null when the item has
     * no such view. The result is cast to the type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    public RecyclerViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public RecyclerViewHolder setText(int id, int stringRes) {
        TextView view = getView(id);
        view.setText(stringRes);
        return this;
    }

    public RecyclerViewHolder setImageResource(int id, int drawableRes) {
        ImageView view = getView(id);
        view.setImageResource(drawableRes);
        return this;
    }

    public RecyclerViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder setTag(int id, Object tag) {
        getView(id).setTag(tag);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
