/*
 * Market screen callback receiving the list of market entries, with finishing inherited.
 */
package app.baby.mvp.market;

import com.prinonia.baby.bean.MarketModel.MarketBean;

import app.base.FinishableView;

import java.util.List;

public interface MarketView extends FinishableView {

    void showMarkets(List<MarketBean> list);
}
