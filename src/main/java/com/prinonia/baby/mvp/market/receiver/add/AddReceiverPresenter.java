/*
 * Backs the screen for adding or editing a delivery address. The constructor loads the region
 * hierarchy from the local city table into the public provinces, cities and districts lists on a
 * background thread, appending to them on the main thread. handleArguments receives an existing
 * receiver and its list position, prefills the view and seeds the region fields, which setRegion
 * later overwrites from the picker. saveReceiver validates the input, then calls the add service
 * when there is no receiver or the edit service with the receiver's id. On success it copies the
 * values into the bean and returns it with the position to the calling activity.
 */
package com.prinonia.baby.mvp.market.receiver.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.ReceiverAddModel;
import com.prinonia.baby.bean.ReceiverModel;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.db.bean.CityBean;
import com.prinonia.base.db.dao.CityBeanDao;
import com.prinonia.base.net.BaseObserver;

import app.baby.mvp.address.edit.AddressEditView;
import app.database.DatabaseManager;
import app.network.ServiceFactory;
import app.module.base.util.PhoneUtils;
import app.cache.StringCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddReceiverPresenter extends BaseNetPresenter<AddressEditView> {
    /**
     * Null for a new address; set from the arguments for an edit, or created after a successful
     * add.
     */
    private ReceiverModel.ReceiverBean receiver;
    /**
     * List position handed back in the result; stays -1 when no BaseArgument arrives.
     */
    private int position = -1;
    private String province, city, county;
    /**
     * Region picker data nested by province, then by city: cities holds each province's city names
     * and districts holds each city's district names.
     */
    public List<String> provinces = new ArrayList<>();
    public List<List<String>> cities = new ArrayList<>();
    public List<List<List<String>>> districts = new ArrayList<>();

    public AddReceiverPresenter() {
        // Reads the region tables off the main thread. Each province's entries are added on the
        // main thread, where the picker reads the lists, so they never differ in length there.
        // Nothing is emitted, so there is no completion signal, and the lists may still be
        // partial when they are read.
        Observable.create(new ObservableOnSubscribe<List<CityBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityBean>> emitter) throws Exception {
                // Top-level rows are those whose parent name is the fixed root value; each row's
                // children column holds its city names as a comma-separated string.
                List<CityBean> cityBeans = DatabaseManager.getInstance().getDaoSession().getCityBeanDao().queryRaw("where " + CityBeanDao.Properties.parentName.columnName + "=?", "中国");
                if (cityBeans == null) {
                    return;
                }
                for (CityBean bean : cityBeans) {
                    // A province without children contributes only its name, with no entries added
                    // to cities or districts.
                    if (TextUtils.isEmpty(bean.getChildren())) {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> provinces.add(bean.getName()));
                        continue;
                    }
                    // Example: children "A,B" gives c = [A, B]; if A has children "x,y" and B has
                    // no row, ct becomes [[x, y], [""]].
                    List<String> c = Arrays.asList(bean.getChildren().split(","));
                    List<List<String>> ct = new ArrayList<>();
                    for (String cc : c) {
                        QueryBuilder<CityBean> qb = DatabaseManager.getInstance().getDaoSession().getCityBeanDao().queryBuilder();
                        // Looks up each city by name among the children of this province.
                        qb.where(qb.and(CityBeanDao.Properties.Name.eq(cc), CityBeanDao.Properties.parentName.eq(bean.getName())));
                        List<CityBean> ccbs = qb.list();
                        if (ccbs == null || ccbs.isEmpty()) {
                            // A city with no matching row gets a one-element list holding an empty
                            // string, so ct keeps one entry per city.
                            ct.add(Arrays.asList(""));
                        } else {
                            ct.add(Arrays.asList(ccbs.get(0).getChildren().split(",")));
                        }
                    }
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        provinces.add(bean.getName());
                        cities.add(c);
                        districts.add(ct);
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void handleArguments(Object args) {
        if (args != null && args instanceof BaseArgument) {
            receiver = (ReceiverModel.ReceiverBean) ((BaseArgument) args).obj;
            position = ((BaseArgument) args).argInt;
        }
        // Only an edit prefills the form; the region text is province + city + county with the
        // county left off when empty, so "P", "C", "" gives "PC".
        if (receiver != null) {
            StringBuilder sb = new StringBuilder();
            province = receiver.getProvince();
            city = receiver.getCity();
            county = receiver.getCounty();
            sb.append(receiver.getProvince());
            sb.append(receiver.getCity());
            if (!TextUtils.isEmpty(receiver.getCounty())) {
                sb.append(receiver.getCounty());
            }
            view.saveAddress(receiver.getName(), receiver.getTel(), sb.toString(), receiver.getAddress());
        }
    }

    public void saveReceiver(String name, String tel, String address) {
        if (TextUtils.isEmpty(name)) {
            CustomToast.showMessage(activity, "请填写收货人姓名");
            return;
        }
        // The phone number passes if it matches either the mobile check or the landline check.
        if (!PhoneUtils.isMobile(tel) && !PhoneUtils.isTelephone(tel)) {
            CustomToast.showMessage(activity, "请填写正确的收货人联系电话");
            return;
        }
        // Only the province is required here; city and county are sent as set by setRegion or by
        // the arguments.
        if (TextUtils.isEmpty(province)) {
            CustomToast.showMessage(activity, "请填写选择收货地区");
            return;
        }
        // The detailed address needs at least five characters, so "abcd" is rejected.
        if (TextUtils.isEmpty(address) || address.length() < 5) {
            CustomToast.showMessage(activity, "请填写详细收货地址");
            return;
        }
        // The account's mobile number from the string cache identifies the user to both the add
        // and the edit service.
        String mobile = StringCache.getInstance().get("mobile");
        if (receiver == null) {
            subscribe(ServiceFactory.createService(BabyApi.class).addAddress(mobile, province, city, county, address, name, tel), new BaseObserver<ReceiverAddModel>(activity) {
                @Override
                public void onSuccess(ReceiverAddModel response) {
                    receiver = new ReceiverModel.ReceiverBean();
                    receiver.setProvince(province);
                    receiver.setCity(city);
                    receiver.setCounty(county);
                    receiver.setAddress(address);
                    receiver.setName(name);
                    receiver.setTel(tel);
                    // The new id comes from the service response, so the returned bean can be
                    // edited later.
                    receiver.setId(response.getId());
                    setResultAndFinish();
                }
            });
        } else {
            subscribe(ServiceFactory.createService(BabyApi.class).editAddress(mobile, receiver.getId(), province, city, county, address, name, tel), new BaseObserver<ReceiverAddModel>(activity) {
                @Override
                public void onSuccess(ReceiverAddModel model) {
                    receiver.setProvince(province);
                    receiver.setCity(city);
                    receiver.setCounty(county);
                    receiver.setAddress(address);
                    receiver.setName(name);
                    receiver.setTel(tel);
                    // The id is replaced with the one the edit response returns.
                    receiver.setId(model.getId());
                    setResultAndFinish();
                }
            });
        }
    }

    /**
     * Returns the bean under "receiver" and the position under "position" with RESULT_OK, then
     * closes the screen, so the caller can tell which list entry changed.
     */
    private void setResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("receiver", receiver);
        intent.putExtra("position", position);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


    /**
     * Stores the picker's selection in province, city, county order; these are the values
     * saveReceiver sends.
     */
    public void setRegion(String p, String c, String d) {
        this.province = p;
        this.county = d;
        this.city = c;
    }
}
