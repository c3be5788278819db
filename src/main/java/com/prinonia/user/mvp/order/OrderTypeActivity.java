/*
 * Shows orders in a tab strip over a ViewPager holding three OrderListFragment pages. Each page is
 * told which list to load by a String under the "argument" key: "100", "0" and "1", in page order.
 * The tabs follow the pager through setupWithViewPager, and the pager's adapter is set once the
 * fragment list is built.
 */
package com.prinonia.user.mvp.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.user.R;
import com.prinonia.user.R2;
import com.prinonia.user.mvp.order.fragment.OrderListFragment;

import app.base.Marker;
import app.core.user.mvp.order.OrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeActivity extends BaseActivity implements Marker {
    @BindView(R2.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R2.id.vp_order)
    public ViewPager vpOrder;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_user_order;
    }

    @Override
    public void initView() {
        tabLayout.setupWithViewPager(vpOrder);
        // Each page gets its own Bundle. Writing into one shared Bundle would leave every page
        // with the last value, "1", because setArguments stores the Bundle it is given.
        List<Fragment> fragments = new ArrayList<>();
        Fragment fragment;
        Bundle bundle;
        bundle = new Bundle();
        bundle.putSerializable("argument", "100");
        fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
        bundle = new Bundle();
        bundle.putSerializable("argument","0");
        fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
        bundle = new Bundle();
        bundle.putSerializable("argument","1");
        fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(),fragments);

        vpOrder.setAdapter(adapter);
    }
}
