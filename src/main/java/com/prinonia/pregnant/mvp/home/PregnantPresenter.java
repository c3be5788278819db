/*
 * Loads banners and paged articles for PregnantView and keeps one articles list across calls.
 * refresh chains getBanner with its fixed argument and then page 1 of the articles into a single
 * request, while loadMore requests the page after pageIndex. Both paths append into the same list
 * and pass it to view.showArticles together with whether pageIndex is below totalPages. The
 * refreshing flag tells the refresh result to clear the list and reset the page counter, and
 * handleArguments starts the first refresh.
 */
package com.prinonia.pregnant.mvp.home;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.ArticleListModel;
import com.prinonia.pregnant.bean.BannerModel;

import lib.app.pregnant.mvp.home.PregnantView;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.network.ServiceFactory;

public class PregnantPresenter extends BaseNetPresenter<PregnantView> {
    /**
     * Set inside the flatMap step of refresh and read later in that request's onSuccess.
     */
    private List<BannerModel.BannerBean> banners;
    private List<ArticleListModel.ArticleListBean> articles;
    /**
     * Set when refresh starts and cleared by the first success or failure of that refresh.
     */
    private boolean refreshing;
    /**
     * Last loaded page, counted from 1, and totalPages holds the parsed pagecount of the most
     * recent response.
     */
    private int pageIndex = 1;
    private int totalPages = 1;

    @Override
    public void handleArguments(Object arg) {
        refresh();
    }

    public void loadMore() {
        // Requests pageIndex + 1, and pageIndex grows only on success, so after a failure the next
        // loadMore asks for the same page again.
        subscribe(ServiceFactory.createService(PregnantApi.class).queryArticleList(pageIndex + 1),
                new BaseObserver<ArticleListModel>(activity, false) {

                    @Override
                    public void onSuccess(ArticleListModel resModel) {
                        if (articles == null) {
                            articles = new ArrayList<>();
                        }
                        // A pending refresh replaces the list when it completes, so this page is
                        // appended and pageIndex advances, for example from 2 to 3 after
                        // requesting page 3.
                        pageIndex++;
                        articles.addAll(resModel.getList());
                        // Integer.parseInt throws NumberFormatException if pagecount is not a
                        // decimal integer.
                        totalPages = Integer.parseInt(resModel.getPagecount());
                        // For example, with pageIndex 3 and totalPages 3, hasMore is false and the
                        // footer shows no more data, and fromRefresh is false because pageIndex is
                        // above 1.
                        view.showArticles(articles, pageIndex < totalPages, pageIndex == 1);
                    }

                    @Override
                    public void onFailure(BaseModel resModel) {
                        super.onFailure(resModel);
                        // The unchanged list is shown again only so the fragment ends the
                        // load-more indicator and resets its pull-load setting.
                        view.showArticles(articles, pageIndex < totalPages, false);
                    }
                });
    }

    public void refresh() {
        refreshing = true;
        subscribe(ServiceFactory.createService(PregnantApi.class).getBanner("2")
                .flatMap(new Function<BannerModel, ObservableSource<ArticleListModel>>() {
                    @Override
                    public ObservableSource<ArticleListModel> apply(BannerModel bannerModel) throws Exception {
                        // Banners are stored as a side effect before the article request is
                        // chained, so a banner failure skips the articles and goes straight to
                        // onFailure.
                        banners = bannerModel.getImages();
                        return ServiceFactory.createService(PregnantApi.class).queryArticleList(1);
                    }
                }),
                new BaseObserver<ArticleListModel>(activity, false) {
                    @Override
                    public void onFailure(BaseModel resModel) {
                        // A failure during refresh shows the failure label in place of the default
                        // handling of super.onFailure.
                        if (refreshing) {
                            refreshing = false;
                            view.showLoadFailure();
                        } else {
                            super.onFailure(resModel);
                        }
                        // fromRefresh is true so the fragment stops the pull indicator, and it
                        // keeps whatever articles were already shown.
                        view.showArticles(articles, pageIndex < totalPages, true);
                    }

                    @Override
                    public void onSuccess(ArticleListModel resModel) {
                        view.showBanners(banners);
                        if (articles == null) {
                            articles = new ArrayList<>();
                        }
                        // A refresh result clears the list and resets pageIndex to 1 before
                        // adding, so refreshed pages are never appended to old ones.
                        if (refreshing) {
                            refreshing = false;
                            pageIndex = 1;
                            articles.clear();
                        } else {
                            pageIndex++;
                        }
                        articles.addAll(resModel.getList());
                        totalPages = Integer.parseInt(resModel.getPagecount());
                        // For example, after a refresh with pagecount "4", pageIndex is 1, so
                        // hasMore and fromRefresh are both true.
                        view.showArticles(articles, pageIndex < totalPages, pageIndex == 1);
                    }
                });
    }
}
