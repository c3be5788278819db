/*
 * Shows a paged, searchable list of hospitals and returns the one the user taps to the calling
 * screen. Typing in the search box is debounced through a Handler, while the keyboard's search
 * action queries at once; both store the keyword on the presenter and restart from page one. The
 * presenter pushes each page back through showHospitals, which also ends the list's refresh or
 * load-more state. Once the presenter has province and city lists, hideLoading adds a toolbar
 * filter whose picker narrows the query by region, and the close button clears that region again.
 */
package com.prinonia.common.mvp.hospital;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.toolbar.ToolbarMenu;
import com.prinonia.common.R;
import com.prinonia.common.bean.HospitalModel;

import app.base.channel.AppInfo;
import app.core.base.text.SimpleTextWatcher;
import app.base.Marker;
import app.hospital.view.HospitalListView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class HospitalChooseActivity extends BaseActivity<HospitalListView, HospitalChoosePresenter> implements HospitalListView, Marker, XListView.IXListViewListener, AdapterView.OnItemClickListener {
    @BindView(R.id.lv_hospital)
    public XListView lvHospital;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_current_city)
    public TextView tvCurrentCity;
    @BindView(R.id.iv_close)
    public ImageButton ivClose;
    public HospitalChooseAdapter adapter;
    /**
     * Each message carries the trimmed search text in obj; handling it stores the text as the
     * presenter's keyword and reloads from page one.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HospitalChooseActivity.this.presenter.keyword = msg.obj.toString();
            HospitalChooseActivity.this.onRefresh();
            return true;
        }
    });
    public OptionsPickerView<String> picker;
    public final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Dropping any pending message first means only the last edit within 500 ms runs a
            // query: typing "ab" and then "abc" 300 ms later queries only "abc", 500 ms after the
            // second edit.
            HospitalChooseActivity.this.handler.removeMessages(1);
            Message msg = HospitalChooseActivity.this.handler.obtainMessage(1, s.toString().trim());
            HospitalChooseActivity.this.handler.sendMessageDelayed(msg, 500);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.comm_activity_hospital_choose;
    }

    @Override
    public void initView() {
        // The filter label and its close button stay hidden until a city is chosen in the picker.
        this.tvCurrentCity.setVisibility(View.GONE);
        this.ivClose.setVisibility(View.GONE);
        this.lvHospital.setAutoLoadEnable(true);
        this.lvHospital.setXListViewListener(this);
        this.lvHospital.setHeaderDividersEnabled(false);
        this.lvHospital.setFooterDividersEnabled(false);
        this.lvHospital.setOnItemClickListener(this);
        // Starts the list's own refresh 200 ms after setup, through a new Handler on the current
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HospitalChooseActivity.this.lvHospital.autoRefresh();
            }
        }, 200);
        this.etSearch.addTextChangedListener(this.searchWatcher);
        this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 3 is handled; returning false for every other action leaves it to
                // the editor's default behaviour.
                if (actionId != 3) {
                    return false;
                }
                // Reads the box directly, so a search action does not wait out the text watcher's
                // 500 ms delay.
                HospitalChooseActivity.this.presenter.keyword = HospitalChooseActivity.this.etSearch.getText().toString().trim();
                HospitalChooseActivity.this.onRefresh();
                return true;
            }
        });
    }

    @Override // com.hykj.pulltorefresh.XListView.IXListViewListener
    public void onRefresh() {
        this.presenter.refresh();
    }

    @Override
    public void showHospitals(List<HospitalModel.HospitalBean> hospitals, boolean hasNextPage, boolean isFirstPage) {
        // The first call creates the adapter on the given list; later calls hand the new list to
        // the existing adapter.
        if (this.adapter == null) {
            this.adapter = new HospitalChooseAdapter(this, hospitals);
            this.lvHospital.setAdapter(this.adapter);
        } else {
            this.adapter.setItems(hospitals);
        }
        this.lvHospital.setPullLoadEnable(hasNextPage);
        // The no-more footer is shown only when there are rows and no further page, so an empty
        // result gets no such footer.
        if (this.adapter.getCount() > 0 && !hasNextPage) {
            this.lvHospital.showNoMore();
        }
        // Stops whichever spinner matches the page that was loaded: page one comes from a refresh,
        // a search or the initial call, and later pages come from load-more.
        if (isFirstPage) {
            this.lvHospital.stopRefresh();
        } else {
            this.lvHospital.stopLoadMore();
        }
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        // Empty strings clear the region filter but keep the keyword, and the list reloads from
        // page one with a progress dialog.
        this.presenter.search("", "");
        this.tvCurrentCity.setVisibility(View.GONE);
        this.ivClose.setVisibility(View.GONE);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo.hideKeyboard(this, this.etSearch);
        // Clicks whose position is not below the adapter's count return without setting a result.
        if (position >= this.adapter.getCount()) {
            return;
        }
        Intent data = new Intent();
        // The caller receives the tapped hospital under the extra key "data" with RESULT_OK, and
        // this screen then closes.
        data.putExtra("data", this.adapter.getItem(position));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override // com.hykj.pulltorefresh.XListView.IXListViewListener
    public void onLoadMore() {
        this.presenter.nextPage();
    }

    @Override
    public void hideLoading() {
        // The filter menu is added only when both region lists are non-empty; the presenter calls
        // this after it has loaded them.
        if (this.presenter.provinces != null && !this.presenter.provinces.isEmpty() && this.presenter.cities != null && !this.presenter.cities.isEmpty()) {
            ToolbarMenu menu = new ToolbarMenu(this);
            menu.setTitleText("筛选").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppInfo.hideKeyboard(HospitalChooseActivity.this, HospitalChooseActivity.this.etSearch);
                    // The picker is built on the first tap and reused afterwards, with both
                    // columns starting at index 0.
                    if (HospitalChooseActivity.this.picker == null) {
                        HospitalChooseActivity.this.picker = new OptionsPickerBuilder(HospitalChooseActivity.this, new OnOptionsSelectListener() {
                            @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // options1 indexes provinces and option2 indexes that province's
                                // city list. Picking 0 and 2 searches with provinces[0] and
                                // cities[0][2] and labels the filter "province-city". The names
                                // themselves are passed as the province and city codes.
                                HospitalChooseActivity.this.presenter.search(HospitalChooseActivity.this.presenter.provinces.get(options1), HospitalChooseActivity.this.presenter.cities.get(options1).get(option2));
                                // Both views are shown together the first time a city is picked.
                                if (HospitalChooseActivity.this.tvCurrentCity.getVisibility() != View.VISIBLE) {
                                    HospitalChooseActivity.this.tvCurrentCity.setVisibility(View.VISIBLE);
                                    HospitalChooseActivity.this.ivClose.setVisibility(View.VISIBLE);
                                }
                                HospitalChooseActivity.this.tvCurrentCity.setText(HospitalChooseActivity.this.presenter.provinces.get(options1) + "-" + HospitalChooseActivity.this.presenter.cities.get(options1).get(option2));
                            }
                        }).setSubmitColor(ContextCompat.getColor(HospitalChooseActivity.this, R.color.colorTitle)).setCancelColor(ContextCompat.getColor(HospitalChooseActivity.this, R.color.colorTitle)).setSelectOptions(0, 0).build();
                        HospitalChooseActivity.this.picker.setPicker(HospitalChooseActivity.this.presenter.provinces, HospitalChooseActivity.this.presenter.cities);
                    }
                    HospitalChooseActivity.this.picker.show();
                }
            });
            getToolbar().addMenus(menu);
        }
    }
}
