/*
 * Shows the baby home screen: a name header that drops down a horizontal baby picker, a horizontal
 * row of feature menus, and a goods list topped by two header views, all filled by BabyPresenter
 * through the HomeView callbacks. Picking a baby goes through presenter.selectBaby, closes the
 * picker and posts a StringPair of name and id on EventBus. This fragment also receives that pair,
 * and a BabyCountChangedEvent reloads the babies. Whether the picker is open is read only from
 * vLayer's visibility, so initViews must hide it and load both animations before any toggle. A
 * failed home load swaps the content for a retry prompt until showMarkets succeeds.
 */
package com.prinonia.baby.mvp.home;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.baby.R;
import com.prinonia.baby.bean.BabyTopMenuModel;
import com.prinonia.baby.bean.MarketModel;
import com.prinonia.baby.mvp.baby.list.BabyListActivity;
import com.prinonia.baby.mvp.birthrecord.BirthRecordActivity;
import com.prinonia.baby.mvp.ebook.EBookActivity;
import com.prinonia.baby.mvp.evaluate.BabyEvaluateActivity;
import com.prinonia.baby.mvp.home.adapter.MarketAdapter;
import com.prinonia.baby.mvp.market.MarketActivity;
import com.prinonia.baby.mvp.read.PointReadActivity;
import com.prinonia.baby.mvp.vaccine.VaccineActivity;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.common.eventbus.BabyCountChangedEvent;
import com.prinonia.common.mvp.web.WebPageActivity;

import app.baby.mvp.home.HomeView;
import app.baby.adapter.home.BabyAdapter;
import app.baby.adapter.home.TopMenuAdapter;
import app.modules.common.adapter.recycler.BaseRecyclerAdapter;
import app.base.BaseFragment;
import app.base.navigation.ActivityNavigator;
import app.base.navigation.RouteNavigator;
import app.base.channel.DensityUtils;
import app.ui.divider.DividerItemDecoration;
import app.common.StringPair;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宝宝碎片
 */
