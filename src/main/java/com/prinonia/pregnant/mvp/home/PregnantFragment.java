/*
 * Shows the pregnancy home screen as a pull-to-refresh XListView whose header holds an image
 * banner and three shortcut images, with an article list below. The presenter drives it through
 * the PregnantView callbacks. showBanners fills the banner, showArticles creates or updates the
 * list adapter and ends the pull or load-more gesture, and showLoadFailure reveals a failure label
 * that the next showBanners hides. The list's pull and scroll-end gestures call presenter.refresh
 * and presenter.loadMore. showBanners, onResume and onPause all use bannerView, which is assigned
 * only in initViews, and bannerScrollable is the state shared between showBanners and the resume
 * and pause handlers.
 */
package com.prinonia.pregnant.mvp.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.hykj.pulltorefresh.XListView;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.R2;
import com.prinonia.pregnant.bean.ArticleListModel;
import com.prinonia.pregnant.bean.BannerModel;
import com.prinonia.pregnant.mvp.counsel.CounselServerListActivity;
import com.prinonia.pregnant.mvp.examination.PregnantExaminationListActivity;
import com.prinonia.pregnant.mvp.home.adapter.ArticleDefaultAdapter;
import com.prinonia.pregnant.mvp.home.adapter.PregnantArticleAdapter;
import com.prinonia.pregnant.mvp.school.SchoolCourseActivity;

import app.base.BaseFragment;
import app.base.navigation.ActivityNavigator;
import app.base.navigation.RouteNavigator;
import app.glide.GlideHelper;
import lib.app.pregnant.mvp.home.PregnantView;

import java.util.List;

/**
 * 孕期模块
 *
 */
public class PregnantFragment extends BaseFragment<PregnantView, PregnantPresenter>
        implements PregnantView, View.OnClickListener, XListView.XListViewListener,
        AdapterView.OnItemClickListener {
    /**
     * Bound from the inflated layout by PregnantFragment_ViewBinding, so it is null until binding
     * runs and again after unbind.
     */
    @BindView(R2.id.lv_pregnant)
    XListView lvPregnant;
    @BindView(R2.id.tv_load_failure)
    TextView tvLoadFailure;

    private ConvenientBanner bannerView;

    private PregnantArticleAdapter articleAdapter;
    /**
     * True only after showBanners received more than one banner, and onResume reads it so that a
     * single or empty banner is never set turning.
     */
    private boolean bannerScrollable = false;

    @Override
    public int getLayoutId() {
        return R.layout.pre_fragment_pregnant;
    }

    @Override
    public void showBanners(List<BannerModel.BannerBean> banners) {
        bannerView.setPages(new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.pre_view_item_banner;
            }

            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolder(activity, itemView);
            }
        }, banners);
        // For example, null or one banner gives false, which means no indicator, no auto-turn and
        // no looping, while two banners give the indicator, a page change every 3000 ms and
        // looping.
        bannerScrollable = (banners != null && banners.size() > 1);
        if (bannerScrollable) {
            bannerView.setPageIndicator(new int[]{R.mipmap.pre_banner_indicator_normal, R.mipmap.pre_banner_indicator_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            bannerView.startTurning(3000L);
        } else {
            bannerView.stopTurning();
        }
        bannerView.setCanLoop(bannerScrollable);
        // Banners arrive only from the presenter's success path, so a failure label left by an
        // earlier showLoadFailure is hidden here.
        tvLoadFailure.setVisibility(View.GONE);
    }

    @Override
    public void showArticles(List<ArticleListModel.ArticleListBean> articles, boolean hasMore, boolean fromRefresh) {
        // The first call replaces the placeholder ArticleDefaultAdapter set in initViews and
        // registers item clicks, and later calls hand the presenter's list to the existing
        // adapter.
        if (articleAdapter == null) {
            articleAdapter = new PregnantArticleAdapter(activity, articles);
            lvPregnant.setAdapter(articleAdapter);
            lvPregnant.setOnItemClickListener(this);
        } else {
            articleAdapter.setItems(articles);
        }
        lvPregnant.setPullLoadEnable(hasMore);
        // The presenter passes pageIndex == 1 as fromRefresh, so only a first-page result ends the
        // pull indicator and every later page ends the load-more indicator.
        if (fromRefresh) {
            lvPregnant.stopRefresh();
        } else {
            lvPregnant.stopLoadMore();
        }
        // The no-more-data footer is shown only when articles exist and no later page remains, so
        // an empty list never shows it.
        if (articleAdapter.getCount() > 0 && !hasMore) {
            lvPregnant.showNoMoreData();
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void showLoadFailure() {
        tvLoadFailure.setVisibility(View.VISIBLE);
    }

    /**
     * banner内容
     */
    public class BannerHolder extends Holder<BannerModel.BannerBean> {
        private ImageView imageView;

        private Context context;

        public BannerHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
        }

        @Override
        public void initView(View itemView) {
            imageView = (ImageView) itemView;
        }

        @Override
        public void updateUI(BannerModel.BannerBean bannerBean) {
            GlideHelper.with(context).load(bannerBean.getUrl()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a banner opens the "/common/webPage" route with an empty first
                    // string argument and the banner's href as the second.
                    RouteNavigator.navigateWithArgument(activity, "/common/webPage", BaseArgument.getInstance().argStr("").argStr1(
                            bannerBean.getHref()
                    ));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the three ids are the header shortcuts that initViews wires to
        // this listener, and any other id is ignored.
        if (v.getId() == R.id.iv_school) {
            ActivityNavigator.start(activity, SchoolCourseActivity.class);
        } else if (v.getId() == R.id.iv_examination) {
            ActivityNavigator.start(activity, PregnantExaminationListActivity.class);
        } else if (v.getId() == R.id.iv_counsel) {
            ActivityNavigator.start(activity, CounselServerListActivity.class);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Articles without a URL ignore the tap, and others open the web page route with the
        // description as the first argument and the URL as the second.
        if (TextUtils.isEmpty(articleAdapter.getItem(position).getUrl())) {
            return;
        }
        RouteNavigator.navigateWithArgument(activity, "/common/webPage", BaseArgument.getInstance().argStr(articleAdapter.getItem(position).getDescription()).argStr1(
                articleAdapter.getItem(position).getUrl()
        ));
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void initViews() {
        // The header is inflated without a parent and then added to the list, so its click wiring
        // must happen here before it is attached.
        ConstraintLayout headerView = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.pre_view_pregnant_header, null);
        bannerView = headerView.findViewById(R.id.banner);
        headerView.findViewById(R.id.iv_school).setOnClickListener(this);
        headerView.findViewById(R.id.iv_examination).setOnClickListener(this);
        headerView.findViewById(R.id.iv_counsel).setOnClickListener(this);
        lvPregnant.addHeaderView(headerView);
        // A placeholder adapter with no items lets the list and header show before the first
        // showArticles call.
        lvPregnant.setAdapter(new ArticleDefaultAdapter(activity, null));
        // Load-more starts enabled and automatic, and each showArticles call then sets it from
        // hasMore.
        lvPregnant.setPullLoadEnable(true);
        lvPregnant.setAutoLoadEnable(true);
        lvPregnant.setXListViewListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerScrollable) {
            bannerView.startTurning(3000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation always stops on pause, and onResume restarts it only when bannerScrollable is
        // true.
        bannerView.stopTurning();
    }
}
