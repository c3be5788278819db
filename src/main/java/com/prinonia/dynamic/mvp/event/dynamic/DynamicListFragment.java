/*
 * Shows a pull-to-refresh feed of dynamics for a chosen baby, with a drop-down baby picker, an
 * inline comment box, and entry points for inviting family and publishing. The presenter loads
 * data and answers through showBabies, showDynamics and showBabyName, while refresh and paging go
 * through the XListView callbacks. Clicks from bound views and from rows both arrive in onClick,
 * which reads the row position from view tags. EventBus events trigger reloads. The comment box
 * follows keyboard detection from a global layout listener, which scrolls the list so the box sits
 * under the tapped row.
 */
package com.prinonia.dynamic.mvp.event.dynamic;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.common.dialog.PublicTypeChooseDialog;
import com.prinonia.common.eventbus.BabyCountChangedEvent;
import com.prinonia.common.mvp.browser.PictureBrowserActivity;
import com.prinonia.common.mvp.browser.VideoBrowserActivity;
import com.prinonia.common.popup.DynamicItemOperatePopup;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;
import com.prinonia.dynamic.bean.DynamicModel;
import com.prinonia.dynamic.eventbus.EventDeleteEvent;
import com.prinonia.dynamic.mvp.event.dynamic.adapter.DynamicAdapter;
import com.prinonia.dynamic.mvp.invite.InviteFamilyActivity;
import com.prinonia.dynamic.mvp.issue.camera.Camera2Activity;
import com.prinonia.dynamic.mvp.issue.text.PublicTextIssueActivity;
import com.prinonia.dynamic.mvp.visibleset.VisibleSetActivity;

import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.base.BaseFragment;
import app.base.navigation.ActivityNavigator;
import app.core.base.text.SimpleTextWatcher;
import app.base.channel.AppInfo;
import app.base.channel.DensityUtils;
import app.base.channel.PermissionUtils;
import app.ui.divider.DividerItemDecoration;
import app.core.common.event.DynamicPublishedEvent;
import app.common.StringPair;
import app.listener.ToggleListener;
import app.pager.model.PagerState;
import app.baby.adapter.BabyAdapter;
import app.baby.view.BabyListView;
import photopicker.ui.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表
 */

