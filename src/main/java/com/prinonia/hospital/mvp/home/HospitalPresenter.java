/*
 * Supplies HospitalFragment with a paged hospital list and the region lists behind its filter.
 * handleArguments starts the area load and shows an empty list. The area load reads the database
 * on an io thread, seeds it from an asset file when it is empty, fills cities and the areas that
 * share their indexes, and then calls hideLoading on the main thread. List requests send keyword,
 * provinceId, cityId and page. Replies update pageCount and the shared hospitals list, and a reply
 * whose page no longer equals page is dropped.
 */
package com.prinonia.hospital.mvp.home;

import android.text.TextUtils;

import com.google.gson.Gson;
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
import app.hospital.list.HospitalView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HospitalPresenter extends BaseNetPresenter<HospitalView> {
    public String keyword = "";
    private List<HospitalModel.HospitalBean> hospitals;
    public String provinceId = "";
    public String cityId = "";
    private int page = 1;
    private int pageCount = 1;
    public List<String> cities;
    public List<List<String>> areas;

    @Override
    public void handleArguments(Object args) {
        // An empty list with hasMore false and isRefresh true clears the view and stops its
        // refresh indicator before any request.
        initAreas();
        hospitals = new ArrayList<>();
        view.showHospitals(hospitals, false, true);
    }

    public final void initAreas() {
        cities = new ArrayList<>();
        areas = new ArrayList<>();
        // loadAreas runs on an io thread through flatMap and onAreasLoaded runs on the main
        // thread; the subscription is registered through addDisposable.
        addDisposable(Observable
                .just(1)
                .flatMap(this::loadAreas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAreasLoaded));
    }

    private ObservableSource<List<CityBean>> loadAreas(Integer integer) throws Exception {
        List<CityBean> allAreas = DatabaseManager.getInstance()
                .getDaoSession()
                .getCityBeanDao()
                .queryBuilder()
                .where(CityBeanDao.Properties.parentName.eq("中国")).list();
        // When the table is empty, the areas are parsed from the bundled JSON asset and written
        // back to the database.
        if (allAreas.isEmpty()) {
            // Reads the asset into memory in 512-byte chunks, closes the stream even if a read
            // fails, and then decodes the bytes as UTF-8.
            InputStream inputStream = activity.getAssets().open("areas.json");
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[512];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            } finally {
                inputStream.close();
            }

            String areasJson = outputStream.toString("UTF-8");
            allAreas = new Gson().fromJson(areasJson, AreaModel.class)
                    .getArea();
            // insertOrReplaceInTx writes the parsed rows in one transaction, so later loads take
            // them from the database.
            DatabaseManager.getInstance().getDaoSession().getCityBeanDao().insertOrReplaceInTx(allAreas);
        }
        // Only entries whose parent is "中国" and whose children text is non-empty become cities.
        // The children are split on commas, so "A,B" becomes the areas entry [A, B] at the same
        // index as the city name.
        for (CityBean cityBean : allAreas) {
            // parent 是中国
            if ("中国".equals(cityBean.getParentName())) {
                if (!TextUtils.isEmpty(cityBean.getChildren())) {
                    cities.add(cityBean.getName());
                    String[] citySectors = cityBean.getChildren().split(",");
                    areas.add(Arrays.asList(citySectors));
                }
            }
        }
        return Observable.just(allAreas);
    }

    /**
     * The loaded list is ignored; hideLoading lets the view read cities and areas.
     */
    private void onAreasLoaded(List areaModel) throws Exception {
        view.hideLoading();
    }

    public void loadNextPage() {
        // page moves forward before the request, and onFailure rolls it back.
        page++;
        requestHospitals(false);
    }

    public void refresh() {
        // Setting page back to 1 makes replies to any older page request stale.
        page = 1;
        requestHospitals(false);
    }

    public void setRegion(String province, String city) {
        provinceId = province;
        cityId = city;
        page = 1;
        // Region changes show the loading indicator; refresh and load-more do not.
        requestHospitals(true);
    }

    public final void requestHospitals(boolean showLoading) {
        // requestPage captures this request's page so each reply can be checked against the
        // current page. The third query argument is always empty.
        final int requestPage = page;
        subscribe(ServiceFactory.createService(CommonApi.class)
                .queryHospital(provinceId, cityId, "", keyword, requestPage),
                new BaseObserver<HospitalModel>(activity, showLoading) {
                    @Override
                    public void onSuccess(HospitalModel model) {
                        // A refresh or region change since this request makes its reply stale.
                        if (requestPage != page) {
                            return;
                        }
                        if (hospitals == null) {
                            hospitals = new ArrayList<>();
                        }

                        // A page 1 reply replaces the list; other pages append to it.
                        if (requestPage == 1) {
                            hospitals.clear();
                        }

                        try {
                            // A pagecount that is not a number leaves the previous pageCount in
                            // place.
                            pageCount = Integer.parseInt(model.getPagecount());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        hospitals.addAll(model.getHospital());
                        // hasMore is requestPage < pageCount: with 3 pages, a reply for page 3
                        // turns off load-more.
                        view.showHospitals(hospitals, requestPage < pageCount, requestPage == 1);
                    }

                    @Override
                    public void onFailure(BaseModel model) {
                        super.onFailure(model);
                        if (requestPage != page) {
                            return;
                        }

                        // Stepping page back makes the next load-more ask for the failed page
                        // again. A failed page 2 returns page to 1 and still reports more pages
                        // when pageCount is above 1.
                        if (page > 1) {
                            page--;
                        }

                        // The unchanged list is shown again so that the refresh or load-more
                        // indicator is stopped.
                        view.showHospitals(hospitals, page < pageCount, requestPage == 1);
                    }
                });
    }
}
