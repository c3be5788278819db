// Small stand-in for XListView (com.hykj.pulltorefresh; not served by any reachable registry).
package com.hykj.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header and a load-more footer, added with
 * addHeaderView/addFooterView. Item clicks get adapter positions: the header rows are not
 * counted, and taps on header rows never reach the OnItemClickListener.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Told when the list is pulled to refresh and when the next page is wanted. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Same as IXListViewListener. */
    public interface XListViewListener extends IXListViewListener {
    }

    /** Same as IXListViewListener. */
    public interface OnXListViewListener extends IXListViewListener {
    }

    /** Same as IXListViewListener. */
    public interface OnLoadListener extends IXListViewListener {
    }

    /**
     * Gets taps on rows added with addHeaderView instead of the OnItemClickListener: first
     * onHeaderClick(row), then onViewClick(the innermost view with an id under the finger, or the
     * row).
     */
    public interface HeaderViewClickListener {
        void onHeaderClick(View view);

        void onViewClick(View view);
    }

    private static final float PULL_RATIO = 1.8f;
    private static final int HEADER_NORMAL = 0;
    private static final int HEADER_READY = 1;
    private static final int HEADER_REFRESHING = 2;
    private static final int FOOTER_HIDDEN = 0;
    private static final int FOOTER_NORMAL = 1;
    private static final int FOOTER_LOADING = 2;
    private static final int FOOTER_NO_MORE = 3;

    private IXListViewListener listener;
    private HeaderViewClickListener headerViewClickListener;
    private OnScrollListener userScrollListener;

    private LinearLayout headerContent;
    private ProgressBar headerProgress;
    private TextView headerText;
    private final int headerHeight;
    private int headerState = HEADER_NORMAL;
    private ValueAnimator headerAnimator;

    private LinearLayout footerContent;
    private ProgressBar footerProgress;
    private TextView footerText;
    private LinearLayout emptyContent;
    private ImageView emptyImage;
    private TextView emptyText;
    private int footerState = FOOTER_HIDDEN;

    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean autoLoadEnabled;

    private float lastY = -1;
    private boolean pulling;
    private float pullUpDistance;
    private float downX;
    private float downY;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerHeight = dp(60);
        buildHeader(context);
        buildFooter(context);
        super.setOnScrollListener(this);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private void buildHeader(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.HORIZONTAL);
        headerContent.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(View.GONE);
        headerContent.addView(headerProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));
        headerText = new TextView(context);
        headerText.setTextColor(Color.GRAY);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        headerText.setPadding(dp(8), 0, 0, 0);
        headerContent.addView(headerText);
        // The content keeps its own height; only the visible part of it grows while pulling.
        container.addView(headerContent, new LinearLayout.LayoutParams(-1, 0));
        container.setGravity(Gravity.BOTTOM);
        addHeaderView(container, null, false);
        setHeaderState(HEADER_NORMAL);
    }

    private void buildFooter(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        emptyContent = new LinearLayout(context);
        emptyContent.setOrientation(LinearLayout.VERTICAL);
        emptyContent.setGravity(Gravity.CENTER);
        emptyContent.setPadding(0, dp(60), 0, dp(60));
        emptyImage = new ImageView(context);
        emptyContent.addView(emptyImage, new LinearLayout.LayoutParams(-2, -2));
        emptyText = new TextView(context);
        emptyText.setTextColor(Color.GRAY);
        emptyText.setGravity(Gravity.CENTER);
        emptyContent.addView(emptyText, new LinearLayout.LayoutParams(-2, -2));
        emptyContent.setVisibility(View.GONE);
        container.addView(emptyContent, new LinearLayout.LayoutParams(-1, -2));

        footerContent = new LinearLayout(context);
        footerContent.setOrientation(LinearLayout.HORIZONTAL);
        footerContent.setGravity(Gravity.CENTER);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerContent.addView(footerProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));
        footerText = new TextView(context);
        footerText.setTextColor(Color.GRAY);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footerText.setPadding(dp(8), 0, 0, 0);
        footerContent.addView(footerText);
        footerContent.setOnClickListener(v -> {
            if (footerState == FOOTER_NORMAL) {
                startLoadMore();
            }
        });
        container.addView(footerContent, new LinearLayout.LayoutParams(-1, dp(50)));
        addFooterView(container, null, false);
        setFooterState(FOOTER_HIDDEN);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setHeaderViewClickListener(HeaderViewClickListener listener) {
        this.headerViewClickListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!enable) {
            headerState = HEADER_NORMAL;
            setHeaderVisibleHeight(0);
        }
    }

    /** Shows the load-more footer (or hides it). */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        setFooterState(enable ? FOOTER_NORMAL : FOOTER_HIDDEN);
    }

    /** With load-more on, the next page is asked for as soon as the last row becomes visible. */
    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnabled = enable;
    }

    /** Shows the refreshing header and calls onRefresh. */
    public void autoRefresh() {
        if (headerState == HEADER_REFRESHING) {
            return;
        }
        if (pullRefreshEnabled) {
            setHeaderState(HEADER_REFRESHING);
            animateHeaderTo(headerHeight);
            setSelection(0);
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        if (headerState == HEADER_REFRESHING || getHeaderVisibleHeight() > 0) {
            setHeaderState(HEADER_NORMAL);
            animateHeaderTo(0);
        }
    }

    /** Ends a load-more; a "no more data" footer set meanwhile stays. */
    public void stopLoadMore() {
        if (footerState == FOOTER_LOADING) {
            setFooterState(pullLoadEnabled ? FOOTER_NORMAL : FOOTER_HIDDEN);
        }
    }

    /** Shows "no more data" in the footer; load-more stays off until setPullLoadEnable(true). */
    public void showNoMoreData() {
        pullLoadEnabled = false;
        setFooterState(FOOTER_NO_MORE);
    }

    /** Same as showNoMoreData(). */
    public void showNoMore() {
        showNoMoreData();
    }

    /** Shows a text and an image below the rows (for an empty list). */
    public void setEmptyView(String text, int imageRes) {
        // This overload does not watch the adapter, unlike AdapterView.setEmptyView(View), which
        // swaps in another view while the adapter is empty. Here the text and image appear below
        // the rows whether or not there are any, and they stay until hideEmptyView is called.
        emptyText.setText(text);
        emptyText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        if (imageRes != 0) {
            emptyImage.setImageResource(imageRes);
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
        }
        emptyContent.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        emptyContent.setVisibility(View.GONE);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Unlike ListView, this does not replace the view's own scroll handling. The listener is
        // stored and called from onScrollStateChanged and from onScroll after the auto-load check.
        // Passing null therefore only stops the forwarding.
        userScrollListener = l;
    }

    private void startLoadMore() {
        if (!pullLoadEnabled || footerState == FOOTER_LOADING || headerState == HEADER_REFRESHING) {
            return;
        }
        setFooterState(FOOTER_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private int getHeaderVisibleHeight() {
        return headerContent.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
    }

    private void animateHeaderTo(int target) {
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        int from = getHeaderVisibleHeight();
        if (from == target) {
            return;
        }
        headerAnimator = ValueAnimator.ofInt(from, target);
        headerAnimator.setDuration(250);
        headerAnimator.addUpdateListener(a -> setHeaderVisibleHeight((Integer) a.getAnimatedValue()));
        headerAnimator.start();
    }

    private void setHeaderState(int state) {
        headerState = state;
        headerProgress.setVisibility(state == HEADER_REFRESHING ? View.VISIBLE : View.GONE);
        if (state == HEADER_READY) {
            headerText.setText("松开立即刷新");
        } else if (state == HEADER_REFRESHING) {
            headerText.setText("正在刷新...");
        } else {
            headerText.setText("下拉刷新");
        }
    }

    private void setFooterState(int state) {
        footerState = state;
        footerContent.setVisibility(state == FOOTER_HIDDEN ? View.GONE : View.VISIBLE);
        footerProgress.setVisibility(state == FOOTER_LOADING ? View.VISIBLE : View.GONE);
        if (state == FOOTER_LOADING) {
            footerText.setText("正在加载...");
        } else if (state == FOOTER_NO_MORE) {
            footerText.setText("没有更多数据了");
        } else {
            footerText.setText("查看更多");
        }
    }

    private boolean lastRowVisible() {
        int count = getCount();
        return count > 0 && getLastVisiblePosition() >= count - 1;
    }

    private int dataCount() {
        return getCount() - getHeaderViewsCount() - getFooterViewsCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullUpDistance = 0;
                pulling = false;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && headerState != HEADER_REFRESHING && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || dy > 0)) {
                    if (headerAnimator != null) {
                        headerAnimator.cancel();
                    }
                    setHeaderVisibleHeight(getHeaderVisibleHeight() + Math.round(dy / PULL_RATIO));
                    setHeaderState(getHeaderVisibleHeight() > headerHeight ? HEADER_READY : HEADER_NORMAL);
                    setSelection(0);
                    pulling = true;
                    return true;
                }
                if (pullLoadEnabled && footerState == FOOTER_NORMAL && lastRowVisible() && dy < 0) {
                    pullUpDistance -= dy;
                } else if (dy > 0) {
                    pullUpDistance = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (headerState != HEADER_REFRESHING && getHeaderVisibleHeight() > 0) {
                    if (pullRefreshEnabled && headerState == HEADER_READY) {
                        setHeaderState(HEADER_REFRESHING);
                        animateHeaderTo(headerHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderState(HEADER_NORMAL);
                        animateHeaderTo(0);
                    }
                }
                if (pullUpDistance > dp(50)) {
                    startLoadMore();
                }
                pullUpDistance = 0;
                if (pulling) {
                    // The list saw no moves while the header was pulled; cancel so that it does
                    // not take the release for a tap on a row.
                    pulling = false;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (position < getHeaderViewsCount()) {
            if (headerViewClickListener == null || position < 0)
                return false;
            playSoundEffect(SoundEffectConstants.CLICK);
            headerViewClickListener.onHeaderClick(view);
            headerViewClickListener.onViewClick(findTappedView(view));
            return true;
        }
        // A plain ListView counts header rows in the position it passes to the
        // OnItemClickListener. Here that position is first reduced by getHeaderViewsCount().
        return super.performItemClick(view, position - getHeaderViewsCount(), id);
    }

    /** The innermost view with an id under the last touch-down point, or row. */
    private View findTappedView(View row) {
        if (row == null) {
            return null;
        }
        View found = findTappedView(row, Math.round(downX - row.getLeft()), Math.round(downY - row.getTop()));
        return found != null ? found : row;
    }

    private View findTappedView(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Rect rect = new Rect();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                child.getHitRect(rect);
                if (rect.contains(x, y)) {
                    View found = findTappedView(child, x - child.getLeft(), y - child.getTop());
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.getId() != View.NO_ID ? view : null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (autoLoadEnabled && pullLoadEnabled && footerState == FOOTER_NORMAL && dataCount() > 0
                && headerState != HEADER_REFRESHING && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Posted so the listener is not called in the middle of a layout pass.
            post(this::startLoadMore);
        }
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
