/*
 * Shows one baby's event timeline as a paged list under a header, with a drop-down strip for
 * switching babies, and passes user actions to TimeLineListPresenter. The presenter sends data
 * back through showBabies, showBabyName and showDynamics. Clicks on the bound title, layer and
 * back views, the header's add button and the list rows all go into onClick, which chooses a
 * branch by view id and reads row positions from view tags. Whether the strip is open is judged
 * from vLayer's visibility, which the slide animations change. EventBus events for published or
 * deleted events trigger a reload or a local removal.
 */
package com.prinonia.dynamic.mvp.event.timeline;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.common.dialog.PublicTypeChooseDialog;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;
import com.prinonia.dynamic.bean.DynamicModel;
import com.prinonia.dynamic.eventbus.EventDeleteEvent;
import com.prinonia.dynamic.mvp.browse.PictureVideoBrowseActivity;
import com.prinonia.dynamic.mvp.detail.DynamicItemDetailActivity;
import com.prinonia.dynamic.mvp.issue.camera.Camera2Activity;
import com.prinonia.dynamic.mvp.issue.text.PublicTextIssueActivity;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.base.navigation.ActivityNavigator;
import app.base.channel.DensityUtils;
import app.base.channel.PermissionUtils;
import app.ui.divider.DividerItemDecoration;
import app.core.common.event.DynamicPublishedEvent;
import app.common.StringPair;
import app.baby.adapter.BabyAdapter;
import app.baby.dynamic.view.BabyDynamicView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import photopicker.ui.PhotoPicker;

import java.util.List;

/**
 * 宝宝事件——时间轴列表
 */
public class TimeLineListActivity extends BaseActivity<BabyDynamicView, TimeLineListPresenter> implements BabyDynamicView, BaseRecyclerAdapter.OnItemClickListener, XListView.IXListViewListener {

    @BindView(R2.id.tv_baby_name) public TextView tvBaby;
    @BindView(R2.id.v_layer) public View vLayer;
    @BindView(R2.id.fl_baby) public FrameLayout flBaby;
    @BindView(R2.id.rv_baby) public RecyclerView rvBaby;
    @BindView(R2.id.lv_time_line) public XListView lvTimeLine;
    /**
     * Created on the first showDynamics call; later calls only replace its items, so the list
     * keeps one adapter.
     */
    public TimeLineAdapter timeLineAdapter;

    public Animation slideInAnimation;

    public Animation slideOutAnimation;

    public BabyAdapter babyAdapter;

