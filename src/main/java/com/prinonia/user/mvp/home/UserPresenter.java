/*
 * Loads the signed-in user's account data and shows it in UserView, and sends account
 * unregistering requests. Both methods read the stored "mobile" value, call UserApi and pass the
 * Observable and a BaseObserver to the base class's subscribe. A successful account fetch calls
 * showUserInfo with the nickname and logo URL. A successful unregister calls the view's logout.
 */
package com.prinonia.user.mvp.home;

import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.user.api.UserApi;
import com.prinonia.user.bean.AccountInfoModel;

import app.network.ServiceFactory;
import app.database.DatabaseManager;
import app.core.user.mvp.home.UserView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class UserPresenter extends BaseNetPresenter<UserView> {
    @Override
    public void handleArguments(Object arguments) {
        // The stored mobile value is sent as the "account" field of getAccountInfo.
        String mobile = DatabaseManager.getInstance().getValue("mobile");
        subscribe(ServiceFactory.createService(UserApi.class).getAccountInfo(mobile).flatMap(new Function<AccountInfoModel, ObservableSource<AccountInfoModel>>() {
            @Override
            public ObservableSource<AccountInfoModel> apply(AccountInfoModel accountInfoModel) throws Exception {
                // TextUtils.isEmpty is true for null too, so a missing logo reaches showUserInfo
                // as an empty string rather than null.
                if (TextUtils.isEmpty(accountInfoModel.getLogourl())) {
                    accountInfoModel.setLogourl("");
                }
                // Re-emits the same model once, carrying the updated logo URL, to the observer
                // below.
                return Observable.create(new ObservableOnSubscribe<AccountInfoModel>() {
                    @Override
                    public void subscribe(ObservableEmitter<AccountInfoModel> e) throws Exception {
                        e.onNext(accountInfoModel);
                    }
                });
            }
        }), new BaseObserver<AccountInfoModel>(activity, false) {
            @Override
            public void onSuccess(AccountInfoModel data) {
                UserPresenter.this.view.showUserInfo(data.getNickname(), data.getLogourl());
            }
        });
    }

    public void unregisterAccount() {
        String mobile = DatabaseManager.getInstance().getValue("mobile");
        // The view's logout runs only after a successful response; otherwise the user stays signed
        // in.
        subscribe(ServiceFactory.createService(UserApi.class).unregister(mobile), new BaseObserver<BaseModel>(activity) {
            @Override
            public void onSuccess(BaseModel data) {
                UserPresenter.this.view.logout();
            }
        });
    }
}
