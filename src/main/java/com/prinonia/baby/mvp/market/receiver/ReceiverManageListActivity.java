/*
 * Shows the user's receiver addresses in a RecyclerView and passes row actions (delete, edit, set
 * default) to ReceiverManageListPresenter. The presenter calls the network and then calls back
 * into the AddressView methods here to redraw single rows. The adapter is created only by the
 * first showAddresses call, and the other callbacks assume it exists and only send change notices,
 * because the presenter owns and changes the list itself. Adding and editing go through
 * AddReceiverActivity with request codes 10 and 11, and the presenter handles their results.
 * Leaving may return the selected address as the "address" extra, or asks for confirmation when
 * the list is empty.
 */
package com.prinonia.baby.mvp.market.receiver;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.ReceiverModel;
import com.prinonia.baby.mvp.market.receiver.add.AddReceiverActivity;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.toolbar.ToolbarMenu;

import app.base.Marker;
import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.base.navigation.ActivityNavigator;
import app.baby.adapter.address.AddressAdapter;
import app.baby.mvp.address.AddressView;
import app.decoration.LastItemDecoration;

import java.util.List;

/**
 * Lists the user's receiver addresses. Tapping a row returns that address to the caller as the
 * "address" extra with result code RESULT_OK.
 */
public class ReceiverManageListActivity extends BaseActivity<AddressView, ReceiverManageListPresenter> implements AddressView, Marker, BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Filled by ReceiverManageListActivity_ViewBinding from the rv_address view.
     */
    @BindView(2131493222)
    public RecyclerView rvAddress;
    /**
     * Null until the first showAddresses; it shows the presenter's own list, so every change to
     * that list must be followed by one of the notify calls below.
     */
    public AddressAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_receive_address_manage;
    }

    @Override
    public void initView() {
        this.rvAddress.setLayoutManager(new LinearLayoutManager(this));
        this.rvAddress.addItemDecoration(new LastItemDecoration(this));
        ToolbarMenu toolbarMenu = new ToolbarMenu(this);
        toolbarMenu.setTitleRes(R.string.baby_nav_menu_add_address).setOnClickListener(view -> openAddReceiver(view));
        getToolbar().addMenus(toolbarMenu);
    }

    private void openAddReceiver(View view) {
        // Request code 10 marks an add; the presenter's onActivityResult appends the returned
        // receiver.
        ActivityNavigator.startForResult(this, AddReceiverActivity.class, 10);
    }

    @Override
    public void showAddresses(List<ReceiverModel.ReceiverBean> addresses, String id) {
        // Later calls do nothing, so a second load never replaces the adapter or the list it
        // shows.
        if (this.adapter == null) {
            this.adapter = new AddressAdapter(this, addresses);
            this.adapter.setClickListener(this);
            this.adapter.setOnItemClickListener(this);
            // The id chooses which row is shown as selected; it is the default address's id, or ""
            // when loading failed.
            this.adapter.setSelectedId(id);
            this.rvAddress.setAdapter(this.adapter);
        }
    }

    @Override
    public void replaceAddress(int position, ReceiverModel.ReceiverBean address, int oldPosition, ReceiverModel.ReceiverBean oldAddress) {
        // The selection moves first so that both rebinds below draw the new state; with position 2
        // and old position 0, row 2 is redrawn as selected and row 0 as unselected.
        this.adapter.setSelectedId(address.getId());
        this.adapter.notifyItemChanged(position, address);
        // When both positions are equal, as with setDefaultAddress(0, 0) after the first add, one
        // redraw is enough.
        if (oldPosition != position) {
            this.adapter.notifyItemChanged(oldPosition, oldAddress);
        }
    }

    @Override
    public void updateAddress(int position, ReceiverModel.ReceiverBean address) {
        this.adapter.notifyItemChanged(position, address);
    }

    @Override
    public void finish() {
        // With an empty list, the user is asked before leaving
        if (this.adapter == null || this.adapter.getItemCount() != 0) {
            // A result is set only once the presenter has filled defaultReceiver, which happens
            // when the address matching defaultId was deleted; the returned value is the adapter's
            // selected row, not that deleted address.
            if (this.presenter.defaultReceiver != null) {
                Intent intent = new Intent();
                intent.putExtra("address", this.adapter.getItem(this.adapter.getSelectedPosition()));
                setResult(RESULT_OK, intent);
            }
            super.finish();
            return;
        }
        // Reached only when the adapter exists and holds zero rows; the negative button just
        // closes the dialog and keeps the screen open.
        new AlertDialog.Builder(this).setMessage("你还没有添加过收货地址，确定退出吗？").setPositiveButton("确定", (dialog, which) -> onExitConfirmed(dialog, which)).setNegativeButton("取消", null).create().show();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        // RESULT_OK without an "address" extra, so the caller gets no address.
        setResult(RESULT_OK);
        // The superclass finish is called directly; calling finish() here would reach the
        // empty-list check again and reopen the dialog.
        super.finish();
    }

    @Override
    public void insertAddress(int position) {
        this.adapter.notifyItemInserted(position);
        // When the new row is the last one, the row before it, which was last until now, is
        // rebound too; with 3 rows and position 2, row 1 is refreshed.
        if (position >= this.adapter.getItemCount() - 1) {
            this.adapter.notifyItemChanged(position - 1, this.adapter.getItem(position - 1));
        }
    }

    @Override
    public void removeAddress(int position) {
        this.adapter.notifyItemRemoved(position);
        // Every row from position to the end has shifted by one, so all of them are rebound; with
        // 5 rows left and position 2, rows 2 to 4 are refreshed.
        this.adapter.notifyItemRangeChanged(position, this.adapter.getItemCount() - position);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
        Intent intent = new Intent();
        intent.putExtra("address", this.adapter.getItem(pos));
        setResult(RESULT_OK, intent);
        // This skips the overridden finish(), so the tapped address stays the result even
        // when presenter.defaultReceiver is non-null.
        super.finish();
    }

    @Override
    public void onClick(View view) {
        // The row position is read from the clicked view's tag as an Integer.
        if (view.getId() == R.id.tv_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定删除该收货地址？").setPositiveButton("删除", (dialog, which) -> {
                dialog.dismiss();
                // The current selected position is passed so the presenter can pick a new default
                // when the deleted row was the selected one.
                ReceiverManageListActivity.this.presenter.deleteAddress(((Integer) view.getTag()).intValue(), ReceiverManageListActivity.this.adapter.getSelectedPosition());
            }).setNegativeButton("取消", null);
            builder.create().show();
        } else if (view.getId() == R.id.tv_edit) {
            int position = ((Integer) view.getTag()).intValue();
            // Request code 11 marks an edit; the row object and its position go to the editor so
            // that, on return, the presenter can replace that list entry.
            ActivityNavigator.startForResultWithArgument(this, AddReceiverActivity.class, BaseArgument.getInstance().obj(this.adapter.getItem(position)).argInt(position), 11);
        } else if (view.getId() == R.id.tv_set_default) {
            int position = ((Integer) view.getTag()).intValue();
            int selectedPosition = this.adapter.getSelectedPosition();
            // Tapping set-default on the row that is already selected sends no request.
            if (position != selectedPosition) {
                this.presenter.setDefaultAddress(position, selectedPosition);
            }
        }
    }
}
