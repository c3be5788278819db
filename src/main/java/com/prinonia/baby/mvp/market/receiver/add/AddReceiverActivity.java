/*
 * Form for a receiver's name, mobile, region and detail address; the toolbar's save item passes
 * the typed text to AddReceiverPresenter.saveReceiver. The region comes from a three-level picker
 * over the presenter's provinces, cities and districts lists, and the chosen names go to the
 * presenter through setRegion instead of being read back from the form. When the presenter calls
 * saveAddress, the fields are filled and the title changes to the edit title, so the same screen
 * serves both adding and editing.
 */
package com.prinonia.baby.mvp.market.receiver.add;

import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.prinonia.baby.R;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.toolbar.ToolbarMenu;
import com.prinonia.base.widget.ClickItemView;
import com.prinonia.base.widget.InputItemView;

import app.base.Marker;
import app.baby.mvp.address.edit.AddressEditView;

import java.util.List;

public class AddReceiverActivity extends BaseActivity<AddressEditView, AddReceiverPresenter> implements AddressEditView, Marker {
    @BindView(2131493229)
    public InputItemView itemReceiverName;
    @BindView(2131493228)
    public InputItemView itemReceiverMobile;
    @BindView(2131493227)
    public ClickItemView itemReceiverArea;
    @BindView(2131493129)
    public EditText etDetailAddress;
    /**
     * Built on the first tap of the area row and null until then.
     */
    public OptionsPickerView<String> optionsPicker;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_add_or_modify_address;
    }

    @Override
    public void initView() {
        ToolbarMenu toolbarMenu = new ToolbarMenu(this);
        toolbarMenu.setTitleRes(R.string.baby_nav_menu_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only name, mobile and detail text are read here; the region is already held by
                // the presenter.
                AddReceiverActivity.this.presenter.saveReceiver(AddReceiverActivity.this.itemReceiverName.getContent(), AddReceiverActivity.this.itemReceiverMobile.getContent(), AddReceiverActivity.this.etDetailAddress.getText().toString());
            }
        });
        getToolbar().addMenus(toolbarMenu);
    }

    @OnClick({2131493227})
    public void onClick(View view) {
        // The area picker is built once and reused
        if (this.optionsPicker == null) {
            this.optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String province = AddReceiverActivity.this.presenter.provinces.get(options1);
                    // The three indexes walk nested lists: cities.get(options1) holds that
                    // province's cities and districts.get(options1).get(options2) that city's
                    // districts; the choice (1, 0, 2) takes the third district of the first city
                    // of the second province.
                    String city = (String) ((List) AddReceiverActivity.this.presenter.cities.get(options1)).get(options2);
                    String str = (String) ((List) ((List) AddReceiverActivity.this.presenter.districts.get(options1)).get(options2)).get(options3);
                    AddReceiverActivity.this.presenter.setRegion(province, city, str);
                    AddReceiverActivity.this.itemReceiverArea.setContent(province + city + str);
                }
            }).setSubmitColor(ContextCompat.getColor(this, R.color.colorTitle)).setCancelColor(ContextCompat.getColor(this, R.color.colorTitle)).setSelectOptions(0, 0, 0).build();
            // setPicker runs only when the picker is first built, so the presenter's lists must be
            // ready by the first tap.
            this.optionsPicker.setPicker(this.presenter.provinces, this.presenter.cities, this.presenter.districts);
        }
        this.optionsPicker.show();
    }

    @Override
    public void saveAddress(String name, String mobile, String area, String detailAddress) {
        // Used to fill the form, and the title change marks the screen as editing an existing
        // receiver.
        getToolbar().setTitle((int) R.string.baby_title_edit_receiver);
        this.itemReceiverName.setContent(name);
        this.itemReceiverMobile.setContent(mobile);
        this.itemReceiverArea.setContent(area);
        this.etDetailAddress.setText(detailAddress);
    }
}
