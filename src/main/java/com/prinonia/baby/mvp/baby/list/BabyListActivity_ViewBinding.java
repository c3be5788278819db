/*
 * Finds the list view in a given root view, stores it in the activity's lvBaby field, and forwards
 * its item click and item long-click events to the activity's handlers. Calling unbind once
 * reverses all of this.
 */
package com.prinonia.baby.mvp.baby.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.baby.R;

public class BabyListActivity_ViewBinding implements Unbinder {
    public BabyListActivity target;

    public View lvBabyView;

    public BabyListActivity_ViewBinding(BabyListActivity target, View source) {
        this.target = target;

        View view;
        // The description names every member that needs this view and is used in the error raised
        // when no view has this id.
        view = Utils.findRequiredView(source, R.id.lv_baby, "field 'lvBaby', method 'onItemClick', and method 'onItemLongClick'");
        target.lvBaby = Utils.castView(view, R.id.lv_baby, "field 'lvBaby'", ListView.class);
        // Kept so unbind can still detach the listeners after target.lvBaby has been cleared.
        lvBabyView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Passes the activity's return value through, so when it returns true the long
                // press is consumed.
                return target.onItemLongClick(parent, itemView, position, id);
            }
        });
    }

    @Override
    public void unbind() {
        BabyListActivity target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvBaby = null;

        ((AdapterView<?>) lvBabyView).setOnItemClickListener(null);
        ((AdapterView<?>) lvBabyView).setOnItemLongClickListener(null);
        lvBabyView = null;
    }
}
