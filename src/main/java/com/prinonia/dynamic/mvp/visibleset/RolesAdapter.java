/*
 * Shows role names as list rows, each with a tick icon on the right that shows whether the name is
 * in selectedItems. setSelectedItems hands the selection list in, toggleSelection changes that
 * same list in place, and getSelectedItems reads it back. bindViewHolder checks the list each time
 * a row is drawn, so toggleSelection ends by asking the list to redraw.
 */
package com.prinonia.dynamic.mvp.visibleset;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.dynamic.R;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.base.channel.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RolesAdapter extends BaseListAdapter<String> {

    /**
     * Holds the selected role names, matched by equals, so rows with equal text share one state.
     * Null counts as nothing selected, and getSelectedItems can return it.
     */
    public List<String> selectedItems;

    public RolesAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int position) {
        return 0;
    }

    @Override
    public View createItemView(Context context) {
        // Each row is a plain TextView, and bindViewHolder relies on this when it casts the
        // holder's view back to TextView.
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        textView.setMinHeight(DensityUtils.dpToPx(context, 51));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(DensityUtils.dpToPx(context, 21), 0, DensityUtils.dpToPx(context, 21), 0);
        return textView;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, String item, int position) {
        Drawable dra = ContextCompat.getDrawable(context, R.mipmap.dyna_visible_unselected);
        if (selectedItems != null && selectedItems.contains(item)) {
            dra = ContextCompat.getDrawable(context, R.mipmap.dyna_visible_selected);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so a 22 dp square is set
        // first; with empty bounds the icon would not appear.
        dra.setBounds(0, 0, DensityUtils.dpToPx(context, 22), DensityUtils.dpToPx(context, 22));
        TextView textView = (TextView) holder.getView();
        textView.setCompoundDrawables(null, null, dra, null);
        textView.setText(item);
    }

    public List<String> getSelectedItems() {
        return selectedItems;
    }

    public void toggleSelection(int index) {
        // The list is created on the first toggle when none was given.
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        // remove drops the first equal entry. For example, with selection [A], tapping A's row
        // leaves [], and tapping B next gives [B].
        String item = getItem(index);
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        notifyDataSetChanged();
    }

    public void setSelectedItems(List<String> selectedItems) {
        this.selectedItems = selectedItems;
    }
}
