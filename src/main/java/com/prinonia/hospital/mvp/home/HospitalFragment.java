/*
 * Hospital search screen: a paged list filled by HospitalPresenter, a search box, and a city and
 * area filter. Typing is debounced through handler message 1, and the search key applies the text
 * at once; both set presenter.keyword and call onRefresh. Pull-to-refresh and load-more go to
 * presenter.refresh and loadNextPage, and the presenter answers through showHospitals. When its
 * area lists are loaded the presenter calls hideLoading, which adds the filter menu. Choosing a
 * region calls setRegion and shows the region in tvCurrentCity, and the close button clears it.
 */
package com.prinonia.hospital.mvp.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.navigation.ActivityNavigator;
import app.core.base.text.SimpleTextWatcher;
import app.base.BaseFragment;
import app.base.channel.AppInfo;
import app.hospital.list.HospitalView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hykj.pulltorefresh.XListView;
import com.prinonia.base.toolbar.ToolbarLayout;
import com.prinonia.base.toolbar.ToolbarMenu;
import com.prinonia.common.bean.HospitalModel;
import com.prinonia.hospital.R;
import com.prinonia.hospital.R2;
import com.prinonia.hospital.mvp.detail.HospitalDetailActivity;

import java.util.List;

public class HospitalFragment extends BaseFragment<HospitalView, HospitalPresenter> implements HospitalView, XListView.OnLoadListener, AdapterView.OnItemClickListener {
    @BindView(R2.id.nav_bar)
    public ToolbarLayout toolbarLayout;
    @BindView(R2.id.tv_current_city)
    public TextView tvCurrentCity;
    @BindView(R2.id.et_search)
    public EditText etSearch;
    @BindView(R2.id.iv_close)
    public ImageButton ivClose;
    @BindView(R2.id.lv_hospital)
    public XListView lvHospital;

    public HospitalAdapter adapter;
    public OptionsPickerView<String> cityPicker;

    /**
     * Handles messages on the looper of the thread that builds the fragment; handleMessage returns
     * true, so each message counts as consumed.
     */
    private final Handler handler = new Handler((Message message) -> {
        return handleMessage(message);
    });
    public final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Removing the pending message restarts the 500 ms wait on every change, so typing
            // "ab" and then "abc" within half a second searches only for "abc".
            handler.removeMessages(1);
            Message message = handler.obtainMessage(1, s.toString().trim());
            handler.sendMessageDelayed(message, 500);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hospital_fragment_hospital;
    }

    @Override
    public void initViews() {
        setPageTitle(R.string.hospital_title_hospital);
        toolbarLayout.setTitle(R.string.hospital_title_hospital);

        // The region label stays hidden until a region is picked in onOptionsSelected.
        tvCurrentCity.setVisibility(View.GONE);

        lvHospital.setAutoLoadEnable(true);
        // This fragment receives the list's refresh and load-more callbacks.
        lvHospital.setXListViewListener(this);
        lvHospital.setHeaderDividersEnabled(false);
        lvHospital.setFooterDividersEnabled(false);
        lvHospital.setOnItemClickListener(this);

        // The list's autoRefresh runs 200 ms after the views are set up.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            refreshList();
        }, 200);

        etSearch.addTextChangedListener(textWatcher);
        // The search key applies the current text without waiting for the debounce delay.
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            return onEditorAction(v, actionId, event);
        });
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        // Drops any queued search so handleMessage does not run after the view is gone.
        handler.removeMessages(1);
        super.onDestroyView();
    }

    @Override
    public void showHospitals(List<HospitalModel.HospitalBean> hospitalBeans, boolean hasMore, boolean isRefresh) {
        // The first result creates the adapter; later results only replace its items.
        if (adapter == null) {
            adapter = new HospitalAdapter(activity, hospitalBeans);
            lvHospital.setAdapter(adapter);
        } else {
            adapter.setItems(hospitalBeans);
        }

        // Load-more stays enabled only while the presenter reports more pages. The no-more footer
        // appears only when there are rows, so an empty result does not show it.
        lvHospital.setPullLoadEnable(hasMore);
        if (adapter.getCount() > 0 && !hasMore) {
            lvHospital.showNoMoreData();
        }

        // The presenter passes isRefresh as requestPage == 1, and that value picks whether the
        // refresh or the load-more indicator is stopped.
        if (isRefresh) {
            lvHospital.stopRefresh();
        } else {
            lvHospital.stopLoadMore();
        }
    }

    @Override
    public void hideLoading() {
        // The filter menu is only offered once the area lists are available
        if (presenter.cities
                 != null
                && !presenter.cities
                    .isEmpty() && presenter.areas != null && !presenter.areas.isEmpty()) {
            // Each call that passes the check adds one filter menu to the toolbar, and that menu
            // opens the region picker.
            ToolbarMenu toolbarMenu = new ToolbarMenu(activity);
            toolbarMenu.setTitleText("筛选").setOnClickListener((View view) -> showFilterPicker(view));
            toolbarLayout.addMenus(toolbarMenu);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo.hideKeyboard(activity, etSearch);
        // Positions at or past the adapter's item count have no hospital behind them, so the click
        // is ignored.
        if (position >= adapter.getCount()) {
            return;
        }
        // The detail screen receives the hospital's id as its argument.
        ActivityNavigator.startWithArgument(activity, HospitalDetailActivity.class, adapter.getItem(position).getId());
    }

    @OnClick({R2.id.iv_close})
    public void onClick(View view) {
        // Empty strings clear the region; setRegion resets to page 1 and reloads with the loading
        // indicator shown.
        presenter.setRegion("", "");
        tvCurrentCity.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
    }

    private void showFilterPicker(View view) {
        AppInfo.hideKeyboard(activity, etSearch);
        // The picker is built on first use and reused afterwards, loaded with the presenter's city
        // list and the area lists that share its indexes.
        if (cityPicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(activity,
                    (options1, option2, options3, v) -> onOptionsSelected(options1, option2, options3, v));
            cityPicker = builder
                    .setSubmitColor(ContextCompat.getColor(activity, R.color.colorTitle))
                    .setCancelColor(ContextCompat.getColor(activity, R.color.colorTitle))
                    .setSelectOptions(0, 0)
                    .build();
            cityPicker.setPicker(presenter.cities, presenter.areas);
        }
        cityPicker.show();
    }

    private void onOptionsSelected(int options1, int option2, int options3, View v) {
        // options1 indexes both cities and the outer areas list, option2 indexes that city's
        // areas, and options3 is unused. For options1 2 and option2 0 the region is cities[2] with
        // areas[2][0], shown as "city-area".
        presenter.setRegion(presenter.cities.get(options1), presenter.areas.get(options1).get(option2));
        if (tvCurrentCity.getVisibility() != View.VISIBLE) {
            tvCurrentCity.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
        }
        tvCurrentCity.setText(presenter.cities.get(options1) + "-" + presenter.areas.get(options1).get(option2));
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; other actions pass through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.keyword = etSearch.getText().toString().trim();
            onRefresh();
            return true;
        }
        return false;
    }

    private void refreshList() {
        lvHospital.autoRefresh();
    }

    private boolean handleMessage(Message message) {
        // message.obj holds the trimmed text that the watcher posted.
        presenter.keyword = message.obj.toString();
        onRefresh();
        return true;
    }
}
