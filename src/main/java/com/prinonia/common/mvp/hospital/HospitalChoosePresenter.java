/*
 * Loads pages of hospitals for the chooser screen, plus the province and city names for its filter
 * picker. Paging state, the keyword and the region filter live in fields that the activity sets.
 * Every query goes through loadHospitals, which reads those fields and answers through
 * view.showHospitals. refresh, search and nextPage differ only in the page they ask for and in
 * whether a progress dialog shows. loadCities fills the two parallel region lists on an I/O
 * thread, importing the bundled asset into the database when the cached table is empty, then calls
 * view.hideLoading on the main thread.
 */
package com.prinonia.common.mvp.hospital;

import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.db.bean.CityBean;
import com.prinonia.base.db.dao.CityBeanDao;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.AreaModel;
import com.prinonia.common.bean.HospitalModel;

import app.database.DatabaseManager;
import app.network.ServiceFactory;
import app.hospital.view.HospitalListView;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HospitalChoosePresenter extends BaseNetPresenter<HospitalListView> {
    /**
     * Parallel to provinces: cities.get(i) holds the city names of provinces.get(i), split from
     * that row's comma-separated children.
     */
    public List<List<String>> cities;
    /**
     * Together with provinceCode, this is the region filter sent with each query, where empty
     * means no filter; search sets both, to names from the picker or to empty strings.
     */
    public String cityCode = "";
    /**
     * Holds the rows of all loaded pages and is handed to the view on every reply.
     */
    public List<HospitalModel.HospitalBean> hospitals;
    public String keyword = "";
    /**
     * Total pages reported by the server; it keeps its last value if a reply's count cannot be
     * parsed.
     */
    public int pageCount = 1;
    /**
     * Page of the latest request; nextPage raises it before loading, and a failed later page
     * lowers it back.
     */
    public int pageNo = 1;
    public String provinceCode = "";
    public List<String> provinces;

    public final void loadHospitals(boolean showProgressDialog) {
        // Captures the page this request is for, so each reply can be matched against pageNo when
        // it arrives.
        final int requestPage = this.pageNo;
        subscribe(ServiceFactory.createService(CommonApi.class).queryHospital(this.provinceCode, this.cityCode, "", this.keyword, requestPage), new BaseObserver<HospitalModel>(this.activity, showProgressDialog) {
            @Override
            public void onFailure(BaseModel response) {
                super.onFailure(response);
                // A refresh or search since this request makes its reply stale.
                if (requestPage != HospitalChoosePresenter.this.pageNo) {
                    return;
                }
                // A failed later page steps pageNo back so the next load-more asks for it again.
                // If page 3 of 5 fails, pageNo becomes 2 and load-more stays on, since 2 < 5.
                if (HospitalChoosePresenter.this.pageNo > 1) {
                    HospitalChoosePresenter.this.pageNo--;
                }
                // The existing rows are shown again so the list can stop its spinner; requestPage
                // == 1 decides between refresh and load-more.
                HospitalChoosePresenter.this.view.showHospitals(HospitalChoosePresenter.this.hospitals, HospitalChoosePresenter.this.pageNo < HospitalChoosePresenter.this.pageCount, requestPage == 1);
            }

            @Override
            public void onSuccess(HospitalModel response) {
                // A reply for a page other than the current pageNo is dropped without updating the
                // view.
                if (requestPage != HospitalChoosePresenter.this.pageNo) {
                    return;
                }
                if (HospitalChoosePresenter.this.hospitals == null) {
                    HospitalChoosePresenter.this.hospitals = new ArrayList<>();
                }
                try {
                    HospitalChoosePresenter.this.pageCount = Integer.parseInt(response.getPagecount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Page one replaces the rows, so a refresh or a new search does not append to old
                // results; later pages append.
                if (HospitalChoosePresenter.this.pageNo == 1) {
                    HospitalChoosePresenter.this.hospitals.clear();
                }
                HospitalChoosePresenter.this.hospitals.addAll(response.getHospital());
                // hasNextPage is pageNo < pageCount, so page 2 of 5 keeps load-more on and page 5
                // of 5 turns it off.
                HospitalChoosePresenter.this.view.showHospitals(HospitalChoosePresenter.this.hospitals, HospitalChoosePresenter.this.pageNo < HospitalChoosePresenter.this.pageCount, HospitalChoosePresenter.this.pageNo == 1);
            }
        });
    }

    @Override
    public void handleArguments(Object param) {
        // Region loading starts in the background, and an empty first page with no next page is
        // shown at once, so the view has an adapter before any query returns.
        loadCities();
        this.hospitals = new ArrayList<>();
        this.view.showHospitals(this.hospitals, false, true);
    }

    public void nextPage() {
        // Raised before the request; onFailure lowers it again if this load fails.
        this.pageNo++;
        loadHospitals(false);
    }

    public void refresh() {
        // Keeps the keyword and the region filter, so only the page resets.
        this.pageNo = 1;
        loadHospitals(false);
    }

    public void search(String province, String city) {
        this.provinceCode = province;
        this.cityCode = city;
        this.pageNo = 1;
        // Unlike refresh and nextPage, a filter change shows the progress dialog.
        loadHospitals(true);
    }

    public final void loadCities() {
        // New lists are assigned before the background work, which fills them on an I/O thread;
        // the view reads them only after hideLoading runs.
        this.provinces = new ArrayList<>();
        this.cities = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<List<CityBean>>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<List<CityBean>> e) throws Exception {
                // Only rows whose parentName equals this constant are read, so every cached row
                // here is a province-level entry.
                List<CityBean> items = DatabaseManager.getInstance().getDaoSession().getCityBeanDao().queryBuilder().where(CityBeanDao.Properties.parentName.eq("中国")).list();
                if (items.isEmpty()) {
                    // Nothing cached yet: import the bundled area list into the database
                    InputStream is = HospitalChoosePresenter.this.activity.getAssets().open("areas.json");
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The asset is copied in 512-byte chunks until read returns -1, then decoded
                    // as UTF-8.
                    byte[] buffer = new byte[512];
                    try {
                        while (true) {
                            int len = is.read(buffer);
                            if (len == -1) {
                                break;
                            }
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        is.close();
                    }
                    String json = out.toString("UTF-8");
                    items = new Gson().fromJson(json, AreaModel.class).getArea();
                    // Every parsed entry is stored, not only provinces, so a later call finds
                    // cached rows; the loop below keeps only entries with that parent and a
                    // non-empty children string.
                    DatabaseManager.getInstance().getDaoSession().getCityBeanDao().insertOrReplaceInTx(items);
                    for (CityBean item : items) {
                        if ("中国".equals(item.getParentName()) && !TextUtils.isEmpty(item.getChildren())) {
                            HospitalChoosePresenter.this.provinces.add(item.getName());
                            // children is comma-separated, so "A,B,C" becomes three city names;
                            // the list from Arrays.asList is fixed-size.
                            HospitalChoosePresenter.this.cities.add(Arrays.asList(item.getChildren().split(",")));
                        }
                    }
                    e.onNext(items);
                    e.onComplete();
                    return;
                }
                // The cached rows are already filtered by parent, so only entries without children
                // are skipped here.
                for (CityBean item : items) {
                    if (!TextUtils.isEmpty(item.getChildren())) {
                        HospitalChoosePresenter.this.provinces.add(item.getName());
                        HospitalChoosePresenter.this.cities.add(Arrays.asList(item.getChildren().split(",")));
                    }
                }
                e.onNext(items);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<CityBean>>() {
            @Override
            public void accept(List<CityBean> items) throws Exception {
                // The emitted rows are ignored; this call only tells the view, on the main thread,
                // that the region lists are ready.
                HospitalChoosePresenter.this.view.hideLoading();
            }
        });
    }
}
