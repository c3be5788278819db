package com.prinonia.base.adapter.listview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of {@link BaseListAdapter} that caches child views and has chainable setters.
 */
public class ListViewHolder {

    public final Context context;
    public final View convertView;
    public final SparseArray<View> views = new SparseArray<>();

    public ListViewHolder(Context context, View convertView) {
        this.context = context;
        this.convertView = convertView;
    }

    /**
     * Wraps a row view built in code.
     */
    public static ListViewHolder fromView(Context context, View view) {
        return new ListViewHolder(context, view);
    }

    /**
     * Inflates {@code layoutId} with {@code parent}'s layout params, without attaching it.
     */
    public static ListViewHolder fromLayout(Context context, ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ListViewHolder(context, view);
    }

    /**
     * The row view.
     */
    public View getConvertView() {
        return convertView;
    }

    /**
     * The row view.
     */
    public View getItemView() {
        return convertView;
    }

    /**
     * The row view.
     */
    public View getView() {
        return convertView;
    }

    /**
     * Child view {@code id} of the row, looked up once and then cached; null when the row has no
     * such view. The result is cast to the type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    public ListViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public ListViewHolder setTextRes(int id, int stringRes) {
        TextView view = getView(id);
        view.setText(stringRes);
        return this;
    }

    /**
     * @param color a colour value such as 0xFF828282, not a resource id
     */
    public ListViewHolder setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    public ListViewHolder setImageResource(int id, int drawableRes) {
        ImageView view = getView(id);
        view.setImageResource(drawableRes);
        return this;
    }

    /**
     * VISIBLE when {@code visible}, else GONE.
     */
    public ListViewHolder setVisible(int id, boolean visible) {
        return setVisibility(id, visible ? View.VISIBLE : View.GONE);
    }

    public ListViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public ListViewHolder setTag(int id, Object tag) {
        getView(id).setTag(tag);
        return this;
    }

    public ListViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
