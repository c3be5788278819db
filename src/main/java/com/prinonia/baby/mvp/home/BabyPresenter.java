/*
 * Loads the baby home screen data and pushes it to the HomeView. Babies come from the local
 * database plus an add-baby placeholder, while menus and recommended goods come from two chained
 * network requests; handleArguments starts both loads. The selected baby's id is kept in
 * StringCache under currentBabyId, written by selectBaby and read by loadBabies.
 */
package com.prinonia.baby.mvp.home;

import android.text.TextUtils;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.BabyTopMenuModel;
import com.prinonia.baby.bean.MarketModel;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;

import app.baby.mvp.home.HomeView;
import app.database.DatabaseManager;
import app.network.ServiceFactory;
import app.cache.StringCache;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 主页面Presenter
 */
public class BabyPresenter extends BaseNetPresenter<HomeView> {
    // 宝宝列表
    public List<BabyBean> babyList;
    // 顶部菜单
    public List<BabyTopMenuModel.MenuBean> topMenuList;
    // 商品列表
    public List<MarketModel.MarketBean> marketList;

    @Override
    public void handleArguments(Object extraData) {
        loadBabies();
        loadHomeData();
    }

    public void loadHomeData() {
        // The goods request starts only after queryProducts has handled the menu response and
        // stored topMenuList, so onSuccess can show both lists together; onFailure shows the retry
        // state.
        subscribe(ServiceFactory.createService(BabyApi.class).getBabyTopMenu()
                        .flatMap(this::queryProducts), new BaseObserver<MarketModel>(activity) {

                    @Override
                    public void onSuccess(MarketModel marketModel) {
                        view.showMenus(topMenuList);
                        marketList = marketModel.getItems();
                        view.showMarkets(marketList);

                    }

                    @Override
                    public void onFailure(BaseModel baseModel) {
                        view.showEmpty();
                    }
                }
        );

    }

    private ObservableSource<MarketModel> queryProducts(BabyTopMenuModel topMenuModel) throws Exception {
        topMenuList = topMenuModel.getMenu();
        if (topMenuList == null) {
            topMenuList = new ArrayList<>();
        }
        // 满足条件状态为0并提示信息
        for (BabyTopMenuModel.MenuBean bean : topMenuList) {
            // The four listed ids, matched case-insensitively, are forced to status 0 and so are
            // dropped by the filter below. Only items with status "1" survive; for example,
            // menu_01(1), menu_02(1) and menu_h5(0) leave just menu_02.
            if ("menu_01".equalsIgnoreCase(bean.getId()) || "menu_04".equalsIgnoreCase(bean.getId())
                    || "menu_03".equalsIgnoreCase(bean.getId())
                    || "menu_05".equalsIgnoreCase(bean.getId())) {
                bean.setStatus("0");
                bean.setMsg("即将开放，敬请期待");
            }
        }
        topMenuList = topMenuList.stream().filter((o) -> "1".equals(o.getStatus())).
                collect(Collectors.toList());
        // 获取精选商品列表
        return ServiceFactory.createService(BabyApi.class).queryRecommendProductList(0);
    }

    public void loadBabies() {
        // A fresh list is built on each call; the trailing empty BabyBean is the entry the
        // fragment treats as add-baby.
        babyList = new ArrayList<>();
        // 加载数据库所有baby
        babyList.addAll(DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().loadAll());
        // 额外增加一个添加baby的项
        babyList.add(new BabyBean());
        view.showBabies(babyList);

        // 判断是否显示上次选中的宝宝
        String babyId = StringCache.getInstance().get("currentBabyId");
        if (!TextUtils.isEmpty(babyId)) {
            BabyBean babyBean = DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().load(babyId);
            // A cached id whose baby is no longer in the database falls back to the first entry.
            if (babyBean == null) {
                // 不需要判断babies是否空，肯定至少有一个
                selectBaby(0);
            } else {
                view.showBabyName(babyBean.getName());
            }

        } else {
            // 不需要判断babies是否空，肯定至少有一个
            selectBaby(0);
        }
    }

    public void selectBaby(int index) {
        // index must be a valid position in babyList; an entry with an empty id leaves the cached
        // id and the shown name unchanged.
        if (babyList != null && !babyList.isEmpty()) {
            String babyId = babyList.get(index).getId();
            if (TextUtils.isEmpty(babyId)) {
                return;
            }
            StringCache.getInstance().put("currentBabyId", babyId);
            // 更新UI
            view.showBabyName(babyList.get(index).getName());
        }
    }
}
