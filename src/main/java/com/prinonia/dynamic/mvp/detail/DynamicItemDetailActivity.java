/*
 * Detail page for one dynamic. The presenter pushes the entry, its likers and its comments into
 * showDynamic, showLikers and showComments, and each of the last two then calls
 * updateLikeCommentVisibility so the shared likes-and-comments block and its divider match what is
 * shown. onClick opens the visibility setting, the picture or video viewer, the operate popup or a
 * delete confirmation, or sends a comment. The popup reports back through onOperate to either open
 * the comment box or toggle the like. The page is registered with EventBus from onCreate to
 * onDestroy, so PagerState events reach the presenter through visibleSet.
 */
package com.prinonia.dynamic.mvp.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.flowlayout.TagFlowLayout;
import com.prinonia.base.widget.NoScrollGridView;
import com.prinonia.base.widget.NoScrollListView;
import com.prinonia.common.mvp.browser.PictureBrowserActivity;
import com.prinonia.common.mvp.browser.VideoBrowserActivity;
import com.prinonia.common.popup.DynamicItemOperatePopup;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;
import com.prinonia.dynamic.bean.DynamicModel;
import com.prinonia.dynamic.mvp.detail.adapter.CommentListAdapter;
import com.prinonia.dynamic.mvp.event.adapter.EventPictureAdapter;
import com.prinonia.dynamic.mvp.visibleset.VisibleSetActivity;

import app.glide.GlideHelper;
import app.glide.ImageLoadListener;
import app.base.navigation.ActivityNavigator;
import app.core.base.text.SimpleTextWatcher;
import app.base.channel.DateUtils;
import app.base.channel.DensityUtils;
import app.base.channel.StatusBarUtils;
import app.base.Marker;
import app.pager.model.PagerState;
import app.dynamic.view.DynamicDetailView;
import app.dynamic.liker.LikerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态详情页
 */