public class DynamicListFragment extends BaseFragment<BabyListView, DynamicListPresenter> implements
        BabyListView, XListView.XListViewListener, BaseRecyclerAdapter.OnItemClickListener, DynamicItemOperatePopup.OperateListener, AbsListView.OnScrollListener {
    @BindView(R2.id.tv_baby_name)
    public TextView tvBaby;
    @BindView(R2.id.v_layer)
    public View vLayer;
    @BindView(R2.id.fl_baby)
    public FrameLayout flBaby;
    @BindView(R2.id.rv_baby)
    public RecyclerView rvBaby;
    @BindView(R2.id.lv_dynamic)
    public XListView lvDynamic;

    public Animation slideDownInAnim; // 列表切换动画-下拉展现
    public Animation slideUpOutAnim; // 列表切换动画-上拉隐藏

    public BabyAdapter babyAdapter;
    public DynamicAdapter dynamicAdapter;
    @BindView(R2.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R2.id.et_comment)
    public EditText etComment;
    @BindView(R2.id.tv_send)
    public TextView tvSend;
    public View contentRootView;
    /**
     * Bottom of the visible window frame at the last handled layout pass;
     * onKeyboardVisibilityChanged acts only when the new bottom differs from this value.
     */
    public int lastWindowBottom;
    /**
     * Window y that the comment box should line up with: the top of the row after the tapped one,
     * or the list's bottom. A value of 0 means there is no target, and it is reset to 0 when the
     * keyboard hides.
     */
    public int commentPosition;
    /**
     * Optional listener told true or false when the keyboard is judged shown or hidden; it is
     * skipped while null.
     */
    public ToggleListener keyboardListener;


    public DynamicListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the @Subscribe methods below
        // receiving events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dyna_fragment_dynamic_home;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyCountChanged(BabyCountChangedEvent event) {
        // A change in the number of babies reloads the picker through the presenter, which answers
        // through showBabies.
        presenter.loadBabies();
    }

    @Override
    public void initViews() {
        initAnimations();
        etComment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled and clickable only while the comment text is
                // non-empty, so clearing the text in hideCommentBox disables it again.
                tvSend.setEnabled(!TextUtils.isEmpty(s.toString()));
                tvSend.setClickable(!TextUtils.isEmpty(s.toString()));
            }
        });
        // Keyboard detection reads the activity's content view, so the fragment must already be
        // attached to its activity here.
        initLayoutListener();
        lvDynamic.setHeaderDividersEnabled(false);
        lvDynamic.setFooterDividersEnabled(false);
        lvDynamic.setAutoLoadEnable(true);
        lvDynamic.setXListViewListener(this);

        // The list gets an empty adapter right away, and later loads fill it through setItems in
        // showDynamics.
        dynamicAdapter = new DynamicAdapter(activity, new ArrayList<DynamicModel.DynamicBean>());
        dynamicAdapter.setClickListener(itemClickListener);
        lvDynamic.setAdapter(dynamicAdapter);
        // The first load is started 100 ms after setup, through the list's autoRefresh, on a
        // handler for the current thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, 100);
    }

    /**
     * Each animation's end callback swaps the arrow icon on the baby name. Slide-out hides the dim
     * layer and the panel only after it finishes, so the panel stays visible while it slides away.
     */
    public final void initAnimations() {
        //初始化展现、隐藏切换动画
        slideDownInAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_down_in);
        slideDownInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The dim layer becomes visible as soon as opening starts; toggleBabyPanel uses
                // its visibility as the open or closed flag.
                vLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.dyna_baby_pullup);
                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // are set to its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvBaby.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        slideUpOutAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_up_out);
        slideUpOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting vLayer to GONE marks the panel as closed for toggleBabyPanel.
                vLayer.setVisibility(View.GONE);
                flBaby.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.dyna_baby_dropdown);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvBaby.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void startRefresh() {
        lvDynamic.autoRefresh();
    }


    @Override
    public void showBabies(List<BabyBean> list) {
        // The first call builds the adapter, a horizontal layout manager and a divider decoration
        // with a 14 dp value. Later calls only replace the data, so the decoration is added just
        // once.
        if (babyAdapter == null) {
            babyAdapter = new BabyAdapter(activity, list);
            babyAdapter.setOnItemClickListener(this);
            rvBaby.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            rvBaby.addItemDecoration(new DividerItemDecoration(activity, 0,
                    0, DensityUtils.dp2px(activity, 14), 1));
            rvBaby.setAdapter(babyAdapter);
        } else {
            babyAdapter.setData(list);
        }
    }

    @Override
    public void showDynamics(List<DynamicModel.DynamicBean> list, boolean loadMore, boolean refresh) {
        // initViews already creates the adapter, so this branch runs only while the field is still
        // null; otherwise the items are replaced.
        if (dynamicAdapter == null) {
            dynamicAdapter = new DynamicAdapter(activity, list);
            dynamicAdapter.setClickListener(itemClickListener);
            lvDynamic.setAdapter(dynamicAdapter);
        } else {
            dynamicAdapter.setItems(list);
        }

        // The refresh flag decides which indicator to stop, and a refresh also jumps back to the
        // first row.
        if (refresh) {
            lvDynamic.stopRefresh();
            lvDynamic.setSelection(0);
        } else {
            lvDynamic.stopLoadMore();
        }

        lvDynamic.hideEmptyView();
        // loadMore tells whether another page exists, and it switches pull-up loading on or off to
        // match.
        lvDynamic.setPullLoadEnable(loadMore);
        // With no further page and at least one item shown, the footer shows no-more-data;
        // otherwise a null or empty list shows the empty image. For example, loadMore true with an
        // empty list shows the empty image, and loadMore true with items adds neither.
        if (!loadMore && dynamicAdapter.getCount() > 0) {
            lvDynamic.showNoMoreData();
        } else if (list == null || list.isEmpty()) {
            lvDynamic.setEmptyView("", R.mipmap.dyna_non_dynamic);
        }
    }

    @Override
    public void showBabyName(String name) {
        tvBaby.setText(name);
    }

    @OnClick({R2.id.tv_baby_name, R2.id.v_layer, R2.id.tv_send, R2.id.tv_invite, R2.id.tv_issue})
    public void onClick(final View view) {
        // Both the baby name and the dim layer toggle the picker panel.
        if (view.getId() == R.id.tv_baby_name || view.getId() == R.id.v_layer) {
            toggleBabyPanel();
        } else if (view.getId() == R.id.tv_invite) {
            ActivityNavigator.start(activity, InviteFamilyActivity.class);
        } else if (view.getId() == R.id.tv_issue) {
            PublicTypeChooseDialog dialog = new PublicTypeChooseDialog(activity);
            dialog.setListener(type -> onIssueTypeChosen(type));
            dialog.show();
        } else if (view.getId() == R.id.tv_visible_to_who) {
            int tag = (int) view.getTag();
            // VisibleSetActivity receives the row position as its int argument and the item's id
            // as its string argument.
            BaseArgument argument = BaseArgument.getInstance().argInt(tag)
                    .argStr(dynamicAdapter.getItem(tag).getId());

            ActivityNavigator.startWithArgument(activity, VisibleSetActivity.class, argument);
        } else if (view.getId() == R.id.iv_single_picture) {
            ViewGroup vg = (ViewGroup) view.getParent();
            // For the single picture, the position tag sits on the picture's parent view, not on
            // the picture itself.
            int tag = (int) vg.getTag();
            DynamicModel.DynamicBean bean = dynamicAdapter.getItem(tag);
            PictureBrowserActivity.start(activity, view, bean.getUrl(), 0);
        } else if (view.getId() == R.id.fl_video) {
            int position = (int) view.getTag();
            DynamicModel.DynamicBean bean = dynamicAdapter.getItem(position);
            // Only the first URL and the first thumbnail of the item go to the video browser.
            BaseArgument argument = BaseArgument.getInstance().argStr(bean.getUrl().get(0)).argStr1(bean.getThumburl().get(0));
            ActivityNavigator.startWithAnimation(activity, VideoBrowserActivity.class, argument, R.anim.scale_center_enter, R.anim.anim_null);
        } else if (view.getId() == R.id.tv_delete) {
            new AlertDialog.Builder(activity)
                    .setMessage("确定要删除？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is read from the tag when the user confirms, and the
                            // presenter deletes by that position.
                            int position = (int) view.getTag();
                            presenter.deleteDynamic(position);
                        }
                    })
                    .create()
                    .show();
        } else if (view.getId() == R.id.iv_operate) {
            int tag = (int) view.getTag();
            DynamicItemOperatePopup popup = new DynamicItemOperatePopup(activity);
            popup.setOperateListener(this);
            popup.setPosition(tag);
            // A hearted value of "1" means liked, and the popup shows that state before it reports
            // the choice back through onOperate.
            popup.setLikeState("1".equals(dynamicAdapter.getItem(tag).getHearted()));
            popup.show(view);
        } else if (view.getId() == R.id.tv_send) {
            String content = etComment.getText().toString();
            // tvSend's tag holds the row position that onOperate set when the comment box was
            // opened.
            int dynIndex = (int) view.getTag();
            presenter.commentDynamic(dynIndex, content);
        }
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Closes the panel, selects the baby in the presenter, then posts the name and id as a
        // StringPair that onBabyChanged in this same fragment receives.
        toggleBabyPanel();
        presenter.selectBaby(position);
        EventBus.getDefault().post(new StringPair(babyAdapter.getItem(position).getName(), babyAdapter.getItem(position).getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyChanged(StringPair event) {
        tvBaby.setText(event.first);
        presenter.setBabyId(event.second);
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDelete(EventDeleteEvent event) {
        // A dynamic deleted elsewhere is removed from this list by its id.
        presenter.removeDynamicById(event.eventId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPublic(DynamicPublishedEvent event) {
        // A newly published dynamic reloads the feed through onRefresh.
        onRefresh();
    }

    /**
     * Row clicks are forwarded into onClick so that all id dispatch stays in one method.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DynamicListFragment.this.onClick(v);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hideLoading() {
        // When loading ends with the comment box open, the box is closed on a later main-loop
        // pass, which clears its text and hides the keyboard.
        if (llComment.getVisibility() == View.VISIBLE) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    hideCommentBox();
                }
            });

        }
    }

    @Override
    public void onOperate(int operate, int position) {
        // Operate value 2 opens the comment box for that row and tags the send button with the
        // position; any other value toggles the like.
        if (operate == 2) {
            showCommentBox(position);
            tvSend.setTag(position);
        } else {
            presenter.toggleLike(position);
        }
    }

    @Override
    public void showBabyCount(int index) {
        if (dynamicAdapter != null) {
            if (index < dynamicAdapter.getCount()) {
                // Runs getView again for the row at index, passing the list child now showing it,
                // so that row redraws in place. The child index is index minus the first visible
                // position plus the header count: index 5, first visible 3, one header gives child
                // 3. Indexes past the adapter's count are skipped.
                dynamicAdapter.getView(index, lvDynamic.getChildAt(index - lvDynamic.getFirstVisiblePosition() + lvDynamic.getHeaderViewsCount()), lvDynamic);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void visibleSet(PagerState pagerState) {
        // A PagerState event is passed straight to the presenter to update the public status.
        presenter.updatePublicStatus(pagerState);
    }

    /**
     * 根据所选发布类型（文字、拍摄、相册）进行分发
     */
    private void onIssueTypeChosen(int type) {
        // The camera and album choices ask for permissions first and navigate only when they are
        // granted; any type other than 0 to 2 does nothing.
        switch (type) {
            case 0:
                ActivityNavigator.start(activity, PublicTextIssueActivity.class);
                break;
            case 1:
                PermissionUtils.requestPermissions(activity, PermissionUtils.Permissions.cameraAudioStoragePermissions,
                        "示例应用将需要手机摄像头，麦克风和存储的访问权限，以便您能够拍摄并保存照片或者视频", new PermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted(boolean granted) {
                                if (granted) {
                                    ActivityNavigator.startWithAnimation(activity, Camera2Activity.class, null, R.anim.push_up_in, R.anim.anim_null);
                                }
                            }
                        });
                break;
            case 2:
                PermissionUtils.requestPermissions(activity, PermissionUtils.Permissions.readStoragePermissions,
                        "示例应用将需要手机存储的访问权限，以便您能够选择手机上的照片或者视频", new PermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted(boolean granted) {
                                if (granted) {
                                    // The album picker allows up to 9 items, hides the camera
                                    // entry and GIFs, and is started from this fragment with
                                    // request code 11.
                                    PhotoPicker.from(DynamicListFragment.this)
                                            .maxCount(9)
                                            .showCamera(false)
                                            .showGif(false)
                                            .start(11);
                                }
                            }
                        });
                break;
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This listener is attached only while the comment box is open, so the first scroll after
        // that hides the keyboard and the box and then detaches itself.
        if (llComment.getVisibility() == View.VISIBLE) {
            AppInfo.hideKeyboard(activity, etComment);
            llComment.setVisibility(View.GONE);
            lvDynamic.setOnScrollListener(null);
        }
    }

    public final void initLayoutListener() {
        FrameLayout contentView = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root whose layout passes are watched for
        // keyboard changes.
        contentRootView = contentView.getChildAt(0);
        //添加布局改变监听器以监听软键盘的变化
        contentRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onKeyboardVisibilityChanged();
            }
        });
    }

    /**
     * 观察软键盘变化
     */
    private void onKeyboardVisibilityChanged() {
        // The visible frame's bottom rises when the keyboard opens. With a root height of 2000, a
        // bottom of 1200 leaves a gap of 800, which is over 500, so the keyboard counts as shown;
        // a bottom of 1950 leaves 50, so it counts as hidden. Layout passes with an unchanged
        // bottom do nothing.
        Rect r = new Rect();
        contentRootView.getWindowVisibleDisplayFrame(r);
        int visibleRectBottom = r.bottom; //键盘弹出时，键盘顶部栏作为最大化时的顶部位置
        if (visibleRectBottom != lastWindowBottom) {
            int screenHeight = contentRootView.getRootView().getHeight();
            if ((screenHeight - visibleRectBottom) > (screenHeight / 4)) {//键盘高度大于屏幕1/4时看做键盘弹出
                if (keyboardListener != null) {
                    keyboardListener.onChanged(true);
                }
                // When the keyboard shows, the alignment of the box with the target row is
                // scheduled.
                scheduleCommentScroll();
            } else {
                if (keyboardListener != null) {
                    keyboardListener.onChanged(false);
                }
                // On hide the target is reset so the next showCommentBox call goes ahead, the box
                // is closed, and scroll watching stops.
                commentPosition = 0;
                llComment.setVisibility(View.GONE);
                lvDynamic.setOnScrollListener(null);
            }
            lastWindowBottom = visibleRectBottom;
        }
    }


    /**
     * 滚动评论框到可视区域
     */
    private void scrollCommentIntoView() {
        // Returns early when the views are gone, since unbind sets these fields to null and this
        // runs from a delayed post.
        if (llComment == null || lvDynamic == null) {
            return;
        }
        int commentTop = 0;
        int[] location = new int[2];
        llComment.getLocationInWindow(location);

        commentTop = location[1];

        // Scrolls only when there is a target that differs from the box's top. For example, a
        // target of 1500 and a box top of 1100 give 400, so the list scrolls forward by 400 px and
        // the row's lower edge moves up to the box.
        if (commentPosition != 0 && commentPosition != commentTop) {
            int distance = commentPosition - commentTop;//目标位置减去当前位置

            lvDynamic.smoothScrollBy(distance, 100);
        }

        // The scroll listener is attached 200 ms later, after the 100 ms smooth scroll above has
        // ended, so that adjusting scroll does not close the box.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bindScrollListener();
            }
        }, 200);

    }

    private void bindScrollListener() {
        if (lvDynamic != null) {
            lvDynamic.setOnScrollListener(this);
        }
    }

    /**
     * Runs the alignment 300 ms later; it is called both when the keyboard is detected as shown
     * and when the open box moves to another row.
     */
    public final void scheduleCommentScroll() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollCommentIntoView();
            }
        }, 300);
    }

    /**
     * 隐藏输入框
     */
    private void hideCommentBox() {
        // Clearing the text also disables the send button through the text watcher.
        etComment.setText("");
        AppInfo.hideKeyboard(activity, etComment);
        llComment.setVisibility(View.GONE);
        lvDynamic.setOnScrollListener(null);
    }

    /**
     * 显示评论框
     */
    public final void showCommentBox(int position) {
        // The scroll listener is removed first so that any repositioning does not close the box,
        // and it is attached again after alignment.
        lvDynamic.setOnScrollListener(null);
        // Converts the adapter position to a child index: position 4, one header and first visible
        // 2 give child 3.
        int visibleIndex = position + lvDynamic.getHeaderViewsCount() - lvDynamic.getFirstVisiblePosition();
        //点击条目下一项在窗口中的位置
        int[] location = new int[2];
        int buttonBottom = 0;

        //进行可见区域判断
        if (visibleIndex < lvDynamic.getChildCount() - 1) {
            View targetView = lvDynamic.getChildAt(visibleIndex + 1);
            if (targetView != null) {
                targetView.getLocationInWindow(location);
                buttonBottom = location[1] - lvDynamic.getDividerHeight();
            }
        } else {
            lvDynamic.getLocationInWindow(location);
            buttonBottom = location[1] + lvDynamic.getHeight();
        }

        // The same target as before means the box is already placed for this row, so nothing more
        // is done.
        if (commentPosition == buttonBottom) {
            return;
        }
        commentPosition = buttonBottom;

        // A hidden box is shown and the keyboard forced up, and the resulting layout change
        // schedules the scroll. A box that is already open gets no keyboard change, so the scroll
        // is scheduled directly.
        if (llComment.getVisibility() != View.VISIBLE) {
            llComment.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            InputMethodManager IMM = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            IMM.showSoftInput(etComment, InputMethodManager.SHOW_FORCED);
            IMM.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            scheduleCommentScroll();
        }

    }

    /**
     * 切换宝宝选择列表的显示
     */
    public final void toggleBabyPanel() {
        // vLayer being GONE means the panel is closed, so flBaby is made visible before it slides
        // in; when hiding, flBaby stays visible until slide-out ends.
        if (vLayer.getVisibility() == View.GONE) {
            flBaby.setVisibility(View.VISIBLE);

            //开启展现动画
            flBaby.startAnimation(slideDownInAnim);
        } else {
            //开启隐藏动画
            flBaby.startAnimation(slideUpOutAnim);
        }
    }
}
