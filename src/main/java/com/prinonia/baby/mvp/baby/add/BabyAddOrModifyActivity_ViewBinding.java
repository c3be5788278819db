/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id and assigns the typed ones to the target's fields. It then
 * attaches a debouncing listener that forwards to target.onClick. unbind reverses this by
 * detaching the listeners and clearing the references, and it may run only once per binding.
 */
package com.prinonia.baby.mvp.baby.add;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.baby.R;
import com.prinonia.base.widget.ClickItemView;
import com.prinonia.base.widget.InputItemView;

public class BabyAddOrModifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    public BabyAddOrModifyActivity target;

    /**
     * Clickable views are kept here so unbind can remove the listeners it attached.
     */
    public View itemBirthdayView;
    public View itemSexView;
    public View itemRoleView;
    public View itemBirthHospitalView;
    public View itemExamHospitalView;
    public View saveView;

    public BabyAddOrModifyActivity_ViewBinding(final BabyAddOrModifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string goes into that error message.
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'",
                InputItemView.class);
        // The view is found once and reused for both the field cast and the listener.
        view = Utils.findRequiredView(source, R.id.item_birthday, "field 'itemBirthday' and method " +
                "'onClick'");
        target.itemBirthday = Utils.castView(view, R.id.item_birthday, "field 'itemBirthday'",
                ClickItemView.class);
        itemBirthdayView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does
        // not open two pickers or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_sex, "field 'itemSex' and method 'onClick'");
        target.itemSex = Utils.castView(view, R.id.item_sex, "field 'itemSex'",
                ClickItemView.class);
        itemSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_role, "field 'itemRole' and method 'onClick'");
        target.itemRole = Utils.castView(view, R.id.item_role, "field 'itemRole'",
                ClickItemView.class);
        itemRoleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_birth_hospital, "field 'itemBirthHospital' " +
                "and method 'onClick'");
        target.itemBirthHospital = Utils.castView(view, R.id.item_birth_hospital,
                "field 'itemBirthHospital'", ClickItemView.class);
        itemBirthHospitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_exam_hospital, "field 'itemExamHospital' and " +
                "method 'onClick'");
        target.itemExamHospital = Utils.castView(view, R.id.item_exam_hospital,
                "field 'itemExamHospital'", ClickItemView.class);
        itemExamHospitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The save button has no field on the activity, so it is only found and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and clearing the field first means a repeated unbind fails at
        // once with the exception below.
        BabyAddOrModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemName = null;
        target.itemBirthday = null;
        target.itemSex = null;
        target.itemRole = null;
        target.itemBirthHospital = null;
        target.itemExamHospital = null;

        // Detaching each listener stops clicks from calling into the activity after the binding is
        // cleared.
        itemBirthdayView.setOnClickListener(null);
        itemBirthdayView = null;
        itemSexView.setOnClickListener(null);
        itemSexView = null;
        itemRoleView.setOnClickListener(null);
        itemRoleView = null;
        itemBirthHospitalView.setOnClickListener(null);
        itemBirthHospitalView = null;
        itemExamHospitalView.setOnClickListener(null);
        itemExamHospitalView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
