/*
 * Shows one online course's web page inside flContainer and offers a share button in the toolbar.
 * The presenter calls loadPage with the course caption and URL. loadPage sets the title and builds
 * the AgentWeb instance that the pause, resume and destroy overrides then drive. Sharing builds a
 * web link from the presenter's course and opens the Umeng share panel for WeChat, WeChat Moments,
 * QQ and QZone, with shareListener reporting the outcome as a toast.
 */
package com.prinonia.pregnant.mvp.school.online.detail;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.custom.CustomToast;
import app.base.Marker;
import com.prinonia.base.toolbar.ToolbarMenu;
import app.web.WebSettingsImpl;
import com.prinonia.pregnant.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class OnlineCourseDetailActivity extends BaseActivity<OnlineCourseDetailView, OnlineCourseDetailPresenter> implements OnlineCourseDetailView, Marker {

    @BindView(R.id.fl_container)
    public FrameLayout flContainer;

    public AgentWeb agentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.pre_activity_online_course_detail;
    }

    @Override
    public void initView() {
        // The click handler reads presenter.course only when tapped, so it shares the course set
        // by handleArguments.
        ToolbarMenu menu = new ToolbarMenu(this);
        menu.setIconRes(R.mipmap.pre_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb(presenter.course.getUrl());
                web.setTitle(presenter.course.getCaption());
                web.setThumb(new UMImage(OnlineCourseDetailActivity.this, R.mipmap.ic_share_icon));
                web.setDescription(presenter.course.getDescription());
                new ShareAction(OnlineCourseDetailActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setCallback(shareListener).open();
            }
        });
        getToolbar().addMenus(menu);
    }

    /**
     * onStart does nothing; each of the other three callbacks shows a toast for success, failure
     * or cancel.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            CustomToast.showWarning(OnlineCourseDetailActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CustomToast.showWarning(OnlineCourseDetailActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            CustomToast.showMessage(OnlineCourseDetailActivity.this, "分享取消");
        }
    };

    @Override
    public void loadPage(String title, String url) {
        Log.i(getClass().getName(), "title=" + title + ", url=" + url);
        setTitle(title);
        // The web view fills the container and uses the shared settings. It shows the common error
        // layout when the main frame fails, uses the ASK mode for links that lead elsewhere, and
        // intercepts unknown URLs.
        agentWeb = AgentWeb.with(this).setAgentWebParent(flContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().setAgentWebWebSettings(new WebSettingsImpl())
                .setMainFrameErrorView(com.prinonia.common.R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl().createAgentWeb().ready().go(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API, which needs them to complete share
        // flows that come back from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These lifecycle calls use agentWeb, which only loadPage creates.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own onPause, and in onResume it is resumed
        // before super.onResume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
