/*
 * Loads, changes and deletes the user's receiver addresses through BabyApi, keeps them in
 * addresses and tells the AddressView which rows to redraw. handleArguments has to run first: it
 * fetches the full list, then the default address, and only then calls showAddresses, which
 * creates the adapter that the other view calls rely on. Every request sends the mobile number
 * read from StringCache. Results from the add and edit screen arrive through onActivityResult and
 * are applied to the same list the adapter shows.
 */
package com.prinonia.baby.mvp.market.receiver;

import android.app.Activity;
import android.content.Intent;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.ReceiverDefaultModel;
import com.prinonia.baby.bean.ReceiverModel;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;

import app.baby.mvp.address.AddressView;
import app.cache.StringCache;
import app.network.ServiceFactory;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class ReceiverManageListPresenter extends BaseNetPresenter<AddressView> {
    /**
     * Set only when a deleted address's id equals defaultId; once set, the activity returns its
     * selected row on finish.
     */
    public ReceiverModel.ReceiverBean defaultReceiver;
    /**
     * Handed to the view in showAddresses, and replaced by the server's list during the first
     * load.
     */
    public List<ReceiverModel.ReceiverBean> addresses = new ArrayList();
    /**
     * Screen argument, compared with the ids of deleted addresses.
     */
    public String defaultId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            ReceiverModel.ReceiverBean address;
            // 10: address added, 11: address edited
            if (requestCode == 10) {
                address = (ReceiverModel.ReceiverBean) data.getSerializableExtra("receiver");
                // With an empty list the adapter may not exist yet, so showAddresses is called,
                // and the first address is made the default through setDefaultAddress(0, 0).
                if (this.addresses.isEmpty()) {
                    this.addresses.add(address);
                    this.view.showAddresses(this.addresses, address.getId());
                    setDefaultAddress(0, 0);
                    return;
                }
                this.addresses.add(address);
                // Otherwise the address is appended, and its index, size minus one, goes to
                // insertAddress.
                this.view.insertAddress(this.addresses.size() - 1);
            } else if (requestCode == 11) {
                address = (ReceiverModel.ReceiverBean) data.getSerializableExtra("receiver");
                // A missing position gives -1, and then the edited address is dropped.
                int pos = data.getIntExtra("position", -1);
                if (pos != -1) {
                    this.addresses.remove(pos);
                    // Removing and then adding at the same index leaves the other rows where they
                    // were, so only that row is redrawn.
                    this.addresses.add(pos, address);
                    this.view.updateAddress(pos, address);
                }
            }
        }
    }

    @Override
    public void handleArguments(Object arguments) {
        if (arguments != null) {
            this.defaultId = (String) arguments;
        }
        String mobile = StringCache.getInstance().get("mobile");
        // flatMap chains the two requests: the default-address call starts only after
        // getAllAddress has returned, and fetchDefaultAddress stores the list on the way.
        subscribe(ServiceFactory.createService(BabyApi.class).getAllAddress(mobile).flatMap(baby -> fetchDefaultAddress(mobile, baby)), new BaseObserver<ReceiverDefaultModel>(this.activity) {
            @Override
            public void onFailure(BaseModel baseModel) {
                // On failure the view still gets whatever list is stored, with an empty selected
                // id.
                ReceiverManageListPresenter.this.view.showAddresses(ReceiverManageListPresenter.this.addresses, "");
            }

            @Override
            public void onSuccess(ReceiverDefaultModel baseModel) {
                // The default address's id chooses the selected row.
                ReceiverManageListPresenter.this.view.showAddresses(ReceiverManageListPresenter.this.addresses, baseModel.getId());
            }
        });
    }

    private ObservableSource<ReceiverDefaultModel> fetchDefaultAddress(String mobile, ReceiverModel baby) throws Exception {
        // This replaces the list object, so it has to happen before showAddresses passes the list
        // to the adapter.
        this.addresses = baby.getList();
        return ServiceFactory.createService(BabyApi.class).getDefaultAddress(mobile);
    }

    public void deleteAddress(int pos, int selectedPos) {
        String mobile = StringCache.getInstance().get("mobile");
        // The address is taken when the request starts and removed only on success, from wherever
        // it stands then. A failed delete leaves both the list and the adapter unchanged.
        final ReceiverModel.ReceiverBean address = this.addresses.get(pos);
        subscribe(ServiceFactory.createService(BabyApi.class).deleteAddress(mobile, address.getId()), new BaseObserver<BaseModel>(this.activity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                CustomToast.showSuccess(ReceiverManageListPresenter.this.activity, "删除成功");
                int index = ReceiverManageListPresenter.this.addresses.indexOf(address);
                ReceiverManageListPresenter.this.addresses.remove(index);
                ReceiverManageListPresenter.this.view.removeAddress(index);
                if (ReceiverManageListPresenter.this.defaultId != null && ReceiverManageListPresenter.this.defaultId.equals(address.getId())) {
                    ReceiverManageListPresenter.this.defaultReceiver = address;
                }
                // When the deleted row was the selected one and rows remain, the first row becomes
                // the default; with pos 2 and selectedPos 2 this runs setDefaultAddress(0, 0).
                if (!ReceiverManageListPresenter.this.addresses.isEmpty() && pos == selectedPos) {
                    ReceiverManageListPresenter.this.setDefaultAddress(0, 0);
                }
            }
        });
    }

    public void setDefaultAddress(int pos, int oldPos) {
        String mobile = StringCache.getInstance().get("mobile");
        // The view changes only on success, and both rows are read from addresses when the
        // response arrives, so pos and oldPos must still be valid indexes at that time.
        subscribe(ServiceFactory.createService(BabyApi.class).setDefaultAddress(mobile, this.addresses.get(pos).getId()), new BaseObserver<BaseModel>(this.activity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ReceiverManageListPresenter.this.view.replaceAddress(pos, ReceiverManageListPresenter.this.addresses.get(pos), oldPos, ReceiverManageListPresenter.this.addresses.get(oldPos));
            }
        });
    }
}