public class BabyFragment extends BaseFragment<HomeView, BabyPresenter> implements HomeView, BaseRecyclerAdapter.OnItemClickListener, XListView.HeaderViewClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_baby_name)
    public TextView tvBaby;
    /**
     * Overlay shown while the picker is open; its visibility is the only open or closed flag that
     * toggleBabyList checks, and tapping it closes the picker.
     */
    @BindView(R.id.v_layer)
    public View vLayer;
    /**
     * Holds the baby picker; it stays visible until the closing animation has finished.
     */
    @BindView(R.id.fl_baby)
    public FrameLayout flBaby;
    @BindView(R.id.rv_baby)
    public RecyclerView rvBaby;
    @BindView(R.id.rv_top_menu)
    public RecyclerView rvTopMenu;
    @BindView(R.id.lv_good)
    public XListView lvGood;
    @BindView(R.id.tv_load_failure)
    public TextView tvLoadFailure;

    /**
     * Created on the first showBabies call and reused after that; its last item is the add-baby
     * entry that the presenter appends.
     */
    public BabyAdapter babyAdapter;
    /**
     * Replaced with a new instance on each showMenus call.
     */
    public TopMenuAdapter topMenuAdapter;

    // 个人精选适配器
    public MarketAdapter marketAdapter;
    /**
     * Both are loaded in initAnimations and started on flBaby by toggleBabyList, so they must be
     * set before the first toggle.
     */
    public Animation slideDownInAnimation;
    public Animation slideUpOutAnimation;


    @Override
    public int getLayoutId() {
        return R.layout.baby_fragment_baby;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; both onBabyChanged handlers only receive
        // events while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_baby_name, R.id.v_layer})
    public void onClick(View view) {
        // Both the name and the overlay toggle the picker, so a tap outside the list closes it.
        if (view.getId() == R.id.tv_baby_name || view.getId() == R.id.v_layer) {
            toggleBabyList();
        }
    }

    @Override
    public void onViewClick(View view) {
        // Only the view with id iv_time_line reacts; it opens the timeline through a route path
        // rather than an activity class.
        if (view.getId() == R.id.iv_time_line) {
            RouteNavigator.navigate(activity, "/dynamic/timeLine");
        }
    }

    @Override
    public void initViews() {
        // Starting with both hidden makes the first toggleBabyList call open the picker.
        vLayer.setVisibility(View.GONE);
        flBaby.setVisibility(View.GONE);
        initAnimations();
        // 个人精选
        lvGood.setPullRefreshEnable(false);
        // Pull-to-refresh and load-more are both off, so the goods list changes only through
        // showMarkets.
        lvGood.setPullLoadEnable(false);
        lvGood.setOnItemClickListener(this);
    }

    /**
     * 顶部菜单item的点击事件
     */
    private void onTopMenuItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        BabyTopMenuModel.MenuBean bean = topMenuAdapter.getItem(position);
        // An item with status "0" only shows its msg in a dialog and opens nothing.
        if ("0".equals(bean.getStatus())) {
            new AlertDialog.Builder(activity).setMessage(bean.getMsg()).setPositiveButton("确定", null).create().show();
            return;
        }
        // Other items are routed by id; an id that matches no case does nothing.
        switch (bean.getId()) {
            case "menu_01":
                // 疫苗
                ActivityNavigator.start(activity, VaccineActivity.class);
                break;
            case "menu_02":
                // 测评
                ActivityNavigator.start(activity, BabyEvaluateActivity.class);
                break;
            case "menu_03":
                // 点读
                ActivityNavigator.start(activity, PointReadActivity.class);
                break;
            case "menu_04":
                // 电子手册
                ActivityNavigator.start(activity, EBookActivity.class);
                break;
            case "menu_05":
                // 用品
                ActivityNavigator.start(activity, MarketActivity.class);
                break;
            // H5 items pass their name as the first string argument and their url as the second to
            // the web page.
            case "menu_h5":
                // 跳转H5页面
                ActivityNavigator.startWithArgument(activity, WebPageActivity.class,
                        BaseArgument.getInstance().argStr(bean.getName()).argStr1(bean.getUrl()));
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The last position is the add-baby placeholder that loadBabies appends, so it opens the
        // baby list instead of selecting a baby.
        if (position == babyAdapter.getItemCount() - 1) {
            ActivityNavigator.start(activity, BabyListActivity.class);
        } else {
            presenter.selectBaby(position);
            toggleBabyList();
            // The pair carries the name first and the id second; it also reaches this fragment's
            // own onBabyChanged(StringPair).
            EventBus.getDefault().post(new StringPair(babyAdapter.getItem(position).getName(), babyAdapter.getItem(position).getId()));
        }
    }

    @Override
    public void showEmpty() {
        // Hides the content and makes the whole parent a retry target that reloads menus and
        // goods; showMarkets removes that listener on success.
        tvLoadFailure.setVisibility(View.VISIBLE);
        findView(R.id.cl_content).setVisibility(View.GONE);
        findView(R.id.cl_parent).setOnClickListener(this::onRetryClick);
    }

    @Override
    public void showMenus(List<BabyTopMenuModel.MenuBean> topMenuModel) {
        // An empty menu list hides the row; the layout manager and adapter are rebuilt on every
        // call.
        rvTopMenu.setVisibility(topMenuModel.isEmpty() ? View.GONE : View.VISIBLE);
        rvTopMenu.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        topMenuAdapter = new TopMenuAdapter(activity, topMenuModel);
        rvTopMenu.setAdapter(topMenuAdapter);
        topMenuAdapter.setOnItemClickListener((view, holder, position) -> onTopMenuItemClick(view, holder, position));
    }

    @Override
    public void showBabyName(String name) {
        tvBaby.setText(name);
    }

    @Override
    public void showMarkets(List<MarketModel.MarketBean> marketBeans) {

        // 添加一个头部view
        ImageView image = (ImageView) LayoutInflater.from(activity).inflate(R.layout.baby_view_baby_time_line, null);
        // The banner is screen-wide with a 155:64 width-to-height ratio; on a 1080 px wide screen
        // the height is 1080*64/155 = 445 after integer division.
        image.setLayoutParams(new AbsListView.LayoutParams(DensityUtils.getScreenWidth(activity),
                DensityUtils.getScreenWidth(activity)*64/155));
        lvGood.addHeaderView(image);
        // 精选商品
        View goodHeadView = LayoutInflater.from(activity).inflate(R.layout.baby_view_baby_good_head_view, null);
        goodHeadView.setOnClickListener(null);
        lvGood.addHeaderView(goodHeadView);
        lvGood.setHeaderViewClickListener(this);
        // The first result creates and attaches the adapter; later results only replace its items.
        if (marketAdapter == null) {
            marketAdapter = new MarketAdapter(activity, marketBeans);
            lvGood.setAdapter(marketAdapter);
        } else {
            marketAdapter.setItems(marketBeans);
        }
        // Undoes showEmpty: the content is shown again and the retry listener is cleared.
        tvLoadFailure.setVisibility(View.GONE);
        findView(R.id.cl_content).setVisibility(View.VISIBLE);
        findView(R.id.cl_parent).setOnClickListener(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyChanged(StringPair eventData) {
        // Fires for any StringPair posted on the bus, including the one onItemClick posts; first
        // is taken as the baby name.
        tvBaby.setText(eventData.first);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyChanged(BabyCountChangedEvent eventData) {
        // A change in the number of babies reloads the whole list from the database and applies
        // the cached selection again.
        presenter.loadBabies();
    }

    @Override
    public void onHeaderClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any tapped row opens the birth record screen; position and id are not used.
        ActivityNavigator.start(activity, BirthRecordActivity.class);
    }

    private void onRetryClick(View view) {
        // Reloads only menus and goods, not the baby list.
        presenter.loadHomeData();
    }

    /**
     * 初始化动画
     */
    public final void initAnimations() {
        // 从上到下展开
        slideDownInAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_down_in);
        // The overlay appears when opening starts, so the picker counts as open while it is still
        // sliding in; the arrow switches to the pull-up icon at the end.
        slideDownInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                vLayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.baby_pullup);
                // setCompoundDrawables draws with the drawable's bounds, so they are set to its
                // intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvBaby.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // 从下到上合起
        slideUpOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up_out);
        slideUpOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The overlay and list are hidden only after the slide-out finishes, so the list
                // stays visible during the animation; the drop-down arrow then returns.
                vLayer.setVisibility(View.GONE);
                flBaby.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.baby_dropdown);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvBaby.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void toggleBabyList() {
        // 显示隐藏宝宝列表
        if (vLayer.getVisibility() == View.GONE) {
            flBaby.setVisibility(View.VISIBLE);
            flBaby.startAnimation(slideDownInAnimation);
        } else {
            // flBaby stays visible here; the end of the slide-up animation hides it.
            flBaby.startAnimation(slideUpOutAnimation);
        }
    }

    @Override
    public void showBabies(List<BabyBean> babyBeans) {
        // The first call sets up the horizontal layout, a 14 dp divider and the click listener;
        // later calls only refresh the data.
        if (babyAdapter == null) {
            babyAdapter = new BabyAdapter(activity, babyBeans);
            babyAdapter.setOnItemClickListener(this);
            rvBaby.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            rvBaby.addItemDecoration(new DividerItemDecoration(activity, 0, 0, DensityUtils.dpToPx(activity, 14), 1));
            rvBaby.setAdapter(babyAdapter);
        } else {
            babyAdapter.refreshData(babyBeans);
        }
        // The presenter's list always ends with the appended placeholder, so index 0 exists even
        // with no stored babies; loadBabies may replace this name right after with the cached
        // baby's.
        tvBaby.setText(babyBeans.get(0).getName());
    }
}
