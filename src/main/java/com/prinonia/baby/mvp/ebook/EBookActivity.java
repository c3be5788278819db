/*
 * Shows a three-column grid of e-books that the presenter fills one page at a time. The presenter
 * pushes its whole accumulated list through showEBooks, and the grid's footer calls onLoadMore to
 * fetch the next page. A tapped cell's position goes back to the presenter, which decides whether
 * to open the book, check access or offer a purchase. As a pay activity, it hosts the purchase
 * flow that the presenter starts.
 */
package com.prinonia.baby.mvp.ebook;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.baby.bean.EBookModel;
import com.prinonia.common.mvp.pay.BasePayActivity;

import app.ebook.view.EBookListView;
import app.base.Marker;
import app.decoration.GridSpaceDecoration;
import app.ebook.adapter.EBookListAdapter;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import com.prinonia.base.recycler.adapter.loadmore.LoadMoreAdapter;

import java.util.List;

public class EBookActivity extends BasePayActivity<EBookListView, EBookPresenter> implements EBookListView, Marker, BaseRecyclerAdapter.OnItemClickListener, LoadMoreAdapter.OnLoadMoreListener {
    /**
     * Filled in by EBookActivity_ViewBinding from the layout's rv_readings view.
     */
    @BindView(R2.id.rv_readings)
    public RecyclerView rvReading;
    /**
     * Created on the first showEBooks call and reused after that, so the item click listener is
     * set only once.
     */
    public EBookListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_readings;
    }

    @Override
    public void initView() {
        // Three columns per row.
        rvReading.setLayoutManager(new GridLayoutManager(this, 3));
        rvReading.addItemDecoration(new GridSpaceDecoration(this));
    }

    @Override
    public void onLoadMore() {
        // The paging state lives in the presenter, so this only forwards the footer's request.
        presenter.loadNextPage();
    }

    @Override
    public void showEBooks(List<EBookModel.BookBean> list, boolean hasMore) {
        // The list is the presenter's whole accumulated list, not just the newest page, so setData
        // replaces the content rather than appending to it.
        if (adapter == null) {
            adapter = new EBookListAdapter(EBookActivity.this, list);
            adapter.setOnItemClickListener(this);
        } else {
            adapter.setData(list);
        }
        // While more pages remain, the adapter is wrapped so its footer triggers onLoadMore. On
        // the last page the bare adapter is set, so no footer shows. The layout manager's scroll
        // state is carried over so the grid stays where the user was.
        Parcelable scrollState = rvReading.getLayoutManager().onSaveInstanceState();
        if (hasMore) {
            LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(adapter);
            loadMoreAdapter.setFooterLayout(R.layout.baby_view_loadmore_footer);
            loadMoreAdapter.setOnLoadMoreListener(this);
            rvReading.setAdapter(loadMoreAdapter);
        } else {
            rvReading.setAdapter(adapter);
        }
        rvReading.getLayoutManager().onRestoreInstanceState(scrollState);
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        // The position is used as an index into the presenter's book list, which is the list that
        // was handed to the adapter.
        presenter.onBookClick(position);
    }
}
