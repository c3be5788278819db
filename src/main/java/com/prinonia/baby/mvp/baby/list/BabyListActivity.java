/*
 * Shows the stored babies in a list, opens the add-or-modify screen to add a baby (request code 1)
 * or to edit a tapped one (request code 2), and lets a long press start a two-step delete. The
 * presenter pushes data through showBabies, which builds a new adapter each time. Deletes go back
 * to the presenter as a list position, so adapter positions must match the order of the
 * presenter's list.
 */
package com.prinonia.baby.mvp.baby.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.baby.mvp.baby.add.BabyAddOrModifyActivity;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.base.toolbar.ToolbarMenu;

import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import app.baby.list.view.BabyListView;

import java.util.List;

public class BabyListActivity extends BaseActivity<BabyListView, BabyListPresenter> implements BabyListView, Marker {

    @BindView(R2.id.lv_baby)
    public ListView lvBaby;
    /**
     * Replaced on every showBabies call, so it always wraps the list the presenter passed last;
     * item callbacks read it by position.
     */
    public BabyListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_my_baby;
    }

    @Override
    public void initView() {
        ToolbarMenu addMenu = new ToolbarMenu(this);
        addMenu.setTitleRes(R.string.baby_nav_menu_add_baby)
                .setOnClickListener(this::onAddBabyClick);
        getToolbar().addMenus(addMenu);
    }

    @Override
    public void showBabies(List<BabyBean> babies) {
        adapter = new BabyListAdapter(this, babies);
        lvBaby.setAdapter(adapter);
    }

    @OnItemClick(R2.id.lv_baby)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped BabyBean goes along as the argument under request code 2, which keeps edits
        // apart from additions (code 1); the presenter appends the returned baby only for
        // additions.
        ActivityNavigator.startForResultWithArgument(this, BabyAddOrModifyActivity.class,
                adapter.getItem(position), 2);
    }

    @OnItemLongClick(R2.id.lv_baby)
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The last remaining baby cannot be deleted
        if (adapter.getCount() == 1) {
            // Returning true marks the long press as handled even though no menu opens, so the
            // last baby can never be removed from this screen.
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Picking the only item closes this menu and opens a confirmation dialog; the position is
        // captured here and used only when the user confirms.
        builder.setItems(new String[]{"删除"}, (dlg, which) -> showDeleteConfirm(position, dlg, which));
        AlertDialog dialog = builder.create();
        dialog.show();
        return true;
    }

    private void showDeleteConfirm(int position, DialogInterface dlg, int which) {
        dlg.dismiss();
        new AlertDialog.Builder(this)
                .setMessage("确定删除该宝宝?")
                .setPositiveButton("删除", (dialog, button) -> onDeleteConfirmed(dlg, position, dialog, button))
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    private void onDeleteConfirmed(DialogInterface dlg, int position, DialogInterface dialog, int button) {
        dlg.dismiss();
        // The presenter removes the baby only after the server call succeeds, so the list stays
        // unchanged if the request fails.
        presenter.deleteBaby(position);
    }

    private void onAddBabyClick(View view) {
        ActivityNavigator.startForResult(this, BabyAddOrModifyActivity.class, 1);
    }
}
