package app.baby.mvp.home;

import com.prinonia.baby.bean.BabyTopMenuModel.MenuBean;
import com.prinonia.baby.bean.MarketModel.MarketBean;
import com.prinonia.base.db.bean.BabyBean;

import app.base.FinishableView;

import java.util.List;

/**
 * Home screen callbacks: top menus, baby list, market entries, the current baby's name and the empty state.
 */
public interface HomeView extends FinishableView {

    void showMenus(List<MenuBean> menus);

    void showBabies(List<BabyBean> babyList);

    void showBabyName(String name);

    void showEmpty();

    void showMarkets(List<MarketBean> markets);
}