    /**
     * Holds the add button and the timeline line; it is inflated and added to the list once, on
     * the first showDynamics call.
     */
    public ConstraintLayout headerView;

    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_time_line;
    }

    @Override
    public void initView() {
        // The baby strip and its dimming layer start hidden, and toggleBabyList treats a GONE
        // vLayer as the closed state.
        vLayer.setVisibility(View.GONE);
        flBaby.setVisibility(View.GONE);
        initAnimations();
        // Only load-more paging is on; page 1 is reloaded by presenter.refresh, which runs on a
        // baby change, a published event or onRefresh.
        lvTimeLine.setPullRefreshEnable(false);
        lvTimeLine.setPullLoadEnable(true);
        lvTimeLine.setAutoLoadEnable(true);
        lvTimeLine.setXListViewListener(this);
    }

    public final void initAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_in);
        // vLayer is shown as soon as the slide-in starts, so a second tap during the animation
        // already reads the strip as open and slides it out.
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the strip is fully open the title's right arrow becomes the pull-up icon;
                // setBounds is needed because setCompoundDrawables draws with the drawable's own
                // bounds.
                Drawable drawableRight = ContextCompat.getDrawable(TimeLineListActivity.this, R.mipmap.dyna_baby_pullup);
                drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
                tvBaby.setCompoundDrawables(null, null, drawableRight, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both views are hidden only after the slide-out ends, so the strip stays visible
                // while it animates; hiding vLayer also marks the strip as closed again.
                vLayer.setVisibility(View.GONE);
                flBaby.setVisibility(View.GONE);
                Drawable drawableRight = ContextCompat.getDrawable(TimeLineListActivity.this, R.mipmap.dyna_baby_dropdown);
                drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
                tvBaby.setCompoundDrawables(null, null, drawableRight, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Opening must make flBaby visible before the animation starts or nothing would be drawn;
     * closing leaves the hiding to slideOutAnimation's end callback.
     */
    public final void toggleBabyList() {
        if (vLayer.getVisibility() == View.GONE) {
            flBaby.setVisibility(View.VISIBLE);
            flBaby.startAnimation(slideInAnimation);
        } else {
            flBaby.startAnimation(slideOutAnimation);
        }
    }

    @Override
    public void showBabies(List<BabyBean> babies) {
        // The first call sets up a horizontal list with a 14dp divider decoration; later calls
        // only swap the data, so the decoration is not added twice.
        if (babyAdapter == null) {
            babyAdapter = new BabyAdapter(this, babies);
            babyAdapter.setOnItemClickListener(this);
            rvBaby.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rvBaby.addItemDecoration( new DividerItemDecoration( this, 0, 0, DensityUtils.dpToPx(this, 14), 1) );
            rvBaby.setAdapter(babyAdapter);
        } else {
            babyAdapter.setData(babies);
        }
    }

    @Override
    public void showBabyName(String name) {
        tvBaby.setText(name);
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        toggleBabyList();
        presenter.selectBaby(position);
        EventBus.getDefault().post(new StringPair(babyAdapter.getItem(position).getName(), babyAdapter.getItem(position).getId()));
    }

    /**
     * The annotation binds only these three ids; the remaining branches are reached through
     * clickListener, which the header's add button and the adapter use.
     */
    @OnClick({R2.id.tv_baby_name, R2.id.v_layer, R2.id.iv_back})
    public void onClick(final View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_baby_name || view.getId() == R.id.v_layer) {
            toggleBabyList();
        } else if (view.getId() == R.id.iv_add) {    // 发布事件
            final PublicTypeChooseDialog dialog = new PublicTypeChooseDialog(this);
            dialog.setListener(type -> onAddTypeSelected(type));
            dialog.show();
        } else if (view.getId() == R.id.tv_content) {    // 事件内容——点击跳转
            // The view's tag must hold an Integer position into timeLineAdapter, or this cast
            // fails.
            int p = (int)view.getTag();
            ActivityNavigator.startWithArgument(this, DynamicItemDetailActivity.class, timeLineAdapter.getItem(p).getId());
        } else if (view.getId() == R.id.fl_picture || view.getId() == R.id.click_view || view.getId() == R.id.fl_video) {
            int p = (int)view.getTag();
            // The whole item is cast to DynamicBean and passed to the browser screen.
            ActivityNavigator.startWithArgument(this, PictureVideoBrowseActivity.class, (DynamicModel.DynamicBean) timeLineAdapter.getItem(p));
        } else if (view.getId() == R.id.tv_delete) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("确定要删除？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The tag is read only when the user confirms, and the presenter
                            // deletes the entry at that index of its timeLines list.
                            int p = (int)view.getTag();
                            presenter.deleteTimeLine(p);
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * Type 0 opens text publishing, 1 the camera and 2 the gallery; other values do nothing. Types
     * 1 and 2 first request permissions, and the result comes back as a boolean.
     */
    private void onAddTypeSelected(int type) {
        switch (type) {
            case 0:
                ActivityNavigator.start(this, PublicTextIssueActivity.class);
                break;
            case 1:
                PermissionUtils.requestPermissions(this, PermissionUtils.PermissionGroups.cameraAudioStoragePermissions, "医孕宝将需要手机摄像头，麦克风和存储的访问权限，以便您能够拍摄并保存照片或者视频", granted -> openCamera(granted));
                break;
            case 2:
                PermissionUtils.requestPermissions(this, PermissionUtils.PermissionGroups.readStoragePermissions, "医孕宝将需要手机存储的访问权限，以便您能够选择手机上的照片或者视频", granted -> openGallery(granted));
                break;
        }
    }

    private void openCamera(boolean granted) {
        // A denied permission simply leaves the user on this screen.
        if (granted) {
            ActivityNavigator.startWithAnimation(this, Camera2Activity.class, null, R.anim.push_up_in, R.anim.anim_null);
        }
    }

    private void openGallery(boolean granted) {
        if (granted) {
            // Allows up to 9 photos without a camera tile or GIFs; request code 11 must match the
            // check in TimeLineListPresenter.onActivityResult, which uploads the selection.
            PhotoPicker.from(this)
                    .setMaxCount(9)
                    .setShowCamera(false)
                    .setShowGif(false)
                    .start(11);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so events posted while another screen is on top,
        // such as a publish screen, still reach this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe (threadMode = ThreadMode.MAIN  )
    public void onDynamicPublic(DynamicPublishedEvent event) {
        presenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDelete(EventDeleteEvent event) {
        presenter.removeTimeLine(event.eventId);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void showDynamics(final List<DynamicModel.DynamicBean> events, boolean canLoadMore, boolean isRefresh) {
        if (headerView == null) {
            headerView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.dyna_view_time_line_add, null);
            ImageView imageView = headerView.findViewById(R.id.iv_add);
            imageView.setOnClickListener(clickListener);
            lvTimeLine.addHeaderView(headerView);
        }
        if (this.timeLineAdapter == null) {
            this.timeLineAdapter = new TimeLineAdapter(this, events);
            this.timeLineAdapter.setClickListener(clickListener);
            this.lvTimeLine.setAdapter(this.timeLineAdapter);
        } else {
            this.timeLineAdapter.setItems(events);
        }
        // The header's line shows only when there is at least one event; INVISIBLE keeps its space
        // so the header height stays the same.
        headerView.findViewById(R.id.tv_line).setVisibility(this.timeLineAdapter.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        this.lvTimeLine.setPullLoadEnable(canLoadMore);
        if (isRefresh) {
            this.lvTimeLine.stopRefresh();
        } else {
            this.lvTimeLine.stopLoadMore();
        }
    }

    public void hideProgress() {

    }

    /**
     * One listener, given to the header's add button and to the adapter, sends their clicks into
     * onClick so all click handling stays in one place.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TimeLineListActivity.this.onClick(v);
        }
    };
}
