package lib.app.pregnant.mvp.home;

import com.prinonia.pregnant.bean.ArticleListModel;
import com.prinonia.pregnant.bean.BannerModel;

import app.base.FinishableView;

import java.util.List;

/**
 * The pregnancy home: banners, a page of articles, and the load-failure text.
 */
public interface PregnantView extends FinishableView {

    void showBanners(List<BannerModel.BannerBean> banners);

    void showArticles(List<ArticleListModel.ArticleListBean> articles, boolean hasMore, boolean fromRefresh);

    void showLoadFailure();
}
