/*
 * Reading list callback that receives a batch of cards with a loadMore flag, plus reload handling.
 */
package app.baby.mvp.reading;

import com.prinonia.baby.bean.PointerReadModel.CardBean;

import app.reload.view.ReloadView;

import java.util.List;

public interface ReadingView extends ReloadView {

    void showCards(List<CardBean> cardBeanList, boolean loadMore);
}
