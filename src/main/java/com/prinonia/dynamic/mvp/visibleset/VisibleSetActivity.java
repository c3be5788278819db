/*
 * Screen for choosing which roles may see an event. The presenter loads the roles and the current
 * selection and then calls showTags, which builds the adapter. Row taps toggle entries in the
 * adapter, and the save button sends the adapter's selection back to the presenter. Back just
 * leaves the screen.
 */
package com.prinonia.dynamic.mvp.visibleset;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;

import app.tag.view.TagView;

import java.util.List;

public class VisibleSetActivity extends BaseActivity<TagView, VisibleSetPresenter> implements TagView {

    @BindView(R2.id.lv_roles)
    public ListView lvRoles;

    /**
     * Stays null until showTags runs, which is why the save path checks it.
     */
    public RolesAdapter adapter;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_visible_set;
    }

    @OnClick({R2.id.iv_back, R2.id.tv_save})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_save) {
            // Nothing can be saved before the roles have loaded.
            if (adapter == null) {
                return;
            }
            List<String> selectedItems = adapter.getSelectedItems();
            presenter.saveRoles(selectedItems);
        }
    }

    @OnItemClick(R2.id.lv_roles)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the role at the tapped row; the adapter redraws its ticks itself.
        adapter.toggleSelection(position);
    }

    @Override
    public void showTags(List<String> list, List<String> selectedList) {
        // Each call builds a fresh adapter, so any earlier selection on screen is replaced by
        // selectedList.
        this.adapter = new RolesAdapter(this, list);
        adapter.setSelectedItems(selectedList);
        lvRoles.setAdapter(adapter);
    }
}
