/*
 * Shows one examination item's detail: a web page with the report content loaded into a container,
 * and a four-column grid of attached photos whose last cell may be an empty add tile. The
 * presenter changes the photo list itself and then calls loadContentUrl, showPhotos,
 * onItemsInserted and onItemRemoved, so these methods refresh the grid and the count label rather
 * than edit data. Taps on grid items open the image, open the link or open the photo source popup.
 * A tap on a delete button asks for confirmation before the presenter deletes that photo. The
 * embedded web view follows the activity's pause, resume and destroy.
 */
package com.prinonia.pregnant.mvp.examination.detail;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.common.mvp.browser.PictureBrowserActivity;
import com.prinonia.common.mvp.web.WebPageActivity;
import com.prinonia.common.popup.PhotoObtainPopup;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.R2;
import com.prinonia.pregnant.bean.PregnantExaminationDetailModel;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import app.base.channel.DensityUtils;
import app.web.WebSettingsImpl;
import app.widget.decoration.SpaceItemDecoration;
import app.exam.image.ExamImageAdapter;
import app.modules.pregnant.mvp.examination.contract.PregnantExaminationDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the grid's item click listener and also as the click listener the adapter is given for
 * its delete buttons.
 */
public class PregnantExaminationDetailActivity extends BaseActivity<PregnantExaminationDetailView, PregnantExaminationDetailPresenter>
        implements PregnantExaminationDetailView, Marker, BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R2.id.rv_photos)
    public RecyclerView rvPhotos;
    @BindView(R2.id.tv_count)
    public TextView tvCount;
    @BindView(R2.id.fl_container)
    public FrameLayout flContainer;
    /**
     * Created by the first non-empty showPhotos and reused afterwards, so onItemsInserted and
     * onItemRemoved expect photos to have been shown first.
     */
    public ExamImageAdapter adapter;
    /**
     * Null until loadContentUrl runs.
     */
    public AgentWeb agentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.pre_activity_pregnant_examination_detail;
    }

    @Override
    public void initView() {
        // Screen width minus 20dp of margin and four 71dp cells, split over four gaps, with half a
        // gap used as spacing; e.g. a 1080px screen at density 3 gives (1080 - 60 - 852) / 4 = 42
        // and spacing 21.
        int imageWidth = (DensityUtils.getScreenWidth(this)
                - DensityUtils.dp2px(this, 20)
                - DensityUtils.dp2px(this, 71) * 4) / 4;
        int spacing = imageWidth / 2;
        rvPhotos.addItemDecoration(new SpaceItemDecoration(spacing));
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
    }


    @Override
    public void loadContentUrl(String contentUrl) {
        // Builds a web view that fills flContainer, with strict security checks and an error
        // layout for main-frame failures. It asks before other apps open links and intercepts
        // unknown URLs, then loads the page.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(flContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setAgentWebWebSettings(new WebSettingsImpl())
                .setMainFrameErrorView(com.prinonia.common.R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(contentUrl);
    }

    @Override
    public void showPhotos(int count, List<PregnantExaminationDetailModel.UploadBean> uploads) {
        // With no items the grid is hidden and the count label is left as it was.
        if(uploads == null || uploads.isEmpty()){
            rvPhotos.setVisibility(View.GONE);
        }else {
            rvPhotos.setVisibility(View.VISIBLE);
            if(adapter == null){
                adapter = new ExamImageAdapter(this, uploads);
                adapter.setClickListener(this);
                rvPhotos.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
            }else {
                adapter.setData(uploads);
            }
            // The label shows the count passed in, which excludes the add tile.
            tvCount.setText(getString(R.string.pre_label_image_count, "" + count));
        }
    }

    @Override
    public void onItemsInserted(int positionStart, int itemCount) {
        // Besides the inserted range, the one item just after it is rebound; when the add tile
        // follows the new photos, that item is the tile.
        adapter.notifyItemRangeInserted(positionStart, itemCount);
        adapter.notifyItemRangeChanged(positionStart + itemCount, 1);
        // an item without id at the end is not counted
        if(TextUtils.isEmpty(adapter.getItem(adapter.getItemCount() - 1).getId())) {
            // E.g. 3 photos plus the tile make 4 items, so the label shows 3.
            tvCount.setText(getString(R.string.pre_label_image_count, "" + (adapter.getItemCount() - 1)));
        }else {
            tvCount.setText(getString(R.string.pre_label_image_count, "" + adapter.getItemCount()));
        }
    }

    @Override
    public void onItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
        // Every item from the removed position to the end is rebound, so items after the gap are
        // redrawn with their new positions.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        // One is subtracted for the add tile. When the photo came from a full grid of 8 there is
        // no tile yet, but the presenter then appends one and calls onItemsInserted, which sets
        // the label again.
        tvCount.setText(getString(R.string.pre_label_image_count, "" + (adapter.getItemCount() - 1)));
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // "image" and "url" types and the empty "add" tile respond. Any other item does nothing.
        String type = adapter.getItem(position).getType();
        if("image".equals(type)){
            List<String> photos = new ArrayList<>();
            photos.add(adapter.getItem(position).getUrl());
            // Only the tapped image is passed to the browser, opened at index 0.
            PictureBrowserActivity.start(this, view, photos, 0);
        }else if("url".equals(type)){
            ActivityNavigator.startWithArgument(this, WebPageActivity.class,
                    BaseArgument.getInstance().argStr("围产检查报告详情")
                            .argStr1(adapter.getItem(position).getUrl()));
        }else if(TextUtils.isEmpty(adapter.getItem(position).getThumburl())){
            // The tile follows the photos, so room is left for 8 minus (item count - 1).
            new PhotoObtainPopup(this, 9 - adapter.getItemCount(), null).showAtBottom(rvPhotos);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_delete){
            // The delete button's tag holds the item position and must be an Integer for this
            // cast.
            final int position = (int) v.getTag();
            new AlertDialog.Builder(this)
                    .setMessage("确定删除照片？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The position captured at tap time is passed on; the presenter
                            // deletes on the server and only then updates the list.
                            presenter.deleteImage(position);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle hook forwards to the web view only once loadContentUrl has created it.
        if(agentWeb != null){
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onPause() {
        if(agentWeb != null){
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(agentWeb != null){
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }
}
