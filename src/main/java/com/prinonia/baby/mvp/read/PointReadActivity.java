/*
 * Shows point-read cards in a three-column grid and forwards user actions to PointReadPresenter.
 * The presenter calls showCards with the full list loaded so far and whether more pages remain;
 * item taps go to openCard with the tapped position, and reaching the footer calls loadNextPage.
 */
package com.prinonia.baby.mvp.read;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.baby.bean.PointerReadModel;
import com.prinonia.common.mvp.pay.BasePayActivity;

import app.decoration.GridSpaceDecoration;
import app.baby.mvp.reading.ReadingView;
import app.baby.adapter.reading.ReadingAdapter;
import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import com.prinonia.base.recycler.adapter.loadmore.LoadMoreAdapter;
import app.base.Marker;

import java.util.List;

public class PointReadActivity extends BasePayActivity<ReadingView, PointReadPresenter> implements ReadingView, Marker, BaseRecyclerAdapter.OnItemClickListener, LoadMoreAdapter.OnLoadMoreListener {
    @BindView(R2.id.rv_readings)
    RecyclerView rvReading;
    private ReadingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_readings;
    }

    @Override
    public void initView() {
        // Three cards per row; the decoration adds spacing between the cells.
        rvReading.setLayoutManager(new GridLayoutManager(this, 3));
        rvReading.addItemDecoration(new GridSpaceDecoration(this));
    }

    @Override
    public void showCards(List<PointerReadModel.CardBean> cdBeanList,boolean hasNextPage) {
        // The adapter is built once and keeps its click listener; later calls only hand it the
        // updated list.
        if (adapter == null) {
            adapter = new ReadingAdapter(this, cdBeanList);
            adapter.setOnItemClickListener(this);
        } else {
            adapter.setData(cdBeanList);
        }
        // A new load-more wrapper is attached on each call while pages remain. On the last page
        // the bare adapter is set, which removes the footer and stops further load requests. The
        // layout manager's scroll state is carried over so the grid stays where the user was.
        Parcelable scrollState = rvReading.getLayoutManager().onSaveInstanceState();
        if(hasNextPage){
            LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(adapter);
            loadMoreAdapter.setFooterLayout(R.layout.baby_view_loadmore_footer);
            loadMoreAdapter.setOnLoadMoreListener(this);
            rvReading.setAdapter(loadMoreAdapter);
        }else {
            rvReading.setAdapter(adapter);
        }
        rvReading.getLayoutManager().onRestoreInstanceState(scrollState);
    }


    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder viewHolder, int position) {
        // The position indexes the presenter's card list, which holds the same cards the adapter
        // shows.
        presenter.openCard(position);
    }

    @Override
    public void onLoadMore() {
        // Triggered when the footer comes into view; the presenter requests the next page and then
        // calls showCards again.
        presenter.loadNextPage();
    }
}
