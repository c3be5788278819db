/*
 * Shows a pull-to-refresh, auto-loading list of counsel services and opens a service's detail
 * screen when a row is tapped. The XListView refresh and load-more callbacks go to the presenter,
 * which calls showCounselList with its whole accumulated list. That method creates the adapter on
 * the first call and only replaces its items afterwards, then stops whichever loading indicator
 * matches the request. A toolbar menu opens the counsel history screen, and the first refresh
 * starts from initView after a short delay.
 */
package com.prinonia.pregnant.mvp.counsel;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.toolbar.ToolbarMenu;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.CounselServerListModel;
import com.prinonia.pregnant.mvp.counsel.detail.CounselServerDetailActivity;
import com.prinonia.pregnant.mvp.counsel.history.CounselStateActivity;

import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import app.counsel.list.CounselListView;

import java.util.List;

/**
 * 咨询页面，显示可以咨询的医生列表
 */
public class CounselServerListActivity extends BaseActivity<CounselListView, CounselServerListPresenter> implements CounselListView,
        Marker, AdapterView.OnItemClickListener, XListView.XListViewListener {

    @BindView(R.id.lv_counsel_server)
    public XListView lvCounselServer;

    public CounselServerListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.pre_activity_counsel;
    }

    @Override
    public void initView() {
        ToolbarMenu toolbarMenu = new ToolbarMenu(this);
        toolbarMenu.setTitleRes(R.string.pre_nav_menu_counsel_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.start(CounselServerListActivity.this, CounselStateActivity.class);
            }
        });
        getToolbar().addMenus(toolbarMenu);
        lvCounselServer.setOnItemClickListener(this);
        lvCounselServer.setAutoLoadEnable(true);
        lvCounselServer.setXListViewListener(this);
        // autoRefresh is posted through a Handler 200 ms later instead of being called directly;
        // it leads to onRefresh and so to the request for page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lvCounselServer.autoRefresh();
            }
        }, 200);
    }

    @Override
    public void showCounselList(List<CounselServerListModel.CounselServerListBean> data, boolean hasNext, boolean isRefresh) {
        // The first call creates and attaches the adapter; every later call only hands the new
        // list to setItems.
        if (adapter == null) {
            adapter = new CounselServerListAdapter(this, data);
            lvCounselServer.setAdapter(adapter);
        } else {
            adapter.setItems(data);
        }
        // 设置是否还有下一页
        lvCounselServer.setPullLoadEnable(hasNext);
        if (!hasNext && adapter.getCount() > 0) {
            // 没有下一页且列表不为空时，显示没有更多数据的状态
            lvCounselServer.showNoMore();
        }
        // The presenter passes true only for page 1 replies, so a refresh stops the pull-down
        // indicator and a later page stops the load-more footer.
        if (isRefresh) {
            lvCounselServer.stopRefresh();
        } else {
            lvCounselServer.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        presenter.refreshData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped service's id is passed as the single argument of the detail screen.
        ActivityNavigator.startWithArgument(this, CounselServerDetailActivity.class, adapter.getItem(position).getId());
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }
}
