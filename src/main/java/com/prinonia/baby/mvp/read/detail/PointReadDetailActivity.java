/*
 * Shows the detail screen for a point-read item once PointReadDetailPresenter has fetched it and
 * called showDetail. The model is wrapped in a Bundle and handed to a CardDetailFragment, which
 * replaces the container's content, and the screen is locked to portrait. Models of any other type
 * commit an empty transaction, so the container keeps whatever it already showed.
 */
package com.prinonia.baby.mvp.read.detail;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.PointerReadDetailModel;
import com.prinonia.baby.mvp.read.detail.card.CardDetailFragment;
import com.prinonia.base.base.BaseActivity;

import app.baby.mvp.reading.detail.ReadingDetailView;

public class PointReadDetailActivity extends BaseActivity<ReadingDetailView, PointReadDetailPresenter>
        implements ReadingDetailView {
    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_point_read_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showDetail(PointerReadDetailModel model) {
        String type = model.getType();
        Bundle bundle = new Bundle();
        bundle.putSerializable("argument", model);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the "card" type has a detail screen
        if ("card".equals(type)) {
            CardDetailFragment cardDetailFragment = new CardDetailFragment();
            cardDetailFragment.setArguments(bundle);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            transaction.replace(R.id.fl_container, cardDetailFragment);
        }
        // This commit also runs for types other than "card", in which case the transaction is
        // empty and changes nothing.
        transaction.commit();
    }
}
