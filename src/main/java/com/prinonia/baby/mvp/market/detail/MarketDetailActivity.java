/*
 * Product detail screen showing name, price, an image banner, a web page with the product content
 * and a buy button. initView configures the WebView and hides the buy button. submitOrder, called
 * by the presenter once the product has loaded, fills the views, sets up the banner, loads the
 * content URL and only then shows and wires the buy button, which calls the presenter's purchase.
 * Lifecycle callbacks stop and restart banner paging and pause and resume the WebView, with
 * hasMultipleBanners shared between submitOrder and onStart.
 */
package com.prinonia.baby.mvp.market.detail;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.base.Marker;
import app.baby.mvp.order.OrderView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.prinonia.baby.R;
import com.prinonia.base.base.BaseActivity;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

import java.util.List;

public class MarketDetailActivity extends BaseActivity<OrderView, MarketDetailPresenter> implements OrderView,
        Marker, View.OnClickListener {
    @BindView(R.id.banner)
    public ConvenientBanner banner;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    /**
     * Set in submitOrder and read by onStart so that paging restarts only when there is more than
     * one slide; it stays false until the product has loaded.
     */
    public boolean hasMultipleBanners = false;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_good_detail1;
    }

    @Override
    public void initView() {
        // 支持js脚本
        webView.getSettings().setJavaScriptEnabled(true);
        // Zoom works by gesture only: built-in zoom is on while the on-screen zoom buttons are
        // hidden.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowContentAccess(true);  // 是否可访问Content Provider的资源，默认值 true
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);  //开启内置HTML5 DOM存储
        webView.getSettings().setAppCacheEnabled(true);//开启 HTML5 APPCache 缓存
        webView.getSettings().setSavePassword(false);  // 是否保存密码，默认值true
        webView.getSettings().setSaveFormData(false);  // 是否保存表单数据，默认值true
        //设置自适应屏幕，两者合用
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setBlockNetworkImage(false);  // 是否禁止加载图片
        // File access is turned off; the two file-URL settings exist only from Jelly Bean onward,
        // hence the version check.
        webView.getSettings().setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        //其他细节操作
        webView.getSettings().setNeedInitialFocus(true);  //当webview调用requestFocus时为webview设置节点
        webView.getSettings().setDefaultTextEncodingName("gb2312");  //设置编码格式
        webView.getSettings().setMinimumFontSize(16);
        webView.getSettings().setDefaultFontSize(12);
        webView.getSettings().setGeolocationEnabled(false);  // 禁用地理定位

        // Hidden until submitOrder has product data, so purchase cannot run before the presenter
        // has stored its detail.
        tvBuy.setVisibility(View.GONE);
    }

    @Override
    public void submitOrder(String name, String price, List<String> slide, String contentUrl) {
        tvName.setText(name);
        tvPrice.setText("售价:" + price + "元");

        // 轮播图每页的布局及其视图
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.baby_view_item_banner;
            }

            @Override
            public Holder createHolder(View view) {
                return new BannerHolderCreator(MarketDetailActivity.this, view);
            }
        }, slide);

        // True only for two or more slides. A null or one-item list gives false, so it gets no
        // indicator, no auto paging and no looping.
        hasMultipleBanners = slide != null && slide.size() > 1;

        // Several slides get the indicator and paging every 3000 ms; otherwise any paging left
        // running is stopped.
        if (hasMultipleBanners) {
            banner.setPageIndicator(new int[]{R.mipmap.baby_banner_indicator_normal, R.mipmap
                    .baby_banner_indicator_selected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // 开始自动翻页
            banner.startTurning(3000);
        } else {
            banner.stopTurning();
        }
        banner.setCanLoop(hasMultipleBanners);
        webView.loadUrl(contentUrl);
        tvBuy.setVisibility(View.VISIBLE);
        tvBuy.setOnClickListener(this);
    }

    /**
     * Banner page holder: initView takes the page's root view as the ImageView, and updateUI loads
     * each slide URL into it with Glide using the activity context.
     */
    public static class BannerHolderCreator extends Holder<String> {
        public Context context;
        public ImageView imageView;

        public BannerHolderCreator(Context context, View itemView) {
            super(itemView);
            this.context = context;
        }

        @Override
        public void initView(View itemView) {
            this.imageView = (ImageView) itemView;
        }

        @Override
        public void updateUI(String data) {
            // Relies on imageView having been set in initView before this runs.
            Glide.with(context).load(data).into(imageView);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_buy) {
            presenter.purchase();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the paging that onStop halted, but only when the loaded product has several
        // slides.
        if (hasMultipleBanners) {
            banner.startTurning(3000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one; onResume resumes them.
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.resumeTimers();
        }
    }
}