public class DynamicItemDetailActivity extends BaseActivity<DynamicDetailView, DynamicItemDetailPresenter>
        implements DynamicDetailView, Marker, DynamicItemOperatePopup.OperateListener {
    @BindView(R2.id.scrollView)
    public ScrollView scrollView;

    @BindView(R2.id.cl_likes_and_comments)
    public ConstraintLayout clLikesAndComments;
    @BindView(R2.id.iv_like_icon)
    public ImageView ivLikeIcon;
    @BindView(R2.id.tfl_liker_portrait)
    public TagFlowLayout tflLiker;
    @BindView(R2.id.v_line)
    public View vLine;
    @BindView(R2.id.iv_comment_icon)
    public ImageView ivCommentIcon;
    @BindView(R2.id.lv_comment)
    public NoScrollListView lvComment;
    /**
     * Created on the first non-empty comment list and refilled with setItems after that, so the
     * list keeps one adapter.
     */
    public CommentListAdapter commentAdapter;

    @BindView(R2.id.et_comment)
    public EditText etComment;
    @BindView(R2.id.tv_send)
    public TextView tvSend;

    /**
     * 单张图片和视频的点击
     */
    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Forwards to the activity's own onClick, so the single picture and the video frame
            // use the same branching by view id as the bound views.
            DynamicItemDetailActivity.this.onClick(v);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_moment_item_detail;
    }

    @Override
    public void initView() {
        StatusBarUtils.applyStatusBarColor(this, Color.parseColor("#3c3d3d"));
        StatusBarUtils.applyNavigationBarColor(this, Color.parseColor("#3c3d3d"));
        getToolbar().setBackgroundColor(Color.parseColor("#3c3d3d"));

        // Send is both enabled and made clickable only while the box holds text, so clearing the
        // box turns it off again.
        etComment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvSend.setEnabled(!TextUtils.isEmpty(s.toString()));
                tvSend.setClickable(!TextUtils.isEmpty(s.toString()));
            }
        });
    }

    @Override
    public void showDynamic(DynamicModel.DynamicBean dynamic) {
        // 头像
        GlideHelper.with(this)
                .load(dynamic.getLogo())
                .placeholder(R.mipmap.dyna_head_image)
                .listener(new ImageLoadListener(this))
                .into((ImageView) findViewById(R.id.iv_portrait));

        // 用户名
        ((TextView) findViewById(R.id.tv_owner_role)).setText(dynamic.getPublisher());

        // When getRelativeDayLabel returns a label, the timestamp is reduced to hours and minutes,
        // so the text reads as the label followed by the time; both calls parse the input with the
        // pattern "yyyy/MM/dd HH:mm".
        String datetime = dynamic.getDatetime();
        String date = DateUtils.getRelativeDayLabel(datetime, "yyyy/MM/dd HH:mm");
        if (!TextUtils.isEmpty(date)) {
            datetime = DateUtils.convertDateFormat(datetime, "yyyy/MM/dd HH:mm", "HH:mm");
        }
        // 时间
        TextView tvDate = findViewById(R.id.tv_time);
        tvDate.setText(date + " " + datetime);

        // 是否可见
        if ("0".equals(dynamic.getIspublic())) {
            // An Ispublic value of "0" puts a 10 dp icon to the right of the time. setBounds is
            // required because setCompoundDrawables draws with the drawable's own bounds.
            Drawable icon = ContextCompat.getDrawable(this, R.mipmap.dyna_invisible_icon);
            icon.setBounds(0, 0,
                    DensityUtils.dpToPx(this, 10),
                    DensityUtils.dpToPx(this, 10));
            tvDate.setCompoundDrawables(null, null, icon, null);

            tvDate.setCompoundDrawablePadding(DensityUtils.dpToPx(this, 10));
        } else {
            // Otherwise any icon and padding are removed, so the view shows no leftover icon when
            // it is filled again.
            tvDate.setCompoundDrawables(null, null, null, null);
            tvDate.setCompoundDrawablePadding(0);
        }

        // 删除按钮和谁能看按钮
        TextView tvToDelete = findViewById(R.id.tv_delete);
        TextView tvVisibleWho = findViewById(R.id.tv_visible_to_who);
        // Only the owner ("1") sees delete and visibility settings; INVISIBLE hides them but keeps
        // their space in the layout.
        if ("1".equals(dynamic.getOwner())) {
            tvToDelete.setVisibility(View.VISIBLE);
            tvVisibleWho.setVisibility(View.VISIBLE);
        } else {
            tvToDelete.setVisibility(View.INVISIBLE);
            tvVisibleWho.setVisibility(View.INVISIBLE);
        }

        // 图片
        if ("image".equals(dynamic.getType())) {
            // 显示照片空间
            findViewById(R.id.fl_picture).setVisibility(View.VISIBLE);

            // Exactly one thumbnail goes into the single image view; any other count, including
            // zero, goes into the grid.
            List<String> datas = dynamic.getThumburl();
            if (datas.size() == 1) {
                ImageView iv = findViewById(R.id.iv_single_picture);
                Glide.with(this).load(datas.get(0)).into(iv);
                iv.setVisibility(View.VISIBLE);
            } else {
                // 显示多图gridview
                GridView gridView = findViewById(R.id.gv_picture);
                gridView.setAdapter(new EventPictureAdapter(this, datas));
                gridView.setVisibility(View.VISIBLE);
            }
        } else if ("video".equals(dynamic.getType())) {
            // 视频
        }

        // 文字
        if ("text".equals(dynamic.getType())) {
            // Text entries show their text; the image and video branches below instead fill the
            // media views and attach click handling.
            TextView view = findViewById(R.id.tv_content);
            view.setVisibility(View.VISIBLE);
            view.setText(dynamic.getText());
        } else if ("image".equals(dynamic.getType())) {
            // 显示照片空间
            findViewById(R.id.fl_picture).setVisibility(View.VISIBLE);

            List<String> datas = dynamic.getThumburl();
            // A single picture opens the full-size browser at index 0 through onClick; a grid item
            // opens it at the tapped position. The grid shows thumbnails, while the browser gets
            // the full URL list from getUrl.
            if (datas.size() == 1) {
                ImageView iv = findViewById(R.id.iv_single_picture);
                Glide.with(this).load(datas.get(0)).into(iv);
                iv.setVisibility(View.VISIBLE);

                iv.setOnClickListener(itemClickListener);
            } else {
                // 显示多图gridview
                NoScrollGridView gridView = findViewById(R.id.gv_picture);
                gridView.setAdapter(new EventPictureAdapter(this, datas));
                gridView.setVisibility(View.VISIBLE);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        PictureBrowserActivity.start(DynamicItemDetailActivity.this, view, presenter.getDynamic().getUrl(), position);
                    }
                });
            }
        } else if ("video".equals(dynamic.getType())) {
            // 视频
            ImageView iv = findViewById(R.id.iv_thumb);
            // A video shows only its first thumbnail, and a tap on the frame plays the first URL
            // through onClick.
            Glide.with(this).load(dynamic.getThumburl().get(0)).into(iv);
            FrameLayout fl = findViewById(R.id.fl_video);
            fl.setVisibility(View.VISIBLE);
            fl.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public void showLikers(List<DynamicModel.DynamicBean.LikerBean> likers) {
        // A null or empty list hides the icon and the flow layout with GONE, which
        // updateLikeCommentVisibility reads right after.
        if (null != likers && !likers.isEmpty()) {
            LikerAdapter likerAdapter = new LikerAdapter(this, likers);
            tflLiker.setAdapter(likerAdapter);

            ivLikeIcon.setVisibility(View.VISIBLE);
            tflLiker.setVisibility(View.VISIBLE);
        } else {
            ivLikeIcon.setVisibility(View.GONE);
            tflLiker.setVisibility(View.GONE);
        }
        updateLikeCommentVisibility();
    }

    @Override
    public void showComments(List<DynamicModel.DynamicBean.CommentBean> comments) {
        if (null != comments && !comments.isEmpty()) {
            // When the adapter already exists, the new list is handed to it instead of replacing
            // the adapter.
            if (null == commentAdapter) {
                commentAdapter = new CommentListAdapter(this, comments);
                lvComment.setAdapter(commentAdapter);
            } else {
                commentAdapter.setItems(comments);
            }

            ivCommentIcon.setVisibility(View.VISIBLE);
            lvComment.setVisibility(View.VISIBLE);
        } else {
            ivCommentIcon.setVisibility(View.GONE);
            lvComment.setVisibility(View.GONE);
        }
        updateLikeCommentVisibility();
    }

    /**
     * Works out the block state from the visibilities just set, so it must run after tflLiker or
     * lvComment changes. The block is hidden when neither is shown, and the divider appears only
     * when both are. For example, likers without comments leave the block visible and the line
     * GONE.
     */
    public final void updateLikeCommentVisibility() {
        boolean hasLikers = tflLiker.getVisibility() == View.VISIBLE;
        boolean hasComments = lvComment.getVisibility() == View.VISIBLE;

        if (!hasLikers && !hasComments) {
            clLikesAndComments.setVisibility(View.GONE);
        } else {
            clLikesAndComments.setVisibility(View.VISIBLE);

            vLine.setVisibility(hasLikers && hasComments ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.tv_visible_to_who) {
            // The visibility screen receives the int -1 and this dynamic's id, in that order.
            ActivityNavigator.startWithArgument(this, VisibleSetActivity.class,
                    BaseArgument.getInstance().argInt(-1)
                            .argStr(presenter.dynamicId));
        } else if (view.getId() == R.id.iv_single_picture) {
            // 点击单张图片后查看大图
            PictureBrowserActivity.start(this, view, presenter.getDynamic().getUrl(), 0);
        } else if (view.getId() == R.id.fl_video) {
            // 点击视频后播放
            ActivityNavigator.startWithAnimation(this, VideoBrowserActivity.class,
                    BaseArgument.getInstance().argStr(presenter.getDynamic().getUrl().get(0))
                            .argStr1(presenter.getDynamic().getThumburl().get(0))
                    , R.anim.scale_center_enter, R.anim.anim_null);
        } else if (view.getId() == R.id.iv_operate) {
            DynamicItemOperatePopup popup = new DynamicItemOperatePopup(this);
            popup.setOperateListener(this);
            // The popup starts with the current liked state, so its like option matches the entry.
            popup.setLikeState("1".equals(presenter.getDynamic().getHearted()));
            popup.show(view);
        } else if (view.getId() == R.id.tv_delete) {
            // Deletion runs only after the user confirms; the cancel button has no listener and
            // only closes the dialog.
            new AlertDialog.Builder(this).setMessage("确定要删除？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.deleteDynamic();
                        }
                    }).create().show();
        } else if (view.getId() == R.id.tv_send) {
            // The send view is enabled only while the box holds text, so a disabled send never
            // reaches this branch.
            presenter.comment(etComment.getText().toString());
        }
    }

    @Override
    public void onOperate(int operateType, int position) {
        // Operate type 2 opens the comment box; any other type toggles the like.
        if (operateType == 2) {
            // 滚动到底部，弹出输入框
            etComment.requestFocus();

            // After focus and the keyboard request, the scroll to the bottom is posted to run 200
            // ms later.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etComment, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 200);
        } else {
            presenter.toggleLike();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration is paired with the unregister in onDestroy; without it visibleSet would
        // receive nothing, and without the unregister the bus would keep the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 谁可见
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void visibleSet(PagerState pagerState) {
        // MAIN thread mode delivers the change on the UI thread, so the presenter can update views
        // directly.
        presenter.onPublicChanged(pagerState);
    }

    @Override
    public void hideLoading() {
        // Clearing the text also disables send through the watcher set up in initView.
        // The keyboard is hidden, never shown, through the comment box's window token.
        etComment.setText("");

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when the manager
        // exists.
        if (null != imm) {
            imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        }
    }
}
